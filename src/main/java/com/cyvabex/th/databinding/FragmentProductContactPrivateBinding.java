/*
 * Binds the contact-private layout. inflate builds the tree from
 * R.layout.fragment_product_contact_private and passes its root to bind, which finds six child
 * views: a checkbox, a text view, and two input layouts, each paired with an InstantAutoComplete
 * field. bind hands them to the private constructor, and callers then use the public final fields
 * instead of repeated lookups. A missing view aborts binding with an exception that names it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentProductContactPrivateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextInputLayout textinput1;

  /**
   * Declared as InstantAutoComplete, so the view with this ID must be that class or a subclass.
   * Any other class fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final InstantAutoComplete textinput1Autocomplete;

  @NonNull
  public final TextInputLayout textinput2;

  @NonNull
  public final InstantAutoComplete textinput2Autocomplete;

  private FragmentProductContactPrivateBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkbox, @NonNull TextView text, @NonNull TextInputLayout textinput1,
      @NonNull InstantAutoComplete textinput1Autocomplete, @NonNull TextInputLayout textinput2,
      @NonNull InstantAutoComplete textinput2Autocomplete) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.text = text;
    this.textinput1 = textinput1;
    this.textinput1Autocomplete = textinput1Autocomplete;
    this.textinput2 = textinput2;
    this.textinput2Autocomplete = textinput2Autocomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductContactPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductContactPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching,
    // if requested, is done by addView below and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_product_contact_private, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductContactPrivateBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is declared before the block so that its last value names the failed lookup when a break
    // jumps past the return.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // Each autocomplete field is looked up after its input layout. If textinput_1 is missing,
      // the exception names it and textinput_1_autocomplete is never searched.
      id = R.id.textinput_1;
      TextInputLayout textinput1 = rootView.findViewById(id);
      if (textinput1 == null) {
        break missingId;
      }

      id = R.id.textinput_1_autocomplete;
      InstantAutoComplete textinput1Autocomplete = rootView.findViewById(id);
      if (textinput1Autocomplete == null) {
        break missingId;
      }

      id = R.id.textinput_2;
      TextInputLayout textinput2 = rootView.findViewById(id);
      if (textinput2 == null) {
        break missingId;
      }

      id = R.id.textinput_2_autocomplete;
      InstantAutoComplete textinput2Autocomplete = rootView.findViewById(id);
      if (textinput2Autocomplete == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root is cast to ConstraintLayout here, so
      // a different root type throws ClassCastException.
      return new FragmentProductContactPrivateBinding((ConstraintLayout) rootView, checkbox, text,
          textinput1, textinput1Autocomplete, textinput2, textinput2Autocomplete);
    }
    // Reached only through a break. It converts the int ID to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
