/*
 * Landing screen shown before sign-in. It fetches banners with getBannersAuth on every resume and
 * shows the first one as a looping video or an image, with a title, a subtitle and an underlined
 * footer. Its buttons open sign-up or login, passing that banner's file type and URL, start a
 * guest session, or open the terms. responseBanner holds the last non-empty banner reply and is
 * read by the button listeners. createdLogged keeps the first resume from logging a second screen
 * view.
 */
package com.cyvabex.th.Landing;

import android.graphics.Paint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Login.LoginActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.SignUp.SignUpMailActivity;
import com.cyvabex.th.Tools.AnalyticsManager;

import retrofit2.Response;

public class LandingActivity extends BaseActivity implements APIListener {

    Button button1, button2;
    TextView buttonInvited;
    ImageView image;
    VideoView video;
    TextView title, subtitle, footer;
    /**
     * Null until a reply with at least one banner arrives; later empty replies do not overwrite
     * it.
     */
    ResponseBanner responseBanner;
    AnalyticsManager analyticsManager;
    String screen_name = "pre_home";
    /**
     * Set once activityCreated has logged its screen view, so that the following onResume skips
     * its own.
     */
    boolean createdLogged;

    @Override
    public int myView() {
        return R.layout.activity_landing;
    }

    @Override
    public void activityCreated() {
        button1 = findViewById(R.id.button_1);
        button2 = findViewById(R.id.button_2);
        buttonInvited = findViewById(R.id.button_invited);
        image = findViewById(R.id.image);
        video = findViewById(R.id.video);
        title = findViewById(R.id.title);
        subtitle = findViewById(R.id.subtitle);
        footer = findViewById(R.id.footer);

        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Restarts the banner video each time it reaches its end.
                mediaPlayer.setLooping(true);
            }
        });

        analyticsManager = new AnalyticsManager(this);
        if (GeneralManager.getInstance(this).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
        createdLogged = true;

        setListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Later resumes, such as returning from login, log the screen view again with the current
        // logged-in state.
        if (createdLogged) {
            createdLogged = false;
        } else if (GeneralManager.getInstance(this).getUser() != null) {
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }
        // Refreshes the banner on every resume, the first one included.
        makeCall();
    }

    public void makeCall() {
        retrofit2.Call<ResponseBanner> call_getBannersAuth = Controller.getInstance().mainAPI.getBannersAuth(generalManager.getVersion(), generalManager.getStoreKey(), "lightsoft");
        APIResponse.callRetrofit(call_getBannersAuth, "mainAPI", "getBannersAuth", this, this);
    }

    public void setListeners() {
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // If responseBanner is still null, the call throws and the bundle is left without
                // these keys, and sign-up still opens with it.
                try {
                    bundle.putString("fileType", responseBanner.getData().get(0).getFileType());
                    bundle.putString("url",responseBanner.getData().get(0).getFileUrl());

                } catch (Exception e) { }
                myTools.activity_to_activity_notFinished_bundle(LandingActivity.this, SignUpMailActivity.class, bundle);
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                try {
                    bundle.putString("fileType", responseBanner.getData().get(0).getFileType());
                    bundle.putString("url",responseBanner.getData().get(0).getFileUrl());
                    // Login opens either way; after an exception it gets the bundle with only the
                    // keys put before the throw.
                    myTools.activity_to_activity_notFinished_bundle(LandingActivity.this, LoginActivity.class, bundle);
                } catch (Exception e) {
                    myTools.activity_to_activity_notFinished_bundle(LandingActivity.this, LoginActivity.class, bundle);
                }
            }
        });
        buttonInvited.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the current time, then drops the auth info, the stored "userObject" and
                // the in-memory user before opening the navigation screen. The navigation screen
                // is therefore entered with no user set.
                analyticsManager.logGuest(true, "guest_session");
                analyticsManager.logGuest(false, "guest_session");
                generalManager.saveCurrentTime(LandingActivity.this);
                generalManager.setAuthInfo(null);
                GeneralManager.saveObjectToSharedPreference(LandingActivity.this, "userObject", null);
                generalManager.setUser(null);
                myTools.activity_to_activity_clear_stack(LandingActivity.this, NavigationActivity.class);
            }
        });
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myTools.activity_to_activity_notFinished(LandingActivity.this, TermsAndConditionsActivity.class);
            }
        });
    }

    @Override
    public void success(String service, String method, Object body) {
        // No method tag is checked, because this screen makes only the getBannersAuth call.
        Response<ResponseBanner> serverResponse = ((Response<ResponseBanner>) body);
        ResponseBanner newBanner = serverResponse.body();
        // A null body or an empty data list is ignored, leaving the current banner, the texts and
        // responseBanner as they are.
        if (newBanner == null || newBanner.getData() == null || newBanner.getData().isEmpty()) {
            return;
        }
        responseBanner = newBanner;

        // Only the first entry is shown. Any fileType other than "video", including null, is
        // treated as an image.
        if ("video".equals(responseBanner.getData().get(0).getFileType())) {
            video.setVisibility(View.VISIBLE);
            image.setVisibility(View.GONE);
            video.setVideoPath(responseBanner.getData().get(0).getFileUrl());
            video.start();
        } else {
            video.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
            // Glide loads the URL into the image view, cropped to fill and cross-faded in. The
            // bundled drawable is shown while loading and on error.
            Glide.with(this)
                    .load(responseBanner.getData().get(0).getFileUrl())
                    .centerCrop()
                    .error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }

        title.setText(responseBanner.getData().get(0).getTitle());
        subtitle.setText(responseBanner.getData().get(0).getSubtitle());
        // Underlined because tapping the footer opens the terms screen.
        footer.setPaintFlags(footer.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        footer.setText(responseBanner.getData().get(0).getFooter());
    }

    @Override
    public void error(String service, String method, Object body, String message) {
        // Logs the message under the screen label "Inicio-App". failure leaves the screen
        // unchanged.
        analyticsManager.logErrorMesage(message, "Inicio-App");
    }

    @Override
    public void failure(String service, String method, String message) {
    }
}
