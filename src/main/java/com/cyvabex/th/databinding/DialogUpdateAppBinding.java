/*
 * Gives typed access to one dialog layout whose RelativeLayout root holds a single required
 * Button. inflate produces the root, and bind finds the button, then either builds the binding or
 * throws naming the missing id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class DialogUpdateAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActualizar;

  private DialogUpdateAppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActualizar) {
    this.rootView = rootView;
    this.btnActualizar = btnActualizar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root detached, without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns the root. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, the exception can only name btnActualizar.
    missingId: {
      id = R.id.btnActualizar;
      Button btnActualizar = rootView.findViewById(id);
      if (btnActualizar == null) {
        break missingId;
      }

      // No field repeats the root here, so this is the only cast. A root that is not a
      // RelativeLayout throws ClassCastException here, after the button was found.
      return new DialogUpdateAppBinding((RelativeLayout) rootView, btnActualizar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
