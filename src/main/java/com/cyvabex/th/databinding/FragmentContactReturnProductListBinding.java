/*
 * Binds the fragment_contact_return_product_list layout: a ConstraintLayout root with a button, a
 * nested ConstraintLayout, a multi-line EditText, an included navigation bar, a RecyclerView, a
 * TextView, and a Material TextInputLayout paired with an AutoCompleteTextView. inflate builds the
 * view tree and hands its root to bind. bind walks the required ids in a fixed order and either
 * stores all eight views in the private constructor or throws for the first id it cannot find.
 * Callers then read views from the public final fields and attach or display the tree through
 * getRoot.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

public final class FragmentContactReturnProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final EditText editTextTextMultiLine;

  @NonNull
  public final TopNavigationBarBinding include;

  @NonNull
  public final RecyclerView rvContactProduct;

  @NonNull
  public final TextView textView18;

  /**
   * The TextInputLayout and the AutoCompleteTextView are looked up as two separate ids, so each
   * must be present in the layout on its own.
   */
  @NonNull
  public final TextInputLayout textinput8;

  @NonNull
  public final AutoCompleteTextView textinput8Autocomplete;

  private FragmentContactReturnProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull ConstraintLayout constraintLayout5,
      @NonNull EditText editTextTextMultiLine, @NonNull TopNavigationBarBinding include,
      @NonNull RecyclerView rvContactProduct, @NonNull TextView textView18,
      @NonNull TextInputLayout textinput8, @NonNull AutoCompleteTextView textinput8Autocomplete) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.constraintLayout5 = constraintLayout5;
    this.editTextTextMultiLine = editTextTextMultiLine;
    this.include = include;
    this.rvContactProduct = rvContactProduct;
    this.textView18 = textView18;
    this.textinput8 = textinput8;
    this.textinput8Autocomplete = textinput8Autocomplete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactReturnProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactReturnProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only attachToParent decides attachment. The parent argument just supplies layout params, and
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_contact_return_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactReturnProductListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      Button btnEditBag = rootView.findViewById(R.id.btnEditBag);
      if (btnEditBag == null) {
        id = R.id.btnEditBag;
        break missingId;
      }

      // A nested container is required too. Removing its id from the layout makes every bind of
      // this screen throw.
      ConstraintLayout constraintLayout5 = rootView.findViewById(R.id.constraintLayout5);
      if (constraintLayout5 == null) {
        id = R.id.constraintLayout5;
        break missingId;
      }

      EditText editTextTextMultiLine = rootView.findViewById(R.id.editTextTextMultiLine);
      if (editTextTextMultiLine == null) {
        id = R.id.editTextTextMultiLine;
        break missingId;
      }

      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups
      // run.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      RecyclerView rvContactProduct = rootView.findViewById(R.id.rvContactProduct);
      if (rvContactProduct == null) {
        id = R.id.rvContactProduct;
        break missingId;
      }

      TextView textView18 = rootView.findViewById(R.id.textView18);
      if (textView18 == null) {
        id = R.id.textView18;
        break missingId;
      }

      // Field names drop the underscores of the resource ids, so textinput_8 is stored as
      // textinput8. The error path still reports the resource name, ending in id/textinput_8.
      TextInputLayout textinput8 = rootView.findViewById(R.id.textinput_8);
      if (textinput8 == null) {
        id = R.id.textinput_8;
        break missingId;
      }

      AutoCompleteTextView textinput8Autocomplete = rootView.findViewById(R.id.textinput_8_autocomplete);
      if (textinput8Autocomplete == null) {
        id = R.id.textinput_8_autocomplete;
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException
      // even when all eight views were found.
      return new FragmentContactReturnProductListBinding((ConstraintLayout) rootView, btnEditBag,
          constraintLayout5, editTextTextMultiLine, binding_include, rvContactProduct, textView18,
          textinput8, textinput8Autocomplete);
    }
    // id always holds the value set just before the break, so the message names the first view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
