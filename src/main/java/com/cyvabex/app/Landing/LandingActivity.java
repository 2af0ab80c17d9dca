/*
 * Runs the landing screen: it sends a screen event labelled logged or not logged, wires four
 * clickable views, requests a messaging token, and fetches banners on each resume so it can show
 * the first one. initViews binds the views and sets createdTracked, so the resume that follows it
 * skips a second screen event. The banner callbacks choose between the video and image views and
 * fill the title, subtitle and underlined footer from item 0.
 */
package com.cyvabex.app.Landing;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import com.cyvabex.th.Services.API.Models.User.User;
import unnamed.AnalyticsEvents;
import unnamed.ApiCall;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ButtonClickListener;
import unnamed.CappedSet;
import com.cyvabex.th.Services.API.Models.Banner.Banner;
import com.cyvabex.th.Services.API.Models.Banner.ResponseBanner;
import unnamed.FirebaseTaskSource;
import unnamed.ImageRequest;
import unnamed.PendingTask;
import unnamed.PendingTaskSource;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.TaskDispatcher;
import unnamed.TaskSuccessListener;
import unnamed.VideoPreparedListener2;

public class LandingActivity extends BaseActivity implements ApiCallback {

    public Button firstButton;
    public Button secondButton;
    public TextView invitedButton;
    public ImageView imageView;
    public VideoView videoView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView footerView;
    public AnalyticsEvents tracker;
    /**
     * Holds the last non-empty banner response; an empty or missing response leaves the previous
     * value.
     */
    public ResponseBanner bannersResponse;

    public final String screenName = "pre_home";
    /**
     * Set true by initViews after it sends its own screen event; the next onResume only clears it,
     * and each later resume tracks again.
     */
    public boolean createdTracked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing;
    }

    @Override
    public void initViews() {
        //Init binding.
        firstButton = findViewById(R.id.button_1);
        secondButton = findViewById(R.id.button_2);
        invitedButton = findViewById(R.id.button_invited);
        imageView = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        titleView = findViewById(R.id.title);
        subtitleView = findViewById(R.id.subtitle);
        footerView = findViewById(R.id.footer);

        // The prepared listener is set once here and stays on the view for every video path that
        // success sets later.
        videoView.setOnPreparedListener(new VideoPreparedListener2(0));
        tracker = new AnalyticsEvents(this);

        User user = SessionManager2.getOrCreate(this).userObject;
        // The label depends only on whether the session holds a user; the screen name is the same
        // in both cases.
        if (user != null) {
            tracker.trackScreen(screenName, "logged");
        } else {
            tracker.trackScreen(screenName, "not logged");
        }
        createdTracked = true;

        //Set button listeners here.
        firstButton.setOnClickListener(new ButtonClickListener(this, 0));
        // Each clickable view gets the shared listener class with its own index, from 0 to 3.
        secondButton.setOnClickListener(new ButtonClickListener(this, 1));
        invitedButton.setOnClickListener(new ButtonClickListener(this, 2));
        footerView.setOnClickListener(new ButtonClickListener(this, 3));

        // Request the messaging token, directly when a token source exists, else on the messaging executor.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        FirebaseTaskSource tokenSource = messaging.b;
        PendingTask tokenTask;
        if (tokenSource != null) {
            tokenTask = tokenSource.getTokenTask();
        } else {
            PendingTaskSource taskSource = new PendingTaskSource();
            messaging.g.execute(new TaskDispatcher(17, messaging, taskSource));
            tokenTask = taskSource.task;
        }
        // Either branch yields a task, so the success listener is attached in both cases.
        tokenTask.addSuccessListener(new TaskSuccessListener(16));
    }

    @Override
    public void onResume() {
        super.onResume();
        User user = SessionManager2.getOrCreate(this).userObject;
        // Example: at launch initViews sends the event and sets the flag, then onResume clears the
        // flag and sends nothing; coming back from another screen later sends the event again.
        if (createdTracked) {
            createdTracked = false;
        } else if (user != null) {
            tracker.trackScreen(screenName, "logged");
        } else {
            tracker.trackScreen(screenName, "not logged");
        }

        // The banners are requested on every resume, so returning to this screen refreshes them.
        ApiCall<ResponseBanner> apiCall = ((API) ApiClient.getInstance().service)
                .getBannersAuth(
                        BaseActivity.session.apiVersion,
                        BaseActivity.session.loginType,
                        "lightsoft"
                );

        ApiCaller.call(apiCall, "mainAPI", "getBannersAuth", this);
    }

    /**
     * A missing or empty page leaves the current banner as it is, and only item 0 is read. Its type is compared
     * exactly with "video", and any other type is loaded as an image.
     */
    @Override
    public void success(String requestCode, String endPoint, Object objectRaw) {
        ApiResponse response = (ApiResponse) objectRaw;
        ResponseBanner newBanners = (ResponseBanner) response.body;
        if (newBanners == null || newBanners.getItems() == null || newBanners.getItems().isEmpty()) {
            return;
        }
        // Stored only after the emptiness check, so this field never takes an empty response.
        bannersResponse = newBanners;
        if ("video".equals(((Banner) bannersResponse.getItems().get(0)).getType())) {
            // Each branch shows its own view and hides the other.
            videoView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
            videoView.setVideoPath(((Banner) bannersResponse.getItems().get(0)).getUrl());
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            ((ImageRequest) ((ImageRequest) ((ImageRequest) Glide.b(this)
                    .c(this)
                    .load(((Banner) bannersResponse.getItems().get(0)).getUrl())
                    .centerCrop())
                    .fitCenter())
                    .dontAnimate())
                    .transition(CappedSet.create())
                    .into(imageView);
        }
        subtitleView.setText(((Banner) bannersResponse.getItems().get(0)).getSubtitle());
        titleView.setText(((Banner) bannersResponse.getItems().get(0)).getTitle());
        // The OR keeps the footer's existing paint flags and adds underlining, so repeating it on
        // later responses changes nothing.
        footerView.setPaintFlags(footerView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        footerView.setText(((Banner) bannersResponse.getItems().get(0)).getFooter());
    }

    /**
     * A failure leaves the current banner in place and sends no tracking event.
     */
    @Override
    public void failure(String requestCode, String endPoint, String failureMessage) {

    }

    @Override
    public void error(String requestCode, String endPoint, Object error, String stringError) {
        // Only errors are reported, under this screen's own label.
        tracker.trackError(stringError, "Inicio-App");
    }
}
