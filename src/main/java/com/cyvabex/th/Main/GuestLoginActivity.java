/*
 * Guest gate screen with three choices: register hands off to LandingActivity, login opens
 * LoginModalActivity, and cancel behaves like the back key. The layout resource comes from myView,
 * and activityCreated attaches the three click listeners.
 */
package com.cyvabex.th.Main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.R;

public class GuestLoginActivity extends BaseActivity {

    Button buttonRegister, buttonLogin;
    TextView buttonCancel;

    @Override
    public int myView() {
        return R.layout.activity_guest_login;
    }

    @Override
    public void activityCreated() {

        buttonRegister = findViewById(R.id.btnRegister);
        buttonLogin = findViewById(R.id.btnLogin);
        // btnCancelar is looked up as a TextView, not a Button, so its field is typed TextView.
        buttonCancel = findViewById(R.id.btnCancelar);;

        buttonRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                myTools.activity_to_activity_clear_stack(GuestLoginActivity.this,LandingActivity.class);
            }
        });

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myTools.activity_to_activity_alert_finish(GuestLoginActivity.this,LoginModalActivity.class);
            }
        });

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling onBackPressed means any back handling overridden in this class hierarchy
                // also runs for cancel.
                onBackPressed();
            }
        });
    }
}
