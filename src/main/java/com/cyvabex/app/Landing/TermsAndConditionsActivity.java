/*
 * Runs the terms screen: it wires a close button, places an HtmlTextFragment in
 * htmlTextFragmentContainer, and then sends a screen event labelled by whether the session holds a
 * user. The fragment is configured only through its arguments, an int "id" of 14 and a boolean
 * "type" of true.
 */
package com.cyvabex.app.Landing;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.gs.R;

import com.cyvabex.th.Services.API.Models.User.User;
import unnamed.AnalyticsEvents;
import unnamed.ButtonClickListener2;
import unnamed.SessionManager2;

public class TermsAndConditionsActivity extends BaseActivity {

    public AnalyticsEvents tracker;

    public final String screenName = "terms_and_conditions";

    @Override
    public int getLayoutId() {
        return R.layout.activity_terms_and_conditions;
    }

    @Override
    public void initViews() {
        // Created first, before any view work, although it is only used at the end of initViews.
        tracker = new AnalyticsEvents(this);

        ImageView closeButton = findViewById(R.id.button_close);
        // The close button's listener receives this activity along with its own index.
        closeButton.setOnClickListener(new ButtonClickListener2(3, this));

        Fragment fragment = new HtmlTextFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 14);
        bundle.putBoolean("type", true);
        // The arguments are set before the fragment goes into the transaction, because they can't
        // be replaced once the fragment's state is saved.
        fragment.setArguments(bundle);
        fragmentTransaction.e(R.id.htmlTextFragmentContainer, fragment, null);
        fragmentTransaction.i();
        // Here tracking comes after the fragment setup, and the session is read only once, at
        // setup.
        User user = SessionManager2.getInstance2().userObject;
        if (user != null) {
            tracker.trackScreen(screenName, "logged");
        } else {
            tracker.trackScreen(screenName, "not logged");
        }
    }
}
