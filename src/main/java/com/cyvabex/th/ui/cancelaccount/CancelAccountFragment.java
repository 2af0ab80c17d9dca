/*
 * Runs the account-cancellation screen. The user must tick a checkbox before the accept button
 * opens a confirmation dialog that cannot be dismissed by back or outside touches. Accepting in
 * the dialog sends a delete-user request for the current user id, and the screen stays frozen
 * behind the dialog's progress bar until one of the three callbacks unfreezes it. On a successful
 * response the app removes the local user data, clears the Emarsys push token and contact, closes
 * the dialog and navigates to the thanks screen.
 */
package com.cyvabex.th.ui.cancelaccount;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.emarsys.Emarsys;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.CancelAccount.ResponseCancelAccount;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.FragmentCancelAccountBinding;

import retrofit2.Call;
import retrofit2.Response;

public class CancelAccountFragment extends Fragment {

    FragmentCancelAccountBinding binding;

    public static CancelAccountFragment newInstance() {
        return new CancelAccountFragment();
    }

    NavigationActivity navigationActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
    }

    MyTools myTools;
    Dialog confirmationDialog;
    String TAG = CancelAccountFragment.class.getSimpleName();
    AnalyticsManager analyticsManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is inflated without a parent container and kept in a field, because the
        // listeners and the dialog set up later read its views.
        binding = FragmentCancelAccountBinding.inflate(inflater);

        // This cast assumes the host activity is a NavigationActivity; the reference is used later
        // for freezing the screen and for its navController.
        navigationActivity = ((NavigationActivity) getActivity());
        myTools = new MyTools();


        // This call must come after the binding is assigned, because initlisteners reads the
        // binding's views.
        initlisteners();

        analyticsManager = new AnalyticsManager(requireContext());

        return binding.getRoot();
    }

    /**
     * Sets up both buttons and the checkbox drawable. The dialog's cancel button calls this method
     * again, which puts back the accept listener that was removed when the dialog opened.
     */
    public void initlisteners() {

        binding.btnCancelCancelAccount.setOnClickListener(view -> requireActivity().onBackPressed());

        binding.btnCancelCancelAccount.setAllCaps(false);
        binding.btnAcceptCancelAccount.setAllCaps(false);

        binding.checkCancelAccount.setButtonDrawable(getResources().getDrawable(R.drawable.custom_checkbox));

        binding.btnAcceptCancelAccount.setOnClickListener(view -> {
            if (binding.checkCancelAccount.isChecked()) {
                // Removing the listener before opening the dialog means further taps cannot open a
                // second dialog on top of the first. The listener comes back only when the
                // dialog's cancel button calls initlisteners.
                binding.btnAcceptCancelAccount.setOnClickListener(null);
                initConfirmationDailog();

            } else {
                Toast.makeText(requireContext(), "Necesitas aceptar términos y condiciones", Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Builds a new dialog on each call and stores it in a field, so the success callback can
     * dismiss it later.
     */
    public void initConfirmationDailog() {

        confirmationDialog = new Dialog(requireContext());
        confirmationDialog.setContentView(R.layout.confirmation_dialog_cancel_account);

        TextView messageText = confirmationDialog.findViewById(R.id.cancel_message_text);
        Button cancelBtn = confirmationDialog.findViewById(R.id.btn_cancel_confirmation_account);
        Button acceptBtn = confirmationDialog.findViewById(R.id.btn_accept_confirmation_account);

        ProgressBar progressBar = confirmationDialog.findViewById(R.id.progress);
        progressBar.setIndeterminateDrawable(new DoubleBounce());

        String userName = "Guess";

        // The HTML-formatted string resource gets the fixed userName value as its format argument.
        messageText.setText(Html.fromHtml(getString(R.string.txt_alert_cancel_account, userName)));

        cancelBtn.setOnClickListener(view -> {
            initlisteners();
            confirmationDialog.dismiss();
        });

        acceptBtn.setOnClickListener(view -> {

            JsonObject jsonObject = new JsonObject();

            // The request body is a single JSON object of the form {"userId": <current user id>}.
            jsonObject.addProperty("userId", BaseActivity.generalManager.getUser().getUserId());

            Call<ResponseCancelAccount> call = Controller.getInstance().mainAPI.deleteUser(BaseActivity.generalManager.getStoreKey(), "vtex", jsonObject);
            // The screen is frozen before the request starts; the success, error and failure
            // callbacks each unfreeze it.
            myTools.freezeScreen(navigationActivity, progressBar);
            APIResponse.callRetrofit(call, "mainAPI", "deleteUser", requireContext(), new APIListener() {
                @Override
                public void success(String apiName, String methodName, Object response) {
                    myTools.unFreezeScreen(navigationActivity, progressBar);
                    // On the success path the response object is cast to a Retrofit Response so
                    // that its parsed body can be read.
                    ResponseCancelAccount responseCancelAccount = ((Response<ResponseCancelAccount>) response).body();
                    // If the body is null or getSuccess() is false, nothing more happens: the
                    // dialog stays open and its accept button can be pressed again.
                    if (responseCancelAccount != null) {
                        if (responseCancelAccount.getSuccess()) {

                            try {
                                // Any exception here is swallowed, so the Emarsys cleanup and the
                                // navigation still run.
                                BaseActivity.generalManager.deleteUser(requireActivity());
                            } catch (Exception ignored) {
                            }
                            // Emarsys push token and contact are cleared only once the account is deleted.
                            Emarsys.getPush().clearPushToken();
                            Emarsys.clearContact();

                            // The dialog is dismissed before navigating, so it is not left showing
                            // over the thanks screen.
                            confirmationDialog.dismiss();

                            navigationActivity.navController.navigate(R.id.action_cancelAccountFragment_to_thanksFragment);


                        }

                    }
                }

                @Override
                public void error(String apiName, String methodName, Object response, String message) {
                    myTools.unFreezeScreen(navigationActivity, progressBar);
                    // The error message is logged to analytics under the screen label "Cancelar
                    // Cuenta".
                    analyticsManager.logErrorMesage(message, "Cancelar Cuenta");
                    Log.e(TAG, response.toString());
                }

                @Override
                public void failure(String apiName, String methodName, String message) {
                    myTools.unFreezeScreen(navigationActivity, progressBar);
                    Log.e(TAG, message);
                }
            });

        });

        confirmationDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Because the dialog is not cancelable, only its cancel button, which also restores the
        // accept listener, or a successful deletion can close it.
        confirmationDialog.setCancelable(false);
        confirmationDialog.show();
    }

}
