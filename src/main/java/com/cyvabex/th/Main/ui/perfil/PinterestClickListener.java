/*
 * Pinterest icon handler for the profile screen: it starts a view intent for a fixed board URL
 * from the fragment, then records the click in analytics.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PinterestClickListener implements View.OnClickListener {
    final PerfilFragment fragment;
    PinterestClickListener(PerfilFragment activity) {
        this.fragment = activity;
    }
    @Override
    public void onClick(View v)
    {
        Intent browserintent = new Intent(Intent.ACTION_VIEW).setData((Uri.parse("https://www.pinterest.com.mx/examplebrand/")));
        fragment.startActivity(browserintent);
        // Depends on the analyticsManager that onCreateView assigns before attaching this
        // listener; the logs run after startActivity returns.
        fragment.analyticsManager.logSocialMediaClick("Pinterest");
        fragment.analyticsManager.logButtonClick("Pinterest","https://www.pinterest.com.mx/examplebrand/",true);
    }
}
