/*
 * Shows one continue button, whose click goes to DispatchingClickListener with code 13, this
 * activity and the intent extras.
 */
package com.cyvabex.app.Login;

import android.os.Bundle;
import android.widget.Button;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.DispatchingClickListener;

public class RecoverPasswordStepTwo extends BaseActivity {
    public Button continueButton;

    @Override
    public final void setupViews() {
        continueButton = findViewById(R.id.btnEditBag);

        Bundle extras = RecoverPasswordStepTwo.this.getIntent().getExtras();

        // The extras are passed exactly as read, so the listener receives null when the intent has
        // none.
        continueButton.setOnClickListener(new DispatchingClickListener(13,this,extras));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_update_password_step_one;
    }
}
