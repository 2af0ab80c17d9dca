/*
 * Second sign-up step, where the user enters a code of up to six characters sent to the e-mail
 * passed in by the caller. Opening the screen immediately requests that code. Every API reply
 * comes back through the ApiCallback methods, which branch on the operation name given when the
 * call was queued. A successful access-key check, or an empty-body reply to the code request,
 * moves the user on to SignUpActivity.
 */
package com.cyvabex.app.SignUp;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.AccessCodeClickListener;
import unnamed.AccessKeyRequest;
import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.InputFilterHelper;
import unnamed.MessageToaster;
import com.cyvabex.th.Services.API.API;

public class AccessCodeActivity extends BaseActivity implements ApiCallback {
    public Button boton;
    public AnalyticsEvents dialogHelper;
    public TextInputEditText et_code_access;
    public TextView tv_text_info;
    public TextInputLayout tvFirstLastName;
    public String mail = "";
    public String solcial = "";
    public Integer type;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_sign_up_code;
    }

    /**
     * Shows the message from the last argument as an error toast and records it for analytics
     * under this screen's label.
     */
    @Override
    public final void error(String str, String str2, Object obj, String str3) {
        MessageToaster.make(R.style.mytoast_error, this, str3).show();
        dialogHelper.trackError(str3, "Código de Acceso");
    }

    /**
     * Branches on the operation name in str2. A registration reply with "End of input" triggers a
     * new code request. A code-request reply with that text opens SignUpActivity with only "mail",
     * so that screen reads an empty code. Failures of these two operations without that text do
     * nothing. Any other operation shows a toast.
     */
    @Override
    public final void failure(String str, String str2, String str3) {
        // "End of input" is reported when the response body is empty
        if (str2.equals("registerUserMail")) {
            if (str3.contains("End of input")) {
                sendSecurityCode();
            }
        } else {
            if (!str2.equals("sendSecurityCode")) {
                MessageToaster.make(R.style.mytoast_error, this, str3).show();
                return;
            }
            if (str3.contains("End of input")) {
                String mailAddress = this.mail;
                activityHelper.getClass();
                Intent intent = new Intent(this, SignUpActivity.class);
                intent.putExtra("mail", mailAddress);
                startActivity(intent);
            }
        }

    }

    @Override
    public final void initViews() {
        Bundle extras = getIntent().getExtras();
        this.dialogHelper = new AnalyticsEvents(this);
        if (extras != null) {
            // With no extras, mail stays "" and type stays null. A bundle without these keys gives
            // "" and 0.
            this.mail = extras.getString("mail", "");
            this.type = extras.getInt("type", 0);
            this.solcial = extras.getString("social", "");
        }
        this.tv_text_info = findViewById(R.id.text_info);
        this.boton = findViewById(R.id.btnEditBag);
        this.tvFirstLastName = findViewById(R.id.tilSearchStore);
        this.et_code_access = findViewById(R.id.textinput_1_edittext);
        this.et_code_access.setFilters(InputFilterHelper.maxLength(6));



        ((ImageView) findViewById(R.id.arrow)).setOnClickListener(new AccessCodeClickListener(this, 0));
        this.tv_text_info.setText("Ahora necesitas ingresar el código que fue enviado a: " + this.mail);
        this.boton.setOnClickListener(new AccessCodeClickListener(this, 1));
        // The code is requested as soon as the views exist, so each run of initViews sends a new
        // code to mail.
        sendSecurityCode();
    }

    /**
     * Only the access-key check is acted on. The typed code and the e-mail are passed on so
     * SignUpActivity can read them as "code" and "mail".
     */
    @Override
    public final void success(String str, String str2, Object obj) {
        if (!str2.equals("authenticateWithAccessKey")) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("code", this.et_code_access.getText().toString());
        bundle.putString("mail", this.mail);
        activityHelper.getClass();
        MyTools.startWithExtras(this, SignUpActivity.class, bundle);
    }

    /**
     * Queues the code request for mail with the API version and login type from appState. The
     * reply returns to this activity's callbacks tagged "sendSecurityCode".
     */
    public final void sendSecurityCode() {
        ApiClient instance = ApiClient.getInstance();
        ApiCaller.enqueue(((API) instance.storeApi).sendAccessKey(appState.apiVersion, appState.loginType, "vtex", new AccessKeyRequest(this.mail)), "mainAPI", "sendSecurityCode", this);
    }


}
