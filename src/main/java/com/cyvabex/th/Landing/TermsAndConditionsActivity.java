/*
 * Shows the terms and conditions by placing an HtmlTextFragment, given the arguments "id" 14 and
 * "type" true, into the layout's container. The close icon acts as back. A screen view is logged
 * as "logged" or "not logged" depending on whether GeneralManager holds a user.
 */
package com.cyvabex.th.Landing;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.perfil.HtmlTextFragment;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.AnalyticsManager;

public class TermsAndConditionsActivity extends BaseActivity {

    LinearLayout fragmentContainer;
    AnalyticsManager analyticsManager;
    String screen_name = "terms_and_conditions";
    ImageView buttonClose;

    @Override
    public int myView() {
        return R.layout.activity_terms_and_conditions;
    }

    @Override
    public void activityCreated() {
        analyticsManager = new AnalyticsManager(this);
        buttonClose = findViewById(R.id.button_close);

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routes through onBackPressed, so the close icon does exactly what the system
                // back button does.
                TermsAndConditionsActivity.this.onBackPressed();
            }
        });

        HtmlTextFragment fragment = new HtmlTextFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Bundle bundle = new Bundle();
        // Only this id differs from the privacy screen, which passes 15 under the same keys.
        bundle.putInt("id", 14);
        bundle.putBoolean("type", true);
        fragment.setArguments(bundle);
        transaction.replace(R.id.htmlTextFragmentContainer, fragment);
        transaction.commit();

        // Logged after the fragment transaction is committed. The state reflects whether
        // GeneralManager holds a user at this moment.
        if (GeneralManager.getInstance().getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
    }
}
