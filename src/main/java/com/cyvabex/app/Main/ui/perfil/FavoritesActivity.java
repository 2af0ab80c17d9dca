/*
 * Shows the wishlist screen: it gives BaseActivity the favorites layout id, and in initViews it
 * titles the header "WISHLIST" and gives the close button a NavigationClickListener built with
 * code 20 and this activity.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import unnamed.NavigationClickListener;

public class FavoritesActivity extends BaseActivity {
    public static final int NONE = 0;

    public TextView headerTitle;
    public ImageView closeButton;

    public FavoritesActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorites;
    }

    @Override
    public final void initViews() {
        // Both views must exist in activity_favorites, or the calls below throw
        // NullPointerException.
        this.headerTitle = findViewById( R.id.header_title );
        this.closeButton = findViewById(R.id.button_close);
        this.headerTitle.setText("WISHLIST");
        this.closeButton.setOnClickListener(new NavigationClickListener( 20, this));
    }
}
