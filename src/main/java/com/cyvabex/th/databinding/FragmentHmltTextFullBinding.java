/*
 * Binds the fragment_hmlt_text_full layout, whose only child view this class tracks is a WebView
 * with id text under a ConstraintLayout root. bind throws a NullPointerException naming the id if
 * the WebView is absent, and otherwise casts the root and stores both. inflate routes through bind
 * after optional attaching.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentHmltTextFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView text;

  private FragmentHmltTextFullBinding(@NonNull ConstraintLayout rootView, @NonNull WebView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHmltTextFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHmltTextFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hmlt_text_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHmltTextFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      // The binding only finds the WebView. Any content or settings must be applied by the caller.
      WebView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FragmentHmltTextFullBinding((ConstraintLayout) rootView, text);
    }
    // Only one lookup exists, so reaching here always means the text id was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
