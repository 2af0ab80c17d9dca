/*
 * One click handler shared by three buttons of the shipping-details fragment, chosen by action.
 * Action 0 checks the form in a fixed order (selection, first name, last name, phone) and stops at
 * the first failure, shows its error and clears loading. If every check passes, it builds a client
 * profile and queues the update request. Action 1 applies the typed coupon, and any other action
 * clears both code fields and removes the coupon.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyvabex.app.Bag.ResumeActivity;
import com.cyvabex.app.Bag.ShippingDetailFragment;
import com.cyvabex.gs.R;

public final class ShippingFormClickListener implements View.OnClickListener {

    /**
     * 0 submits the details form, 1 applies a coupon, and any other value clears the codes.
     */
    public final int action;

    public final ShippingDetailFragment fragment;

    public ShippingFormClickListener(ShippingDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // A detached fragment skips validation and submission, but the analytics step
                // below still runs.
                if (fragment.getActivity() != null) {
                    Drawable errorIcon = fragment.getResources().getDrawable(R.drawable.icon_error_white, null);
                    // TextView.setError with a drawable needs bounds already set, so the icon's
                    // intrinsic size is used.
                    errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicHeight());
                    // Each failing branch calls setLoading(false), so a spinner shown earlier is
                    // turned off.
                    if (fragment.selectionRequired && !fragment.selectionMade) {
                        fragment.binding.selectionErrorView.setVisibility(View.VISIBLE);
                        fragment.setLoading(false);
                    } else if (InputValidator.isInvalid(fragment.binding.firstNameInput)) {
                        // Expand the collapsed details section so the error is visible
                        if (fragment.binding.detailsContainer.getVisibility() == View.GONE) {
                            fragment.binding.toggleDetailsButton.performClick();
                        }
                        fragment.binding.firstNameInput.setError(
                                fragment.getResources().getText(R.string.Nombre_incorrecto), errorIcon);
                        fragment.binding.firstNameInput.requestFocus();
                        fragment.setLoading(false);
                    } else if (InputValidator.isInvalid(fragment.binding.lastNameInput)) {
                        // Like the first-name branch, the hidden details section is opened so the
                        // error can be seen.
                        if (fragment.binding.detailsContainer.getVisibility() == View.GONE) {
                            fragment.binding.toggleDetailsButton.performClick();
                        }
                        fragment.binding.lastNameInput.setError(
                                fragment.getResources().getText(R.string.Apellido_incorrecto), errorIcon);
                        fragment.binding.lastNameInput.requestFocus();
                        fragment.setLoading(false);
                    } else {
                        String phone = fragment.binding.phoneInput.getText().toString().trim();
                        // find accepts the phone when PHONE_PATTERN matches anywhere in the
                        // trimmed text, not only when it matches the whole string.
                        if (!phone.isEmpty() && AppUtils.PHONE_PATTERN.matcher(phone).find()) {
                            fragment.setLoading(true);
                            ClientProfileData profile = new ClientProfileData();
                            fragment.binding.emailInput.getText().toString();
                            profile.setEmail(fragment.binding.emailInput.getText().toString());
                            profile.setFirstName(fragment.binding.firstNameInput.getText().toString());
                            profile.lastName = fragment.binding.lastNameInput.getText().toString();
                            // The country prefix is joined directly to the field text, so
                            // 5512345678 is sent as +525512345678.
                            profile.setPhone("+52" + fragment.binding.phoneInput.getText().toString());
                            // The host activity must be a ResumeActivity, or this cast throws
                            // ClassCastException.
                            AppUtils activityUtils = ((ResumeActivity) fragment.getActivity()).utils;
                            AppUtils.showLoading(fragment.getActivity(), fragment.binding.loadingSpinner);
                            MainApi api = (MainApi) ApiClient.getInstance().service;
                            UserSession session = fragment.session;
                            // The request carries the session token and user id, a fixed "cyvabex"
                            // value, the order form id and the profile.
                            ApiCall<ApiResponse> call = api.updateClientProfile(session.token, session.userId,
                                    "cyvabex", fragment.orderFormId, profile);
                            fragment.getContext();
                            // The fragment goes to the dispatcher together with the "mainAPI" and
                            // "clientprofiledata" tags.
                            RequestDispatcher.enqueue(call, "mainAPI", "clientprofiledata", fragment);
                        } else {
                            if (fragment.binding.detailsContainer.getVisibility() == View.GONE) {
                                fragment.binding.toggleDetailsButton.performClick();
                            }
                            fragment.binding.phoneInput.setError(
                                    fragment.getResources().getText(R.string.Telefono_incorrecto), errorIcon);
                            fragment.binding.phoneInput.requestFocus();
                            fragment.setLoading(false);
                        }
                    }
                }
                // This runs for every action-0 click, whether validation passed or failed.
                AnalyticsTracker analytics = fragment.analytics;
                if (analytics != null) {
                    analytics.trackStep("1", "Detalles de Bolsa");
                }
                return;
            case 1:
                // The text is not trimmed, so only an empty field is rejected, and a lone space
                // reaches applyCoupon.
                if (fragment.binding.couponInput.getText().toString().equals("")) {
                    ToastMaker.make(R.style.mytoast_error, fragment.requireContext(),
                            "Es necesario ingresar un cup\u00f3n.").show();
                } else {
                    AppUtils.hideKeyboard(fragment.getActivity());
                    fragment.applyCoupon(Boolean.TRUE);
                }
                return;
            default:
                // Both code fields are cleared before applyCoupon(FALSE).
                fragment.binding.promoCodeInput.getText().clear();
                fragment.binding.couponInput.getText().clear();
                fragment.applyCoupon(Boolean.FALSE);
                return;
        }
    }
}
