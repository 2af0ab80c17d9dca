/*
 * One BroadcastReceiver class serves four jobs, chosen by kind, with target as the object it acts
 * on. Kind 0 refreshes a Facebook LoginButton when the SDK broadcasts an access-token change. Kind
 * 1 calls refresh() on a Refreshable. Kind 2 passes the parsed intent to a ResultListener5, except
 * for the initial sticky broadcast. Any other kind converts the active network into an integer
 * state code and hands it to a ConnectivityAwareClient. target must have the type that its kind
 * casts to, or onReceive throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.login.widget.LoginButton;

public final class MultiTypeReceiver extends BroadcastReceiver {
    
    public final int kind;
    public final Object target;

    public MultiTypeReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // These getClass() calls are explicit null checks: a null context or intent throws
                // NullPointerException before anything else runs.
                context.getClass();
                intent.getClass();
                // Only the token-changed action acts. Any other action returns without touching
                // the button.
                if ("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED".equals(intent.getAction())) {
                    AppContextProvider appContext = AppContextProvider.instance;
                    AccessToken oldToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN");
                    AccessToken newToken = (AccessToken) intent.getParcelableExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN");
                    LoginButton button = (LoginButton) ((LoginButtonOwner) target).button;
                    button.n();
                    button.l();
                }
                return;
            case 1:
                ((Refreshable) target).refresh();
                return;
            case 2:
                // isInitialStickyBroadcast() is true for the stored sticky value delivered at
                // registration, so the listener only receives broadcasts sent afterwards.
                if (!isInitialStickyBroadcast()) {
                    ((ResultListener5) target).onResult(IntentParser.parse(context, intent));
                }
                return;
            default:
                ConnectivityAwareClient client = (ConnectivityAwareClient) target;
                // "connectivity" is the CONNECTIVITY_SERVICE name. If getSystemService returns
                // null, state stays at 0.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network's type and subtype to a connection state code
                int state = 0;
                block: {
                    if (cm != null) {
                        NetworkInfo info;
                        try {
                            info = cm.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            // A SecurityException also leaves state at 0, because break block
                            // skips all of the mapping.
                            break block;
                        }
                        // No active network, or one that is not connected, gives 1.
                        if (info != null && info.isConnected()) {
                            int type = info.getType();
                            // Type 0 and types 4 and 5 map by subtype through the same table. Type
                            // 1 gives 2, type 6 gives 5, type 9 gives 7, and any other type gives
                            // 8.
                            if (type != 0) {
                                if (type == 1) {
                                    state = 2;
                                } else if (type != 4 && type != 5) {
                                    if (type != 6) {
                                        if (type != 9) {
                                            state = 8;
                                        } else {
                                            state = 7;
                                        }
                                    } else {
                                        state = 5;
                                    }
                                } else {
                                    // Subtype table: 1 and 2 give 3; the listed middle subtypes
                                    // give 4; 13 gives 5; 18 gives 2; unlisted ones such as 16
                                    // give 6. Subtype 20 gives 9 on SDK 29 or later and leaves 0
                                    // below that.
                                    switch (info.getSubtype()) {
                                        case 1:
                                        case 2:
                                            state = 3;
                                            break;
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 14:
                                        case 15:
                                        case 17:
                                            state = 4;
                                            break;
                                        case 13:
                                            state = 5;
                                            break;
                                        case 18:
                                            state = 2;
                                            break;
                                        case 20:
                                            if (AndroidUtils.sdkInt >= 29) {
                                                state = 9;
                                                break;
                                            }
                                            break;
                                        default:
                                            state = 6;
                                            break;
                                    }
                                }
                            } else {
                                // This repeats the table used for types 4 and 5, so both must
                                // change together to keep the codes consistent. For example, type
                                // 0 with subtype 20 on SDK 28 reports 0.
                                switch (info.getSubtype()) {
                                    case 1:
                                    case 2:
                                        state = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        state = 4;
                                        break;
                                    case 13:
                                        state = 5;
                                        break;
                                    case 18:
                                        state = 2;
                                        break;
                                    case 20:
                                        if (AndroidUtils.sdkInt >= 29) {
                                            state = 9;
                                        }
                                        break;
                                    default:
                                        state = 6;
                                        break;
                                }
                            }
                        } else {
                            state = 1;
                        }
                    }
                }
                // On SDK 31 and later, a code of 5 is not set directly;
                // ConnectivityHelper.updateClient receives the context and client instead. For
                // example, type 0 with subtype 13 goes there on SDK 31, but on SDK 30 it calls
                // setState(5).
                if (AndroidUtils.sdkInt >= 31 && state == 5) {
                    ConnectivityHelper.updateClient(context, client);
                } else {
                    client.setState(state);
                }
                return;
        }
    }
}
