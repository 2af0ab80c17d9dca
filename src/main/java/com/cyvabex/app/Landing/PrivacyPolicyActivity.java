/*
 * Runs the privacy screen: it wires a close button, sends a screen event labelled by whether the
 * session holds a user, and places an HtmlTextFragment in htmlTextFragmentContainer. The fragment
 * is configured only through its arguments, an int "id" of 15 and a boolean "type" of true.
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
import unnamed.ButtonClickListener3;
import unnamed.SessionManager2;

public class PrivacyPolicyActivity extends BaseActivity {

    public AnalyticsEvents tracker;

    /**
     * Passed as the screen name to both tracking calls below.
     */
    public final String screenName = "pricvacy_policies";

    @Override
    public void initViews() {
        ImageView closeButton = findViewById(R.id.button_close);
        tracker = new AnalyticsEvents(this);

        closeButton.setOnClickListener(new ButtonClickListener3(21, this));

        // Only the presence of a user is checked; none of its fields are read.
        User user = SessionManager2.getInstance2().userObject;
        if (user != null) {
            tracker.trackScreen(screenName, "logged");
        } else {
            tracker.trackScreen(screenName, "not logged");
        }

        Fragment fragment = new HtmlTextFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
        Bundle bundle = new Bundle();
        bundle.putInt("id", 15);
        bundle.putBoolean("type", true);
        // The arguments are set before the fragment goes into the transaction, because a
        // fragment's arguments can't be replaced once its state is saved.
        fragment.setArguments(bundle);
        // Only this one fragment goes into the transaction, with the container id and a null tag.
        fragmentTransaction.e(R.id.htmlTextFragmentContainer, fragment, null);
        fragmentTransaction.i();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
