/*
 * Binds the fragment_thanks layout, whose root is a LinearLayout, and exposes a button, two nested
 * LinearLayouts and a TextView. The inflate overloads build the tree and call bind, which searches
 * the root and its descendants for each id in turn and throws on the first absent one.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentThanksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNextThanks;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final TextView thanksMessageText;

  private FragmentThanksBinding(@NonNull LinearLayout rootView, @NonNull Button btnNextThanks,
      @NonNull LinearLayout llButton, @NonNull LinearLayout llView,
      @NonNull TextView thanksMessageText) {
    this.rootView = rootView;
    this.btnNextThanks = btnNextThanks;
    this.llButton = llButton;
    this.llView = llView;
    this.thanksMessageText = thanksMessageText;
  }

  /**
   * Typed as LinearLayout rather than View, matching the cast in bind, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the layout root; adding it to parent is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_thanks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThanksBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_next_thanks;
      Button btnNextThanks = rootView.findViewById(id);
      if (btnNextThanks == null) {
        break missingId;
      }

      id = R.id.llButton;
      // A view with this id that is not a LinearLayout fails here with ClassCastException rather
      // than the missing-view message.
      LinearLayout llButton = rootView.findViewById(id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llView;
      LinearLayout llView = rootView.findViewById(id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.thanks_message_text;
      TextView thanksMessageText = rootView.findViewById(id);
      if (thanksMessageText == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all lookups pass.
      return new FragmentThanksBinding((LinearLayout) rootView, btnNextThanks, llButton, llView,
          thanksMessageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
