/*
 * Binds the three views of the cancel-account layout to typed fields. inflate inflates without
 * attaching, adds the root to the parent if asked, and then calls bind. bind looks up each id in a
 * fixed order. It either returns a binding holding every view or throws NullPointerException
 * naming the first id it could not find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Holds the views of fragment_cancel_account: the confirmation check box and the accept and cancel
 * buttons.
 */
public final class FragmentCancelAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceptCancelAccount;

  @NonNull
  public final Button btnCancelCancelAccount;

  @NonNull
  public final CheckBox checkCancelAccount;

  private FragmentCancelAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptCancelAccount, @NonNull Button btnCancelCancelAccount,
      @NonNull CheckBox checkCancelAccount) {
    this.rootView = rootView;
    this.btnAcceptCancelAccount = btnAcceptCancelAccount;
    this.btnCancelCancelAccount = btnCancelCancelAccount;
    this.checkCancelAccount = checkCancelAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root rather than the parent, and the parent only
    // supplies layout params. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cancel_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelAccountBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set for the error below.
    int id;
    missingId: {
      // The order of lookups decides which id the error names. If all three views are missing, it
      // reports btn_accept_cancel_account.
      id = R.id.btn_accept_cancel_account;
      // findViewById is generic, so a view of another type under this id throws ClassCastException
      // on assignment.
      Button btnAcceptCancelAccount = rootView.findViewById(id);
      if (btnAcceptCancelAccount == null) {
        break missingId;
      }

      id = R.id.btn_cancel_cancel_account;
      Button btnCancelCancelAccount = rootView.findViewById(id);
      if (btnCancelCancelAccount == null) {
        break missingId;
      }

      id = R.id.check_cancel_account;
      CheckBox checkCancelAccount = rootView.findViewById(id);
      if (checkCancelAccount == null) {
        break missingId;
      }

      // This throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentCancelAccountBinding((ConstraintLayout) rootView, btnAcceptCancelAccount,
          btnCancelCancelAccount, checkCancelAccount);
    }
    // getResourceName returns the full package:type/entry name. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
