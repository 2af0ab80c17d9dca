/*
 * YouTube icon handler for the profile screen: it starts a view intent for a fixed channel URL
 * from the fragment, then logs the click.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class YoutubeClickListener implements View.OnClickListener {
    final PerfilFragment fragment;
    YoutubeClickListener(PerfilFragment activity) {
        this.fragment = activity;
    }
    @Override
    public void onClick(View v)
    {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData((Uri.parse("https://www.youtube.com/examplebrand")));
        fragment.startActivity(browserintent);
        // Uses the analyticsManager that onCreateView creates before attaching this listener; both
        // calls pass the same name.
        fragment.analyticsManager.logSocialMediaClick("YouTube");
        fragment.analyticsManager.logButtonClick("YouTube","https://www.youtube.com/examplebrand",true);
    }
}
