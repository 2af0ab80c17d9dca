/*
 * Supplies a NavDirections object for each navigation action that leaves the profile destination,
 * so callers can pass it to a NavController instead of using raw action ids. Each static factory
 * wraps one action id from R in an ActionOnlyNavDirections, which carries the id and no arguments.
 * The class keeps no state and cannot be instantiated, and every call returns a new object, so
 * callers may use the result once and discard it.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.cyvabex.th.R;

public class PerfilFragmentDirections {
  /**
   * The private constructor keeps the class a holder of static factories only.
   */
  private PerfilFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToEditProfileFragment() {
    // ActionOnlyNavDirections supplies an empty arguments bundle, so the destination reached
    // through this action gets no arguments from this call; the same holds for every factory
    // below.
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_editProfileFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToRuletaCuponesFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_ruletaCuponesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToUpdatePasswordStepOne() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_updatePasswordStepOne);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToHtmlTextFragment() {
    // Only the action id changes between these factories; a destination that needs input must get
    // it in some other way than these directions.
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_htmlTextFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToAddressesFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_addressesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToSettingsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_settingsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToOrdersFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_ordersFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToStyleQuestionnaireFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_styleQuestionnaireFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToPaymentMethodsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_paymentMethodsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToGiftCardsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_giftCardsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToCouponsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_couponsFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToStoresFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_storesFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToContactFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_contactFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToFAQFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_FAQFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToSizeGuideFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_sizeGuideFragment);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToNavigationFavoritos() {
    // This target id follows the navigation_ naming of a top-level destination rather than a
    // fragment name, but it is still wrapped the same way.
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_navigation_favoritos);
  }

  @NonNull
  public static NavDirections actionNavigationPerfilToCancelAccountFragment() {
    // Adding a new action from the profile destination means adding one more factory of this shape
    // with its R.id action.
    return new ActionOnlyNavDirections(R.id.action_navigation_perfil_to_cancelAccountFragment);
  }
}
