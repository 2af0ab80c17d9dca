/*
 * Shows the guest login choice screen. Register and login share GuestLoginClickListener with codes
 * 0 and 1, and the cancel text gets a NavigationClickListener with code 23.
 */
package com.cyvabex.app.Main;

import android.widget.Button;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.GuestLoginClickListener;
import unnamed.NavigationClickListener;

public class GuestLoginActivity extends BaseActivity {

    public Button registerButton, loginButton;
    public TextView cancelText;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_guest_login;
    }
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void initViews() {
        // Initialize buttons

        registerButton = findViewById(R.id.btnRegister);
        loginButton = findViewById(R.id.btnLogin);
        cancelText = findViewById(R.id.btnCancelar);
        // Both buttons use one listener class, told apart only by the code passed to it.
        registerButton.setOnClickListener(new GuestLoginClickListener(this,0));
        loginButton.setOnClickListener(new GuestLoginClickListener(this,1));
        cancelText.setOnClickListener(new NavigationClickListener(23,this));

    }
}
