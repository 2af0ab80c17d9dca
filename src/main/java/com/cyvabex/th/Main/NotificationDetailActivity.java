/*
 * Shows one news item received as the serializable "notification" extra: title, first image,
 * content text and an action button. The button builds a link from the item's link type and button
 * link and opens WebViewActivity with it.
 */
package com.cyvabex.th.Main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.News.ResponseNews;
import com.cyvabex.th.Tools.WebViewActivity;

public class NotificationDetailActivity extends BaseActivity {
    public NavController navController;
    TextView bannerTitle, headerTitle,description;
    ImageView buttonClose,bannerImage;
    Button buttonAction;
    ResponseNews.Noticia noticia;

    @Override
    public int myView() {
        return R.layout.activity_navigation_detail;
    }

    @Override
    public void activityCreated(){

        headerTitle = findViewById(R.id.header_title);
        // This fixed header text stays only when no news item arrived; otherwise it is replaced by
        // the title below.
        headerTitle.setText("NOTICIA");
        description = findViewById(R.id.tvDescription);
        buttonClose = findViewById(R.id.button_close);
        buttonClose.setOnClickListener(v -> onBackPressed());

        buttonAction = findViewById(R.id.button5);

        Intent intent = getIntent();

        if(intent.getExtras() != null){
            // Without extras noticia stays null; the image block's catch and the null check below
            // then leave only the header and close button set up.
            noticia = (ResponseNews.Noticia) intent.getSerializableExtra("notification");
        }

        try{
            // Only the first image is loaded, cropped to the center with a cross-fade.
            if(noticia.getImages() != null && !noticia.getImages().isEmpty()) {
                bannerImage = findViewById(R.id.imageView6);

                Glide.with(this)
                        .load(noticia.getImages().get(0).getFileUrl())
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(bannerImage);
            }
        } catch(Exception ignored){}

        if(noticia != null){
            try {
                headerTitle.setText(noticia.getTitle());
            } catch(Exception ignored){}
            try {
                bannerTitle = findViewById(R.id.bannerTitle);
                bannerTitle.setText(noticia.getTitle());
            } catch(Exception ignored){}
            // The title goes into the header, and the banner title view is hidden after being set.
            bannerTitle.setVisibility(View.GONE);
            buttonAction.setText(myTools.capitalizeFirstLetter(noticia.getButtonText()));
            description.setText(noticia.getContent());

            buttonAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    String link = noticia.getTypeLink() != null ? (noticia.getTypeLink() ? (noticia.getButtonLink().contains("http") ? noticia.getButtonLink() : "https://" + noticia.getButtonLink()) :  noticia.getButtonLink()) : "" ;

                    Bundle bundle  = new Bundle();
                    // typeData is true only for an explicit TRUE, so a null link type counts as
                    // false.
                    bundle.putBoolean("typeData",Boolean.TRUE.equals(noticia.getTypeLink()));
                    bundle.putString("content",link);
                    myTools.activity_to_activity_bundle(NotificationDetailActivity.this, WebViewActivity.class,bundle );
                }
            });
        }
    }
}
