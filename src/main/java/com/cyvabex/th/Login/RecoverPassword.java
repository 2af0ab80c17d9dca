/*
 * Collects an email for password recovery, validates it, and sends it with a type value of 2 to
 * AccessCodeActivity. The background is either a looping video or a Glide-loaded image, chosen in
 * onResume from the "fileType" and "url" extras. The activity is also its own API listener. A
 * response for "getAuthenticationToken" stores the returned token in GeneralManager and then makes
 * the same hand-off as the button.
 */
package com.cyvabex.th.Login;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.SignUp.AccessCodeActivity;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import retrofit2.Response;

public class RecoverPassword extends BaseActivity implements APIListener {

    /**
     * Both start empty so onResume has values even when the intent carries no extras; an intent
     * with extras but without these keys sets them to null instead.
     */
    String fileType = "" ;
    String url = "" ;
    Button button;
    TextInputEditText editText;
    TextInputLayout textInputLayout;
    ImageView arrow ;
    ImageView image ;
    VideoView video ;
    AnalyticsManager analyticsManager;
    /**
     * Sent to analytics with "logged" or "not logged", depending on whether GeneralManager holds a
     * user when the screen is created.
     */
    String screen_name = "password_reset";
    @Override
    public int myView() {
        return R.layout.activity_recover_password;
    }

    @Override
    public void activityCreated() {
        button = findViewById(R.id.button_recover_password);
        editText = findViewById(R.id.textinput_1_edittext);
        textInputLayout = findViewById(R.id.tilSearchStore);
        arrow= findViewById(R.id.arrow);

        Intent intent = getIntent();

        analyticsManager = new AnalyticsManager(this);

        // Read only when extras exist; otherwise the empty defaults send onResume to the image
        // branch.
        if (intent.getExtras() != null){
            fileType = intent.getStringExtra("fileType");
            url = intent.getStringExtra("url");
        }
        image = findViewById(R.id.image);
        video = findViewById(R.id.video);
        // Looping is set on the MediaPlayer once it is prepared, so the background video restarts
        // each time it reaches its end.
        video.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
            }
        });

        if(GeneralManager.getInstance().getUser()!=null){
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The email goes on exactly as typed, unlike the token request, which lowercases it
               // and strips spaces.
               if(validateFields()){

                   Bundle bundle = new Bundle();
                   bundle.putString("mail", editText.getText().toString());
                   bundle.putInt("type", 2);

                   myTools.activity_to_activity_notFinished_bundle(RecoverPassword.this, AccessCodeActivity.class, bundle);
               }
            }
        });

        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        try{
            // A null fileType throws here and lands in the catch, which shows the image. Any value
            // other than "video", including the empty default, also takes the image branch.
            if(fileType.equals("video")){

                video.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);

                // Plays from the stored url; looping comes from the prepared listener set in
                // activityCreated, and this runs again on every resume.
                video.setVideoPath(url);
                video.start();
            }else{
                image.setVisibility(View.VISIBLE);
                video.setVisibility(View.GONE);
                // The same drawable shows while loading and replaces a failed load, and a
                // cross-fade plays when the image arrives.
                Glide.with(this)
                        .load(url)
                        .centerCrop()
                        .error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                        .placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(image);
            }

        }catch (Exception e){
            // Fallback for any exception from the video branch or the first Glide call: it forces
            // the image view and retries the same url.
            image.setVisibility(View.VISIBLE);
            video.setVisibility(View.GONE);
            Glide.with(this)
                    .load(url)
                    .centerCrop()
                    .error(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .placeholder(R.drawable.wallpaperbetter_com_2880_x_1800_rectangle_mask)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(image);
        }
    }
    public boolean validateFields(){
        // Errors from an earlier attempt are cleared first, so only the current problem is shown.
        textInputLayout.setError(null);
        editText.setError(null);

        // Emptiness is checked before format, so a blank field gets the required-email message
        // rather than the invalid-email one; each failure returns false with focus moved to the
        // input.
        if(editText.getText().toString().isEmpty()){

            textInputLayout.setError(getString(R.string.textinput_error_signup_email));
            textInputLayout.setTypeface(Typeface.DEFAULT_BOLD);
            editText.requestFocus();
            return false;
        }else if(!MyTools.validateEmail(editText.getText().toString())){
            textInputLayout.setError(getString(R.string.textinput_error_invalid_email));
            textInputLayout.requestFocus();
            return false;
        }
        return true;
    }

    public void makeCallGetAuthenticationToken(){

        RequestAuthenticationToken request = new RequestAuthenticationToken(editText.getText().toString().toLowerCase().replace(" ", ""));

        // The method name string must match the case label in success, or the response is ignored
        // there.
        APIResponse.callRetrofit(Controller.getInstance().mainAPI.getAuthenticationToken(generalManager.getVersion(), generalManager.getStoreKey(), "vtex", request), "mainAPI", "getAuthenticationToken", this, this);

    }

    @Override
    public void success(String api, String method, Object object) {
        // Dispatches on the method name given to callRetrofit; any other name falls through with
        // no action.
        switch (method){
            case "getAuthenticationToken":
                // The unchecked cast relies on the call made in makeCallGetAuthenticationToken,
                // and the body is read as non-null.
                Response<AuthenticationToken> response = (Response<AuthenticationToken>) object;
                AuthenticationToken token = response.body();
                // The token is stored in the shared GeneralManager before moving on.
                generalManager.setAuthenticationToken(token.getAuthenticationToken());

               // Same bundle as the button path: the email as typed and type 2.
               Bundle bundle = new Bundle();
               bundle.putString("mail",editText.getText().toString());
               bundle.putInt("type", 2);


               myTools.activity_to_activity_notFinished_bundle(RecoverPassword.this,AccessCodeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void error(String api, String method, Object object, String errorcode) {
        // Server-side errors are shown and logged to analytics under this screen's label.
        StyleableToast.makeText(this, errorcode, R.style.mytoast_error).show();
        analyticsManager.logErrorMesage(errorcode, "Recuperar Contraseña");

    }

    @Override
    public void failure(String api, String method, String error) {
        // Transport failures are only shown, not logged to analytics.
        StyleableToast.makeText(this,error, R.style.mytoast_error).show();
    }
}
