/*
 * Wraps the fragment_contact_order_detail_private layout with twelve required views: a button, the
 * included top navigation bar, eight text views and a TextInputLayout holding an
 * InstantAutoComplete. Each inflate overload builds the tree and passes its root to bind. bind
 * looks up every view in a fixed order and creates the binding only when all are found, so callers
 * can use every field without null checks.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentContactOrderDetailPrivateBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  /**
   * Nested binding for the included bar, built from that subtree by bind; the bar's views are
   * reached through its fields.
   */
  @NonNull
  public final TopNavigationBarBinding include;

  /**
   * Bound from R.id.text_view_1; textView2 through textView8 follow the same text_view_N id
   * pattern.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextInputLayout textinput4;

  /**
   * Typed as InstantAutoComplete, so a different widget under textinput_4_autocomplete fails with
   * a ClassCastException when bind assigns it.
   */
  @NonNull
  public final InstantAutoComplete textinput4Autocomplete;

  private FragmentContactOrderDetailPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull TopNavigationBarBinding include,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextInputLayout textinput4, @NonNull InstantAutoComplete textinput4Autocomplete) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.include = include;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textinput4 = textinput4;
    this.textinput4Autocomplete = textinput4Autocomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactOrderDetailPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and gets no container layout params; the caller
    // must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactOrderDetailPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false so the returned view is the layout's top view rather than the
    // parent. The parent is still passed so layout params come from it.
    View root = inflater.inflate(R.layout.fragment_contact_order_detail_private, parent, false);
    // Adding the root by hand attaches it without changing which view bind searches from.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's top view; findViewById checks rootView and then its
   * descendants for each id.
   */
  @NonNull
  public static FragmentContactOrderDetailPrivateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves the id of the view that was not found; if
      // btnEditBag and include exist but text_view_1 does not, id ends as R.id.text_view_1.
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The outer lookups resume only after the nested binding has been built from the included
      // subtree.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      id = R.id.text_view_1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view_2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view_3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view_4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view_5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view_6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_view_7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.text_view_8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textinput_4;
      TextInputLayout textinput4 = rootView.findViewById(id);
      if (textinput4 == null) {
        break missingId;
      }

      id = R.id.textinput_4_autocomplete;
      InstantAutoComplete textinput4Autocomplete = rootView.findViewById(id);
      if (textinput4Autocomplete == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentContactOrderDetailPrivateBinding((ConstraintLayout) rootView, btnEditBag,
          binding_include, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8, textinput4, textinput4Autocomplete);
    }
    // id here always comes from a break, so it names the first missing view; getResourceName gives
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never checked, so only that one appears in the
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
