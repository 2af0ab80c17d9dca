/*
 * Handles the final recovery step. setupViews reads the email and access code from the extras,
 * binds the new and confirm password fields and the save and cancel buttons, and logs the reset
 * request URL. A success response whose status contains "true" shows the server message and
 * returns to LoginActivity. Errors and failures show a toast.
 */
package com.cyvabex.app.Login;

import android.content.Intent;
import android.os.BaseBundle;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.Objects;

import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.MessageToaster;
import unnamed.RecoverStepClickListener;
import unnamed.ResetResponse;
import unnamed.StringBuilders;

public class RecoverPasswordStepThree extends BaseActivity implements ApiCallback {

    //Buttons
    public Button saveButton, cancelButton;
    //Text Inputs
    public TextInputEditText passwordInput, confirmInput;
    public TextInputLayout passwordLayout, confirmLayout;
    public AnalyticsEvents tracker;

    public String email, accessCode;

    @Override
    public final void setupViews() {
        BaseBundle extras = RecoverPasswordStepThree.this.getIntent().getExtras();

        // Missing keys default to "", but with no extras at all email and accessCode stay null.
        if (extras != null) {
            email = extras.getString("mail", "");
            accessCode = extras.getString("code", "");
        }

        tracker = new AnalyticsEvents(this);

        saveButton = findViewById(R.id.btnEditBag);
        cancelButton = findViewById(R.id.button_cancel);

        passwordLayout = findViewById(R.id.tilSearchStore);
        confirmLayout = findViewById(R.id.textinput_2);
        passwordInput = findViewById(R.id.textinput_1_edittext);
        confirmInput = findViewById(R.id.textinput_2_edittext);

        saveButton.setOnClickListener(new RecoverStepClickListener(this,0));
        cancelButton.setOnClickListener(new RecoverStepClickListener(this,1));


        // Logs baseUrl with the reset-with-access-key path appended; this happens once at setup,
        // before any button is pressed.
        tracker.logRequest("1", "Actualizar Contraseña", StringBuilders.join(new StringBuilder(), (String) ApiClient.getInstance().baseUrl, "v1/storefront/vtex/authentication/resetpassword/withaccesskey"));

    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recover_password_step_three;
    }


    @Override
    public final void success(String apiName, String methodTag, Object response) {
        Object body = ((ApiResponse) response).body;

        ResetResponse requestResponse = (ResetResponse) body;
        // A null body throws a NullPointerException here rather than later in getStatus.
        Objects.requireNonNull(requestResponse);

        // Matched with contains, so any status string that includes "true" counts; otherwise
        // nothing is shown and the screen stays.
        if (requestResponse.getStatus().contains("true")) {
            MessageToaster.make(R.style.mytoast_success, this, requestResponse.getMessage()).show();

            Intent i=new Intent(this, LoginActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back a LoginActivity already in the task, if there
            // is one, and finishes the screens above it, this one included, instead of stacking a
            // new login screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(i);
        }
    }

    @Override
    public final void error(String apiName, String methodTag, Object payload, String message) {
        MessageToaster.make(R.style.mytoast_error, this, message).show();
        tracker.logError(message, "Actualizar Contraseña");

    }

    @Override
    public final void failure(String apiName, String methodTag, String message) {
        MessageToaster.make(R.style.mytoast_error, this, message).show();
    }
}
