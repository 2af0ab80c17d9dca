/*
 * Handles clicks for the profile editing fragment; the action value picks the behavior. Action 0
 * is the save handler. It clears old errors and checks the required fields in a fixed order. It
 * then builds a RequestUpdateUser from the form and the signed-in user, shows progress, sends the
 * request through the shared API client and logs an analytics event. Any other action opens the
 * gender dropdown. The fragment supplies every input, layout and the progress bar, and is passed
 * as the target to ApiCaller.enqueue.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import com.cyvabex.th.Services.API.Models.User.RequestUpdateUser;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.EditProfileFragment;
import com.cyvabex.gs.R;

import java.util.ArrayList;

public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * 0 selects the save handler; any other value makes clicks open the gender list.
     */
    public final int action;
    public final EditProfileFragment fragment;

    public EditProfileClickListener(EditProfileFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        EditProfileFragment fragmentHandler = this.fragment;
        switch (i) {
            case 0:
                // Under action 0, clicks from any view other than btnEditBag are ignored.
                if (view.getId() == R.id.btnEditBag) {
                    // Errors are cleared first, so only the currently failing field shows one.
                    for (TextInputLayout layout : (ArrayList<TextInputLayout>) fragmentHandler.inputLayouts) {
                        layout.setError(null);
                    }
                    // Checks run in order and stop at the first empty field, so each click shows
                    // at most one required-value error.
                    if (EmptyChecker.isEmpty(fragmentHandler.nameInput)) {
                        fragmentHandler.searchLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    if (EmptyChecker.isEmpty(fragmentHandler.lastNameInput)) {
                        fragmentHandler.secondaryLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    if (EmptyChecker.isEmpty(fragmentHandler.birthdateInput)) {
                        fragmentHandler.passwordLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    if (EmptyChecker.isEmpty(fragmentHandler.emailInput)) {
                        fragmentHandler.phoneLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    if (EmptyChecker.isEmpty(fragmentHandler.phoneInput)) {
                        fragmentHandler.emailLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    // The state check passes when an item was picked or when text was typed.
                    if (fragmentHandler.stateItem == null && fragmentHandler.stateInput.getText().toString().isEmpty()) {
                        fragmentHandler.birthdateLayout.setError(fragmentHandler.getString(R.string.textinput_error_required_value));
                        return;
                    }
                    RequestUpdateUser customerProfile = new RequestUpdateUser();
                    // The id comes from the shared app state, not from the form.
                    customerProfile.setId(BaseActivity.appState.user.getId());
                    customerProfile.setFirstName(fragmentHandler.nameInput.getText().toString());
                    customerProfile.setLastName(fragmentHandler.lastNameInput.getText().toString());
                    customerProfile.setEmail(fragmentHandler.emailInput.getText().toString());
                    customerProfile.setPhone(fragmentHandler.phoneInput.getText().toString());
                    MyTools activityHelper = BaseActivity.activityHelper;
                    String birthDate = fragmentHandler.birthdateInput.getText().toString();
                    // The getClass() call only forces a NullPointerException when the shared
                    // helper is null; convertDate itself is called statically.
                    activityHelper.getClass();
                    String formattedBirthDate = MyTools.convertDate(birthDate, "dd-MM-yyyy", "yyyy-MM-dd", "");
                    customerProfile.setBirthDate(formattedBirthDate);
                    customerProfile.gender = fragmentHandler.gender;
                    StatesResponse.State state = fragmentHandler.stateItem;
                    // Only a picked state sends its code; text typed without a pick passes
                    // validation but sends no state.
                    if (state != null) {
                        customerProfile.setStateRegistration(state.getCode());
                    }
                    MyTools activityHelper2 = BaseActivity.activityHelper;
                    FragmentActivity activity = fragmentHandler.getActivity();
                    ProgressBar progressBar = fragmentHandler.progressBar;
                    activityHelper2.getClass();
                    MyTools.showProgress(activity, progressBar);
                    com.google.gson.Gson gson = new com.google.gson.Gson();
                    API storeApi = (API) ApiClient.getInstance().service;
                    AppState appState = BaseActivity.appState;
                    // The request body is the profile serialized to JSON by Gson, sent with the
                    // stored auth token and session id.
                    ApiCall<Object> updateCall = storeApi.updateUserSecurity(appState.authToken, appState.sessionId, "vtex", new EncodedPayload(gson.f(customerProfile)));
                    fragmentHandler.getContext();
                    ApiCaller.enqueue(updateCall, "mainAPI", "updateUser", fragmentHandler);
                    String endpoint = ImageLoader.concat(new StringBuilder(), (String) ApiClient.getInstance().baseUrl, " vtex/user/security/update");
                    // The event is logged as soon as the call is handed to ApiCaller.enqueue, with
                    // the endpoint built from the client's base URL.
                    fragmentHandler.analytics.logEvent("2", "Editar Perfil", endpoint, "Guardar Cambios");
                    return;
                }
                return;
            default:
                fragmentHandler.genderInput.showDropDown();
                return;
        }
    }
}
