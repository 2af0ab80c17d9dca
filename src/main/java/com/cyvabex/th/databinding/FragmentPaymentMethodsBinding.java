/*
 * Binds R.layout.fragment_payment_methods, a Button, a RecyclerView and a SpinKitView under a
 * ConstraintLayout root, to final fields. bind checks btnEditBag, list and progress in that order
 * and throws a NullPointerException naming the first one absent, so every instance holds all three
 * views.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

@SuppressWarnings("unused") public final class FragmentPaymentMethodsBinding implements
    ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final Button btnEditBag;

  @NonNull public final RecyclerView list;

  @NonNull public final SpinKitView progress;

  private FragmentPaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEditBag, @NonNull RecyclerView list,
      @NonNull SpinKitView progress) {
    this.rootView = rootView;
    this.btnEditBag = btnEditBag;
    this.list = list;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      // R.id.list is resolved from this app's R class, not android.R.id.list, so a view declared
      // with @android:id/list would not match and would be reported missing.
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all three lookups succeed, so a wrong root
      // type surfaces as ClassCastException rather than as a missing-view message.
      return new FragmentPaymentMethodsBinding((ConstraintLayout) rootView, btnEditBag, list,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
