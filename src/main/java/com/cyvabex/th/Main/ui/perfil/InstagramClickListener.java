/*
 * Instagram icon handler for the profile screen: it starts a view intent for a fixed profile URL
 * from the fragment, then records the click in analytics.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class InstagramClickListener implements View.OnClickListener {
    final PerfilFragment fragment;
    InstagramClickListener(PerfilFragment activity) {
        this.fragment = activity;
    }
    @Override
    public void onClick(View v) {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData((Uri.parse("https://www.instagram.com/examplebrand/?hl=es-la")));
        fragment.startActivity(browserintent);
        // Reads the fragment's analyticsManager, which onCreateView sets before attaching this
        // listener; both logs pass the same network name.
        fragment.analyticsManager.logSocialMediaClick("Instagram");
        fragment.analyticsManager.logButtonClick("Instagram","https://www.instagram.com/examplebrand/?hl=es-la",true);
    }
}
