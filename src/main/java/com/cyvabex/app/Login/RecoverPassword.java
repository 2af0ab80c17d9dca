/*
 * Shows the password-recovery email form over the same video-or-image background as login, with
 * fileType and url taken from the intent extras. setupViews logs the screen view once, wires the
 * recover and back buttons, and filters the email field and watches it for edits. onResume picks
 * the media to show. A getAuthenticationToken success passes the cleaned email to
 * AccessCodeActivity, while errors and failures only show a toast.
 */
package com.cyvabex.app.Login;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.SignUp.AccessCodeActivity;
import com.cyvabex.gs.R;

import com.cyvabex.th.MyTools;
import unnamed.AnalyticsEvents;
import unnamed.ApiCallback;
import unnamed.ButtonStateWatcher;
import unnamed.CappedSet;
import unnamed.MessageToaster;
import unnamed.RecoverClickListener;
import unnamed.SessionManager2;
import unnamed.VideoPreparedListener2;

public class RecoverPassword extends BaseActivity implements ApiCallback {

    public String fileType = "";
    public String mediaUrl = "";
    public final String screenName = "password_reset";

    //Buttons
    public Button recoverButton;
    //ImageViews
    public ImageView backArrow;
    //Text Inputs
    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;

    public AnalyticsEvents tracker;

    //Media Components
    public ImageView mediaImage;
    public VideoView videoView;

    @Override
    public final void setupViews() {
        recoverButton = findViewById(R.id.button_recover_password);
        emailInput = findViewById(R.id.textinput_1_edittext);
        emailLayout = findViewById(R.id.tilSearchStore);
        backArrow = findViewById(R.id.arrow);

        // As at login, extras without "fileType" leave fileType null, and onResume's catch branch
        // then shows the image.
        Bundle extras = RecoverPassword.this.getIntent().getExtras();


        tracker = new AnalyticsEvents(this);

        if (extras != null) {
            fileType = getIntent().getStringExtra("fileType");
            mediaUrl = getIntent().getStringExtra("url");
        }

        mediaImage = findViewById(R.id.image);
        videoView = findViewById(R.id.video);
        videoView.setOnPreparedListener(new VideoPreparedListener2(2));


        // Logged once here in setupViews rather than on every resume, and read from
        // SessionManager2.getInstance().
        if (SessionManager2.getInstance().user == null)
            tracker.logScreen(screenName, "not logged");
        else
            tracker.logScreen(screenName, "logged");


        // Both click listeners are RecoverClickListener with this activity, told apart by 0 and 1.
        recoverButton.setOnClickListener(new RecoverClickListener(this,0));
        backArrow.setOnClickListener(new RecoverClickListener(this,1));

        // Replaces the field's filters with the single MyTools.sharedLock filter;
        // ButtonStateWatcher(this, 0) then receives each text change.
        emailInput.setFilters(new InputFilter[] { MyTools.sharedLock });
        emailInput.addTextChangedListener(new ButtonStateWatcher(this,0));
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.activity_recover_password;
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            // "video" plays mediaUrl in the VideoView. Any other value loads mediaUrl into the
            // image view, and so does the NullPointerException thrown for a null fileType.
            if (fileType.equals("video")) {
                videoView.setVisibility(View.VISIBLE);
                mediaImage.setVisibility(View.GONE);
                videoView.setVideoPath(mediaUrl);
                videoView.start();
            }
            else {
                mediaImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                com.bumptech.glide.a
                        .b(RecoverPassword.this)
                        .c(RecoverPassword.this)
                        .r(mediaUrl)
                        .c()
                        .h()
                        .A()
                        .O(CappedSet.crossFade())
                        .L(mediaImage);
            }

        } catch (Exception e) {
            mediaImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            com.bumptech.glide.a
                    .b(RecoverPassword.this)
                    .c(RecoverPassword.this)
                    .r(mediaUrl)
                    .c()
                    .h()
                    .A()
                    .O(CappedSet.crossFade())
                    .L(mediaImage);
        }
    }

    /**
     * Only getAuthenticationToken is acted on, and the response is not read. The email is
     * lowercased and stripped of all spaces, so "A b C" becomes "abc", and is sent with type 2 to
     * AccessCodeActivity.
     */
    @Override
    public final void success(String apiName, String methodTag, Object response) {
        switch (methodTag) {
            case "getAuthenticationToken":
                Bundle bundle = new Bundle();
                bundle.putString("mail", emailInput.getText().toString()
                        .toLowerCase().replace(" ", ""));
                bundle.putInt("type", 2);
                activityHelper.launchActivityWithExtras(this, AccessCodeActivity.class, bundle);
                break;

            default:
                break;
        }
    }

    @Override
    public final void error(String apiName, String methodTag, Object payload, String message) {
        // Errors are toasted and logged under the recover-password label; failures below are only
        // toasted.
        MessageToaster.make(R.style.mytoast_error, this, message).show();
        tracker.logError(message, "Recuperar Contraseña");

    }

    @Override
    public final void failure(String apiName, String methodTag, String message) {
        MessageToaster.make(R.style.mytoast_error, this, message).show();
    }
}
