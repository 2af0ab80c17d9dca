/*
 * Runs the app's launch screen and decides where the user goes next. When a stored user has a
 * non-empty id, a biometric prompt runs first: cancel, lockout or timeout deletes that user and
 * opens the landing screen, while success or any other error continues into init. init records
 * install analytics, creates the notification channel, reduces the launch intent and notification
 * extras to a single deep link held in GeneralManager, then creates or fetches the order. Every
 * outcome of that order request ends in goToLanding, which picks the next screen from the deep
 * link and the stored user.
 */
package com.cyvabex.th.Splash;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.emarsys.mobileengage.api.event.EventHandler;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Authentication.AuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.RequestAuthenticationToken;
import com.cyvabex.th.Services.API.Models.Authentication.ResponseAuthenticateWithCredentials;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.net.URL;
import java.util.concurrent.Executor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SplashActivity extends BaseActivity implements APIListener, EventHandler {
    private String TAG = SplashActivity.class.getSimpleName();
    AnalyticsManager analyticsManager;
    ImageView logo;

    BiometricPrompt.PromptInfo promptInfo;
    BiometricPrompt biometricPrompt;
    Executor executor;

    /**
     * codeEmarsys and merchantId start empty and are not assigned anywhere in this class.
     */
    String codeEmarsys = "";
    String merchantId = "";
    /**
     * Holds the deep link while init reduces it; only values passed to setDeeplink reach the rest
     * of the app.
     */
    String dataDeeplink = "";
    /**
     * Set only from the "data" extra, alongside dataDeeplink.
     */
    String url = "";



    @Override
    public int myView() {
        return R.layout.activity_splash;
    }

    @Override
    public void activityCreated() {
        logo = (ImageView) findViewById(R.id.logo);

        // Logged-in users must pass biometric authentication first
        if(generalManager.getUser() == null || generalManager.getUser().getUserId() == null || generalManager.getUser().getUserId().isEmpty()){
            init();
            return;
        }

        biometric();
    }

    /**
     * Builds state that later steps need: analyticsManager is created here and is used by error()
     * when an order request fails.
     */
    private void init(){
        analyticsManager = new AnalyticsManager(this);
        analyticsManager.logAppInstall();
        analyticsManager.logFirtsOpen();
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // Create channel to show notifications.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is also reused as the channel's visible name and its description.
            String channelId  = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.default_notification_channel_id);
            NotificationChannel channel = new NotificationChannel(channelId, channelId,
                    NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(channelName);
            NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

                /* Get the launch INTENT */
        Intent intent = getIntent();

        /* Get launch data */
        String action = intent.getAction();
        Uri data = intent.getData();

        // Clears any deep link left from an earlier launch, so a launch that carries no link
        // starts with none.
        GeneralManager.getInstance().setDeeplink(null);

        if(intent.getExtras() != null){
            if (intent.getStringExtra("DeepLink") != null) {
                dataDeeplink = intent.getStringExtra("DeepLink");
            }
            // This if guards the whole try block: the "data" extra is read only when no "DeepLink"
            // string extra was found. Only the "data" value is passed to setDeeplink here; a
            // "DeepLink" extra stays in the field unless a later step replaces it.
            if(dataDeeplink.isEmpty())
            try {
                Bundle b = intent.getExtras();
                if (b != null) {
                    // getString with a default returns "" when the key is absent, so the isEmpty
                    // check below keeps empty links out of the manager.
                    dataDeeplink = url = b.getString("data", "");
                    if (!dataDeeplink.isEmpty()) {
                        GeneralManager.getInstance().setDeeplink(dataDeeplink);
                    }
                }
            } catch (Exception ex) {
                Log.d("DeepLinkEmarsys", ex.getMessage());
            }
        }

        // A launch URI wins over the extras read above, because dataDeeplink is overwritten and
        // setDeeplink is called again.
        if (data != null && action != null && (getIntent().getData() != null)) {
            String dataString = getIntent().getDataString();
            Log.i(TAG, "Deeplink" + dataString);
            dataDeeplink= intent.getData().toString().replace("https://www.store.example","");

            // Product links are reduced to the SKU value. "/p?idsku=123&x=1" splits on "=" into
            // "/p?idsku", "123&x" and "1"; the second part holds "&", so "123" is kept.
            if(dataDeeplink.contains("/p?idsku=")){
                String[] separated = dataDeeplink.split("=");
                if(separated.length>1) {
                    if(separated[1].contains("&")){
                        String[] dataDeep = separated[1].split("&");
                        dataDeeplink = dataDeep[0];
                    }else{
                        dataDeeplink = separated[1];
                    }
                }else{
                    dataDeeplink = separated[0];
                }
            }else{
                // For other links, "/cat?id=5" keeps the query "id=5", while "/cat/shoes?utm=a"
                // keeps the path "/cat/shoes".
                if(dataDeeplink.contains("?")){
                    if(dataDeeplink.contains("?id=")){
                        dataDeeplink = dataDeeplink.split("\\?")[1];
                    }else{
                        dataDeeplink = dataDeeplink.split("\\?")[0];
                    }
                }
            }

            // Drops a single trailing slash, so "/cat/shoes/" becomes "/cat/shoes".
            if (dataDeeplink.endsWith("/")) {
                dataDeeplink = dataDeeplink.substring(0, dataDeeplink.length() - 1);
            }

            // A link ending in "p" loses its first character, so "/item/p" becomes "item/p".
            if (dataDeeplink.endsWith("p")) {
                dataDeeplink = dataDeeplink.substring(1);
            }

            GeneralManager.getInstance().setDeeplink(dataDeeplink);
        }

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Both keys default to "", so extras that lack them match no case and leave the deep
            // link already set unchanged.
            String typeNotification = extras.getString("type_notification", "");
            String valueNotification = extras.getString("value_notification", "");

            // Each known type code records a notification label and takes value_notification as
            // the deep link, replacing any link set above.
            switch (typeNotification) {
                case "01":
                    generalManager.setNotification("Noticia");
                    generalManager.setDeeplink(valueNotification);
                    break;

                case "02":
                    generalManager.setNotification("Evento");
                    generalManager.setDeeplink(valueNotification);
                    break;

                case "03":
                    generalManager.setNotification("Coleccion");
                    generalManager.setDeeplink(valueNotification);
                    break;

                case "04":
                    generalManager.setNotification("Producto");
                    generalManager.setDeeplink(valueNotification);
                    break;

                case "05":
                    generalManager.setNotification("Link");
                    generalManager.setDeeplink(valueNotification);
                    break;
            }
        }

        // Navigation waits for this request: success, error and failure for both order methods all
        // end in goToLanding.
        if (generalManager.getOrderId() == null){
            createOrder();
        }else{
            getOrder();
        }

        // Clears stored pickup choices so each launch starts without them.
        GeneralManager.removeObjectToSharePreference(getBaseContext(), "addressPickup");
        GeneralManager.removeObjectToSharePreference(getBaseContext(), "pickupFlowO3");
        FirebaseCrashlytics.getInstance().deleteUnsentReports();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    private void biometric(){
        executor= ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(SplashActivity.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // These codes mean the user refused or could not pass the check, so the stored
                // user is removed and the back stack is cleared. Any other error code, such as no
                // biometric hardware or nothing enrolled, continues startup through init.
                if(errorCode==BiometricPrompt.ERROR_USER_CANCELED || errorCode==BiometricPrompt.ERROR_NEGATIVE_BUTTON
                        || errorCode==BiometricPrompt.ERROR_LOCKOUT || errorCode==BiometricPrompt.ERROR_LOCKOUT_PERMANENT
                        || errorCode==BiometricPrompt.ERROR_TIMEOUT){
                    generalManager.deleteUser(SplashActivity.this);
                    myTools.activity_to_activity_clear_stack(SplashActivity.this, LandingActivity.class);
                }else{
                    init();
                }
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                init();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // The prompt stays open for another attempt; lockout is reported through onAuthenticationError
            }
        });
        // The biometric library requires negative button text when device-credential fallback is
        // not allowed, so build() depends on setNegativeButtonText.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Inicio de sesión biométrico para mi aplicación")
                .setSubtitle("Iniciar sesión con credencial biométrica")
                .setNegativeButtonText("Cancelar")
                .build();
        // The callbacks run on the main executor obtained above, so init and the activity switches
        // they trigger happen on the UI thread.
        biometricPrompt.authenticate(promptInfo);
    }



    /**
     * A success for this call stores the returned token and then goes through goToLanding, like
     * the order calls.
     */
    public void getAuthenticationToken(){
        RequestAuthenticationToken requestAuthenticationToken = new RequestAuthenticationToken("string");
        Call<AuthenticationToken> call  = Controller.getInstance().mainAPI.getAuthenticationToken(generalManager.getVersion(),  generalManager.getStoreKey(), "vtex", requestAuthenticationToken);
        APIResponse.callRetrofit(call, "mainAPI", "getAuthenticationToken", this, this);
    }

    /**
     * Used when no order id is stored; the utmSource property marks the new order as created from
     * the Android app.
     */
    public void createOrder(){
        JsonObject json = new JsonObject();
        json.addProperty("utmSource", "app_android");
        Call<Order> call  = Controller.getInstance().mainAPI.createOrder(generalManager.getVersion(),  generalManager.getStoreKey(), "cyvabex", json);
        APIResponse.callRetrofit(call, "mainAPI", "createOrder", this, this);
    }

    /**
     * Reloads the order whose id was stored by an earlier createOrder or getOrder success.
     */
    public void getOrder(){
        Call<Order> call = Controller.getInstance().mainAPI.getOrder(generalManager.getVersion(),  generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId());
        APIResponse.callRetrofit(call,"mainAPI", "getOrder", this, this);
    }

    /**
     * With a deep link set, NavigationActivity always opens with a cleared stack. Users without a
     * stored user and user data are first reduced to a guest session, with the current time saved
     * and the auth info and user cleared.
     */
    public void goToLanding(){
        if(generalManager.getDeeplink()!=null){
            Log.d("Deeplink SplashActivity",generalManager.getDeeplink());
            if(generalManager.getUser()!=null && generalManager.isDataUser()){
                myTools.activity_to_activity_clear_stack(SplashActivity.this, NavigationActivity.class);
            }else{
                generalManager.saveCurrentTime(SplashActivity.this);
                generalManager.setAuthInfo(null);
                GeneralManager.saveObjectToSharedPreference(SplashActivity.this, "userObject", null);
                generalManager.setUser(null);
                myTools.activity_to_activity_clear_stack(SplashActivity.this, NavigationActivity.class);
            }
        }else{
            // Unlike the deep link branch, either a stored user or isDataUser alone is enough
            // here, and the stack is kept.
            if(generalManager.getUser()!=null || generalManager.isDataUser()){
                myTools.activity_to_activity(SplashActivity.this, NavigationActivity.class);

            }else{
                myTools.activity_to_activity(SplashActivity.this, LandingActivity.class);

            }
        }
    }

    /**
     * Returns false when no authentication info is saved. Otherwise the token counts as valid
     * while dif plus expiresIn is non-negative: dif -3000 with expiresIn 3600 gives 600, true; dif
     * -4000 gives -400, false.
     */
    public boolean verifyAuthToken(Context context){
        ResponseAuthenticateWithCredentials tokenDataSaved = (ResponseAuthenticateWithCredentials) GeneralManager.getSavedObjectFromPreference(context, "authenticationInfo", ResponseAuthenticateWithCredentials.class);
        if(tokenDataSaved != null){
            long dif = generalManager.getDifferenceBetweenCurrentTimeAndStoredTime(context);
            long timeLeft = dif + tokenDataSaved.getExpiresIn().intValue();
            return timeLeft >= 0;
        }else{
            return false;
        }
    }

    @Override
    public void success(String service, String method, Object data) {
      // APIResponse passes the Retrofit Response as data, so the body is cast by method name.
      Response<?> response = (Response<?>)data;
      switch (method){
          case "getAuthenticationToken":
              AuthenticationToken authenticationToken  = (AuthenticationToken) response.body();
              generalManager.setAuthenticationToken(authenticationToken.getAuthenticationToken());

              goToLanding();
              break;

          case "createOrder":
          case "getOrder":
              Order orderData  = (Order) response.body();
              // The order id is both persisted and held in memory, so the next launch takes the
              // getOrder path. The item count is stored as text, so three items give "3".
              GeneralManager.saveObjectToSharedPreference(SplashActivity.this, "orderId", orderData.getOrderFormId());
              generalManager.setOrderId(orderData.getOrderFormId());
              generalManager.setOrderNumItems(""+orderData.getItems().size());
              generalManager.setOrder(orderData);

              goToLanding();
              break;
      }
    }

    @Override
    public void error(String service, String method, Object error, String errorMessage) {

        // A failed order request still opens the next screen, so startup never stops on the
        // splash; other methods show a toast instead.
        switch (method){
            case "createOrder":
            case "getOrder":
                goToLanding();
                analyticsManager.logErrorMesage(errorMessage, "Splash");

                break;

            default:
                StyleableToast.makeText(SplashActivity.this, errorMessage, R.style.mytoast_error).show();
                analyticsManager.logErrorMesage(errorMessage, "Splash");
                break;
        }
    }

    @Override
    public void failure(String service, String method, String message) {

        // Same routing as error(), without the analytics log.
        switch (method){
            case "createOrder":
            case "getOrder":
                goToLanding();
                break;

            default:
                StyleableToast.makeText(SplashActivity.this, message, R.style.mytoast_error).show();
                break;
        }

    }

    @Override
    public void handleEvent(Context context, String name, JSONObject payload) {
        // Only "DeepLink" events are handled. A missing "url" key or a malformed URL throws and is
        // logged, and no navigation follows.
        if (name.equals("DeepLink")) {
            try {
                String urlAsStr = payload.getString("url");
                URL url = new URL(urlAsStr);
                Log.e("LINKEMARSYS",url.toString());
                handleDeeplink(url);
            } catch (Exception ex) {
                Log.e("LINKEMARSYS", "Could not handle DeepLink payload", ex);
            }
        }
    }

    private void handleDeeplink(URL url) {
        // Only URLs whose text contains "www" relaunch this activity. The new instance reads the
        // URL from the "data" extra in init, and finish() closes the current one.
        if(url.toString().contains("www")){
            Intent intent = new Intent(this, SplashActivity.class);
            intent.putExtra("data",url.toString());
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Bundle b = intent.getExtras();
        if (b != null) {
            Log.e(TAG, b.getString("DeepLink", "UNDEFINED"));
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}
