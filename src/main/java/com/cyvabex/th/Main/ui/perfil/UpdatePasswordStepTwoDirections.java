/*
 * Wraps the step-two-to-profile action id in an argument-free ActionOnlyNavDirections; the private
 * constructor keeps this a static holder.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class UpdatePasswordStepTwoDirections {
  private UpdatePasswordStepTwoDirections() {
  }

  public static NavDirections actionUpdatePasswordStepTwoToNavigationPerfil() {
    return new ActionOnlyNavDirections(R.id.action_updatePasswordStepTwo_to_navigation_perfil);
  }
}
