/*
 * Handles taps on a Facebook SDK LoginButton. A tap while a current, unexpired access token exists
 * opens a logout confirmation; any other tap starts a login. Either way, it then logs a usage
 * event. Every entry point returns early if ClassBlacklist.blacklist contains this listener, and
 * catches any Throwable and records it with ClassBlacklist.record, so a failure ends the call
 * quietly. createLoginRequest copies the button's settings into a fresh LoginRequest. Both login
 * and showLogoutDialog use that request, and login chooses how to launch it from what hosts the
 * button.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.facebook.login.widget.LoginButton;
import com.cyvabex.gs.R;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class LoginButtonClickListener implements View.OnClickListener {



  /**
   * The button whose settings, host and callbacks every method reads. It is final and never
   * replaced.
   */
  public final LoginButton loginButton;

  public LoginButtonClickListener(LoginButton loginButton) {
      this.loginButton = loginButton;
  }



  /**
   * Returns null when this listener is blacklisted, and also when any step throws, after recording
   * the throwable.
   */
  public final LoginRequest createLoginRequest() {
      LoginButton button = this.loginButton;
      if (ClassBlacklist.blacklist.contains(this)) {
          return null;
      }
      try {
          LoginRequest request = LoginRequest.factory.create();
          PrivacyLevel audience = button.getDefaultAudience();
          // Each getClass() call on a getter's result acts as a null check. A null audience,
          // behavior, target app or auth type throws NullPointerException, which the outer catch
          // records before returning null.
          audience.getClass();
          request.defaultAudience = audience;
          LoginBehavior behavior = button.getLoginBehavior();
          behavior.getClass();
          request.loginBehavior = behavior;
          LoginTargetApp targetApp;
          // The target app is set to the Facebook app. If this listener is blacklisted, it stays
          // null, and the null check below then ends the request.
          if (ClassBlacklist.blacklist.contains(this)) {
              targetApp = null;
          } else {
              try {
                  targetApp = LoginTargetApp.FACEBOOK;
              } catch (Throwable th) {
                  ClassBlacklist.record(th, this);
                  targetApp = null;
              }
          }
          targetApp.getClass();
          request.targetApp = targetApp;
          String type = button.getAuthType();
          type.getClass();
          request.authType = type;
          ClassBlacklist.blacklist.contains(this);
          request.shouldSkipAccountDeduplication = button.getShouldSkipAccountDeduplication();
          request.messengerPageId = button.getMessengerPageId();
          request.resetMessengerState = button.getResetMessengerState();
          return request;
      } catch (Throwable th) {
          ClassBlacklist.record(th, this);
          return null;
      }
  }

  public final void login() {
      Fragment nativeFragment;
      LoginButton button = this.loginButton;
      if (ClassBlacklist.blacklist.contains(this)) {
          return;
      }
      try {
          LoginRequest request = createLoginRequest();
          // When the button holds an activity-result launcher (U0), that path takes priority. The
          // contract's callback manager is set, falling back to a new CallbackManagerImpl, and the
          // launch receives the permission list from the button's properties without using the
          // request.
          ActivityLauncher2 launcher2 = button.U0;
          if (launcher2 != null) {
              LoginManagerHolder holder = (LoginManagerHolder)launcher2.contract;
              CallbackManager callbackManager = button.getCallbackManager();
              if (callbackManager == null) {
                  callbackManager = new CallbackManagerImpl();
              }
              holder.callbackManager = callbackManager;
              launcher2.launch(button.getProperties().b);
              return;
          }
          // Otherwise the host decides the route, checked in this order: an androidx Fragment;
          // then the Activity, when there is no native Fragment; otherwise the native
          // android.app.Fragment.
          if (button.getFragment() != null) {
              androidx.fragment.app.Fragment fragment = button.getFragment();
              if (fragment != null) {
                  List loginPermissions = button.getProperties().b;
                  String loggerID = button.getLoggerID();
                  request.getClass();
                  // The androidx fragment goes into the holder's primary slot, and the native
                  // fragment below goes into secondary. The outer TaggedHolder2 wraps whichever
                  // host is set.
                  TaggedHolder2 taggedHolder2 = new TaggedHolder2(9);
                  taggedHolder2.primary = fragment;
                  LoginRequestContext context = request.createContext(new ApiClient(loginPermissions));
                  // A non-null logger ID replaces the one createContext set; a null ID keeps it.
                  if (loggerID != null) {
                      context.loggerId = loggerID;
                  }
                  request.execute(new TaggedHolder2(taggedHolder2), context);
              }
          } else if (button.getNativeFragment() == null) {
              Activity activity = button.getActivity();
              List loginPermissions = button.getProperties().b;
              String loggerID = button.getLoggerID();
              request.getClass();
              activity.getClass();
              LoginRequestContext context = request.createContext(new ApiClient(loginPermissions));
              if (loggerID != null) {
                  context.loggerId = loggerID;
              }
              request.execute(new ActivityLauncher3(27, activity), context);
          } else {
              nativeFragment = button.getNativeFragment();
              if (nativeFragment != null) {
                  List loginPermissions = button.getProperties().b;
                  String loggerID = button.getLoggerID();
                  request.getClass();
                  TaggedHolder2 taggedHolder2 = new TaggedHolder2(9);
                  taggedHolder2.secondary = nativeFragment;
                  LoginRequestContext context = request.createContext(new ApiClient(loginPermissions));
                  if (loggerID != null) {
                      context.loggerId = loggerID;
                  }
                  request.execute(new TaggedHolder2(taggedHolder2), context);
              }
          }
      }
      catch (Throwable th) {
          ClassBlacklist.record(th, this);
      }
  }

  /**
   * F0 decides whether to confirm. When it is set, a dialog offers logout or cancel; when it is
   * clear, request.logOut() runs at once.
   */
  public final void showLogoutDialog(Context context) {
      Object[] formatArgs;
      LoginButton button = this.loginButton;
      Set set = ClassBlacklist.blacklist;
      if (set.contains(this)) {
          return;
      }
      try {
          LoginRequest request = createLoginRequest();
          if (button.F0) {
              String logout = button.getResources().getString(R.string.com_facebook_loginview_log_out_action);
              logout.getClass();
              String cancel = button.getResources().getString(R.string.com_facebook_loginview_cancel_action);
              cancel.getClass();
              UserProfile profile = (UserProfile) ApiClient.instance.getSession().userProfile;
              String message = null;
              // With a stored profile email, the message is the formatted "logged in as" resource
              // filled with that email. Without an email, it falls back to the generic
              // logged-in-with-Facebook text.
              if ((profile != null ? profile.email : null) != null) {
                  String profileName = button.getResources().getString(R.string.com_facebook_loginview_logged_in_as);
                  profileName.getClass();
                  formatArgs = new Object[]{profile.email};
                  message = String.format(profileName, Arrays.copyOf(formatArgs, formatArgs.length));
              }
              if (message == null) {
                  message = button.getResources().getString(R.string.com_facebook_loginview_logged_in_using_facebook);
                  message.getClass();
              }
              AlertDialog.Builder builder = new AlertDialog.Builder(context);
              // Only the positive button acts, through DialogClickListener(2, request). Cancel
              // passes a null listener, and setCancelable(true) also lets the back key dismiss the
              // dialog.
              builder.setMessage(message).setCancelable(true).setPositiveButton(logout, new DialogClickListener(2, request)).setNegativeButton(cancel, null);
              builder.create().show();
          } else {
              request.logOut();
          }
      }
      catch (Throwable th) {
          ClassBlacklist.record(th, this);
      }
  }

  @Override
  public final void onClick(View view) {
      LoginButton button = this.loginButton;
      Set set = ClassBlacklist.blacklist;
      if (set.contains(this)) {
          return;
      }
      try {
          view.getClass();
          int i = LoginButton.V0;
          // The button's own extra click listener (z0) runs first, guarded by the button's
          // blacklist entry. A throw there is recorded against the button and does not stop this
          // tap.
          if (!set.contains(button)) {
              try {
                  View.OnClickListener listener = button.z0;
                  if (listener != null) {
                      listener.onClick(view);
                  }
              } catch (Throwable th) {
                  ClassBlacklist.record(th, button);
              }
          }
          Date date = AccessToken.lastRefreshDate;
          AccessToken accessToken = AccessTokenStore.getCurrentAccessToken();
          boolean isTokenExpired = AccessTokenStore.isExpired();
          
          // When a current access token exists and AccessTokenStore does not report expiry, the
          // logout dialog opens. Otherwise login starts.
          if (accessToken != null && !isTokenExpired) {
              Context context = button.getContext();
              context.getClass();
              showLogoutDialog(context);
          } else {
              login();
          }

          Context context = button.getContext();
          AppEventLogger logger = new AppEventLogger(context, null);
          Bundle bundle = new Bundle();
          // logging_in is 1 only when there was no token, and access_token_expired mirrors the
          // expiry check. An expired token gives 0 and 1, and that tap has already gone to
          // login().
          bundle.putInt("logging_in", (accessToken != null) ? 0 : 1);
          bundle.putInt("access_token_expired", isTokenExpired ? 1 : 0);
          AppContextProvider appContext = AppContextProvider.instance;
          // fb_login_view_usage is sent only when EventLoggingSettings allows it, after the dialog
          // or login has already run.
          if (EventLoggingSettings.isLoggingEnabled()) {
              logger.logEvent(bundle, "fb_login_view_usage");
          }
      } catch (Throwable th) {
          ClassBlacklist.record(th, this);
      }
  }
}
