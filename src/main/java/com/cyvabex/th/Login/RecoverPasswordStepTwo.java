/*
 * Intermediate recovery screen whose button passes the extras it received, unchanged, to
 * RecoverPasswordStepThree, which reads "mail" and "code" from them.
 */
package com.cyvabex.th.Login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;

public class RecoverPasswordStepTwo extends BaseActivity {

    Button buttonAction;

    @Override
    public int myView() {
        return R.layout.fragment_update_password_step_one;
    }

    @Override
    public void activityCreated() {

        buttonAction = findViewById(R.id.btnEditBag);

        // Declared final so the click listener can pass the same Bundle on; it is null if the
        // intent had no extras.
        final Bundle extras = getIntent().getExtras();


        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                myTools.activity_to_activity_notFinished_bundle(RecoverPasswordStepTwo.this ,RecoverPasswordStepThree.class, extras);

            }
        });
    }
}
