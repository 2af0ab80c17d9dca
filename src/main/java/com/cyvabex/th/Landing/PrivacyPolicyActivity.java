/*
 * Shows the privacy policy by placing an HtmlTextFragment, given the arguments "id" 15 and "type"
 * true, into the layout's container. It logs a screen view tagged with whether a user is signed
 * in, and the close icon behaves like the back button.
 */
package com.cyvabex.th.Landing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.AnalyticsManager;

public class PrivacyPolicyActivity extends BaseActivity {

    AnalyticsManager analyticsManager;
    String screen_name = "pricvacy_policies";
    ImageView buttonClose;

    @Override
    public int myView() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public void activityCreated() {
        buttonClose = findViewById(R.id.button_close);

        analyticsManager = new AnalyticsManager(this);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so closing behaves exactly like the system back
                // button.
                PrivacyPolicyActivity.this.onBackPressed();
            }
        });

        if (GeneralManager.getInstance().getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        // replace removes whatever is already in the container before adding this fragment.
        HtmlTextFragment fragment = new HtmlTextFragment();
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 15);
        bundle.putBoolean("type", true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.htmlTextFragmentContainer, fragment);
        transaction.commit();
    }
}
