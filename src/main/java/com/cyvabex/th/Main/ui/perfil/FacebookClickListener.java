/*
 * Facebook icon handler for the profile screen: it opens a fixed page through a view intent
 * started from the fragment, then logs the click twice.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FacebookClickListener implements View.OnClickListener {
    final PerfilFragment fragment;
    FacebookClickListener(PerfilFragment activity) {
        this.fragment = activity;
    }
    @Override
    public void onClick(View v)
    {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData((Uri.parse("https://www.facebook.com/ExampleBrand/")));
        fragment.startActivity(browserintent);
        // Uses the analyticsManager that onCreateView assigns before it attaches this listener;
        // both log calls run only after startActivity returns.
        fragment.analyticsManager.logSocialMediaClick("Facebook");
        fragment.analyticsManager.logButtonClick("Facebook","https://www.facebook.com/ExampleBrand/",true);
    }
}
