/*
 * Binds the fragment_gift_select layout: a Button, a SpinKitView, a RecyclerView and a TextView
 * under a ConstraintLayout root. Callers reach bind through either inflate overload or call it
 * directly on a view they already have. bind looks up the four ids in order, throws a
 * NullPointerException naming the first one not found, and otherwise casts the root and stores the
 * views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentGiftSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnContinueSend;

  @NonNull
  public final SpinKitView progress;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView titleGift;

  private FragmentGiftSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnContinueSend, @NonNull SpinKitView progress,
      @NonNull RecyclerView rvProducts, @NonNull TextView titleGift) {
    this.rootView = rootView;
    this.btnContinueSend = btnContinueSend;
    this.progress = progress;
    this.rvProducts = rvProducts;
    this.titleGift = titleGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. parent, if given, only supplies
    // layout params unless attachToParent adds the root to it below.
    View root = inflater.inflate(R.layout.fragment_gift_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnContinueSend;
      Button btnContinueSend = rootView.findViewById(id);
      if (btnContinueSend == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      // The RecyclerView is only located here. Setting its adapter and layout manager is left to
      // the caller.
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      // Layout id is title_gift while the field is titleGift; search the XML by the underscored
      // name.
      id = R.id.title_gift;
      TextView titleGift = rootView.findViewById(id);
      if (titleGift == null) {
        break missingId;
      }

      return new FragmentGiftSelectBinding((ConstraintLayout) rootView, btnContinueSend, progress,
          rvProducts, titleGift);
    }
    // id holds whichever of the four lookups failed, so the message names that exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
