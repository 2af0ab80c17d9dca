/*
 * Wraps the step-one-to-step-two action id in an argument-free ActionOnlyNavDirections; the
 * private constructor keeps this a static holder.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class UpdatePasswordStepOneDirections {
  private UpdatePasswordStepOneDirections() {
  }

  public static NavDirections actionUpdatePasswordStepOneToUpdatePasswordStepTwo() {
    return new ActionOnlyNavDirections(R.id.action_updatePasswordStepOne_to_updatePasswordStepTwo);
  }
}
