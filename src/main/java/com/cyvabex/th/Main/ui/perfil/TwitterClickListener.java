/*
 * Twitter icon handler for the profile screen: opens a fixed profile URL through a view intent
 * from the fragment, then logs the click twice.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TwitterClickListener implements View.OnClickListener {
    final PerfilFragment fragment;
    TwitterClickListener(PerfilFragment activity) {
        this.fragment = activity;
    }
    @Override
    public void onClick(View v) {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData((Uri.parse("https://twitter.com/examplebrand/")));
        fragment.startActivity(browserintent);
        // Reads the fragment's analyticsManager, set in onCreateView before this listener is
        // attached; logging follows startActivity.
        fragment.analyticsManager.logSocialMediaClick("Twitter");
        fragment.analyticsManager.logButtonClick("Twitter","https://twitter.com/examplebrand/",true);
    }
}
