/*
 * Wishlist screen: myView supplies its layout, and activityCreated sets the header text to
 * "WISHLIST" and makes the close button act like back navigation.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;

public class FavoritesActivity extends BaseActivity {

    TextView headerTitle;
    ImageView buttonClose;

    @Override
    public int myView() {
        return R.layout.activity_favorites;
    }

    @Override
    public void activityCreated() {
        headerTitle = findViewById(R.id.header_title);
        buttonClose = findViewById(R.id.button_close);

        headerTitle.setText("WISHLIST");

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
