/*
 * Gives typed access to the views of the fragment_contact_product layout: a ConstraintLayout root
 * holding an included top navigation bar, a RecyclerView and a TextView. Both inflate overloads
 * end in bind, which looks up every view once, so a layout missing any required id fails right
 * away with a NullPointerException naming that id instead of failing later at first use.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentContactProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopNavigationBarBinding include;

  @NonNull
  public final RecyclerView rvContactProduct;

  @NonNull
  public final TextView textView20;

  private FragmentContactProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopNavigationBarBinding include, @NonNull RecyclerView rvContactProduct,
      @NonNull TextView textView20) {
    this.rootView = rootView;
    this.include = include;
    this.rvContactProduct = rvContactProduct;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.fragment_contact_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactProductBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      View include = rootView.findViewById(R.id.include);
      if (include == null) {
        id = R.id.include;
        break missingId;
      }
      // The include must be found before TopNavigationBarBinding.bind can run on it. If a later
      // view turns out missing, this nested binding is built and then dropped.
      TopNavigationBarBinding binding_include = TopNavigationBarBinding.bind(include);

      RecyclerView rvContactProduct = rootView.findViewById(R.id.rvContactProduct);
      if (rvContactProduct == null) {
        id = R.id.rvContactProduct;
        break missingId;
      }

      TextView textView20 = rootView.findViewById(R.id.textView20);
      if (textView20 == null) {
        id = R.id.textView20;
        break missingId;
      }

      return new FragmentContactProductBinding((ConstraintLayout) rootView, binding_include,
          rvContactProduct, textView20);
    }
    // getResourceName turns the numeric id back into its resource name, so a missing textView20
    // gives a message ending in id/textView20.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
