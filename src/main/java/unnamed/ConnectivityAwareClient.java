/*
 * Serves three separate roles that reuse the same four fields, and the constructor picks the role.
 * Built from a request name, callback and tag, it is an ApiCallListener that turns failures and
 * responses into callback.failure, success or error calls, with special handling for 401 and for
 * requests named PaymentAuthorizationRequest. Built from a Context, it is the process-wide
 * connectivity holder that getInstance returns: it registers a MultiTypeReceiver for
 * connectivity-change broadcasts, and setState notifies weakly held StateListener objects. Built
 * from an algorithm name and a key, it is a TagComputer that produces truncated HMAC tags, using
 * one Mac per thread.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.cyvabex.app.Main.RefreshSessionActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertPathValidatorException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class ConnectivityAwareClient implements ApiCallListener, TagComputer {
    /**
     * Lazily created singleton for the connectivity role, set only by getInstance.
     */
    public static ConnectivityAwareClient instance;
    /**
     * Request name, main-looper Handler, or per-thread Mac holder, depending on the constructor.
     */
    public final Object slot;
    /**
     * Request callback, list of weak listener references, or HMAC algorithm name.
     */
    public final Object payload;
    /**
     * Request tag, lock object guarding state, or the secret key spec.
     */
    public final Object monitor;
    /**
     * Failure counter checked in onFailure, last connectivity state, or maximum tag length in
     * bytes, depending on the role.
     */
    public int state;

    /**
     * Request-listener role: the counter starts at 0.
     */
    public ConnectivityAwareClient(String requestName, RequestCallback callback, String tag) {
        this.slot = requestName;
        this.payload = callback;
        this.monitor = tag;
        this.state = 0;
    }

    /**
     * Connectivity role: the listener list starts empty and the state starts at 0. The receiver is
     * registered with the given context and holds this instance.
     */
    public ConnectivityAwareClient(Context ctx) {
        super();
        this.slot = new Handler(Looper.getMainLooper());
        this.payload = new CopyOnWriteArrayList();
        this.monitor = new Object();
        this.state = 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        ctx.registerReceiver(new MultiTypeReceiver(3, this), filter);
    }

    /**
     * HMAC role. It checks FIPS compatibility, then rejects keys shorter than 16 bytes, then maps
     * the exact algorithm name to the longest tag it can produce. For example, HMACSHA384 gives
     * index 3 and a state of 48.
     */
    public ConnectivityAwareClient(String algorithm, SecretKeySpec spec) {
        try {
            this.slot = new ThreadLocalMac(this);
            // Starts at 2 so the HMACSHA256 case can simply break and keep it, giving 32 bytes;
            // the same 2 goes to the FIPS check.
            int index = 2;
            if (!Registry.isFipsCompatible(2)) {
                Platform.fail("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
                throw null;
            }
            this.payload = algorithm;
            this.monitor = spec;
            // The key length is checked before the name. A 15-byte key fails with
            // InvalidAlgorithmParameterException even when the algorithm name is also unknown.
            if (spec.getEncoded().length < 16) {
                throw new InvalidAlgorithmParameterException("key size too small, need at least 16 bytes");
            }
            switch (algorithm) {
                case "HMACSHA1":
                    index = 0;
                    break;
                case "HMACSHA224":
                    index = 1;
                    break;
                case "HMACSHA256":
                    break;
                case "HMACSHA384":
                    index = 3;
                    break;
                case "HMACSHA512":
                    index = 4;
                    break;
                default:
                    index = -1;
                    break;
            }
            // Maximum tag length in bytes for the chosen algorithm
            switch (index) {
                case 0:
                    this.state = 20;
                    break;
                case 1:
                    this.state = 28;
                    break;
                case 2:
                    this.state = 32;
                    break;
                case 3:
                    this.state = 48;
                    break;
                case 4:
                    this.state = 64;
                    break;
                default:
                    // String switches are case-sensitive, so a name such as HmacSHA256 reaches
                    // this branch and is rejected.
                    throw new NoSuchAlgorithmException("unknown Hmac algorithm: ".concat(algorithm));
            }
            ((ThreadLocal) this.slot).get();
        } catch (Throwable t) {
            // Checked exceptions such as NoSuchAlgorithmException pass out unwrapped, even though
            // the constructor does not declare them.
            throw sneakyThrow(t);
        }
    }

    /**
     * Synchronized, so only one instance is ever created. The first caller's context registers the
     * receiver, and contexts from later calls are ignored.
     */
    public static synchronized ConnectivityAwareClient getInstance(Context ctx) {
        ConnectivityAwareClient client = ConnectivityAwareClient.instance;
        if (client == null) {
            client = new ConnectivityAwareClient(ctx);
            ConnectivityAwareClient.instance = client;
        }
        return client;
    }

    /**
     * Reads under the same lock that setState writes under, so each thread sees the latest value.
     */
    public int getState() {
        Object mutex = this.monitor;
        synchronized(mutex){
            return this.state;
        }
    }

    /**
     * Does nothing when the value has not changed. Listeners are notified after the lock is
     * released, so a listener can call getState or setState without blocking on the lock.
     */
    public void setState(int state) {
        Object mutex = this.monitor;
        synchronized(mutex){
            if (this.state == state) {
                return;
            }
            this.state = state;
        }
        // The CopyOnWriteArrayList iterator works on a snapshot, so removing cleared references
        // inside the loop does not disturb the iteration. Listeners whose reference has been
        // collected are pruned here.
        Iterator it = ((CopyOnWriteArrayList) this.payload).iterator();
        while(it.hasNext()) {
            Reference ref = (WeakReference) it.next();
            StateListener listener = (StateListener)ref.get();
            if (listener != null) {
                // Notify live listeners; drop the ones already collected
                listener.onStateChanged(state);
            } else {
                ((CopyOnWriteArrayList) this.payload).remove(ref);
            }
        }
    }

    /**
     * Rejects any tagSize larger than the algorithm's full length, for example above 32 for
     * HMACSHA256. It feeds data to this thread's Mac and keeps the first tagSize bytes of the
     * result, so a tagSize of 16 returns half of a 32-byte HMACSHA256 output. doFinal resets the
     * Mac, so the next call on the same thread starts fresh.
     */
    @Override
    public byte[] computeTag(int tagSize, byte[] data) {
        try {
            ThreadLocal local = (ThreadLocalMac) this.slot;
            if (tagSize > state) {
                throw new InvalidAlgorithmParameterException("tag size too big");
            }
            ((Mac) local.get()).update(data);
            return Arrays.copyOf(((Mac) local.get()).doFinal(), tagSize);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The counter is post-incremented, so every failure moves it up by one. The call is cloned and
     * re-enqueued with this listener only while the value before the increment was below zero.
     * Otherwise the failure goes to the callback.
     */
    @Override
    public void onFailure(ApiCall call, Throwable e) {
        String requestName = (String)this.slot;
        String tag = (String)this.monitor;
        RequestCallback callback = (RequestCallback) payload;

        try {
            if (this.state++ < 0) {
                call.clone().enqueue(this);
                return;
            }
            // No-connectivity, socket-timeout and certificate-path errors all get one fixed
            // connectivity message. Any other exception passes its own message on, which may be
            // null.
            if (e instanceof NoConnectivityException || e instanceof SocketTimeoutException || e instanceof CertPathValidatorException) {
                callback.failure(tag, requestName, "Error de conectividad, por favor aseg\u00farese de tener acceso a internet.");
            }
            else {
                e.getMessage();
                callback.failure(tag, requestName, e.getMessage());
            }
        } catch (Exception e1) {
            e1.getMessage();
            // If reporting the failure itself throws, the callback is tried once more with an
            // empty message.
            callback.failure(tag, requestName, "");
        }
    }

    /**
     * A successful raw response goes to callback.success. Any exception while handling it becomes
     * callback.error with an empty message. An unsuccessful one falls through to the error path
     * below, which uses code and errorBody, captured before the success check.
     */
    @Override
    public void onResponse(ApiCall call, ApiResponse response) {
        RawResponse raw = response.raw;
        String tag = (String)this.monitor;
        RequestCallback callback = (RequestCallback) payload;
        String requestName = (String)this.slot;
        ResponseBody2 errorBody;
        int code;

        try {
            errorBody = response.errorBody;
            code = raw.code;
            Object body = response.body;
            if (raw.isSuccessful()) {
                if (body != null) {
                    new com.google.gson.Gson().f(body);
                }

                if (code == 428 && requestName.equals("PaymentAuthorizationRequest")) {
                    callback.success(tag, requestName, response);
                    return;
                }
                callback.success(tag, requestName, response);
                return;
            }
        } catch (Exception e) {
            e.getMessage();
            callback.error(tag, requestName, response, "");
            return;
        }

        try {
            // A 401 is reported only while ApiCallHandler.canRefreshSession is true. In that case
            // RefreshSessionActivity starts if a user object is present, the error "Unauthorized
            // Token" is sent, and the flag is cleared. Once the flag is false, a 401 returns
            // without calling the callback at all.
            if (code == 401) {
                if (ApiCallHandler.canRefreshSession) {
                    AppState appState = AppState.getInstance();
                    Context context = appState.appContext;
                    if (appState.userObject != null) {
                        Intent intent = new Intent();
                        intent.setClass(context.getApplicationContext(), RefreshSessionActivity.class);
                        intent.setAction(RefreshSessionActivity.class.getName());
                        intent.setFlags(813826048);
                        context.startActivity(intent);
                    }

                    callback.error(tag, requestName, response, "Unauthorized Token");
                    ApiCallHandler.canRefreshSession = Boolean.FALSE;
                }
                return;
            }
            // For PaymentAuthorizationRequest the raw error body is always passed on. For other
            // requests, the message parsed into BaseResponse is preferred, and the raw body is the
            // fallback when it is missing.
            String bodyResponse = errorBody.string();
            BaseResponse parsed = (BaseResponse) new com.google.gson.Gson().b(bodyResponse, new TypeCapture<>(BaseResponse.class));
            if (requestName.equals("PaymentAuthorizationRequest")) {
                callback.error(tag, requestName, response, bodyResponse);
                return;
            }
            if (parsed != null && parsed.getMessage() != null) {
                callback.error(tag, requestName, response, parsed.getMessage());
                return;
            }
            callback.error(tag, requestName, response, bodyResponse);
        } catch (Exception e) {
            // If reading or parsing the error body throws, the raw response message is sent
            // instead. If that also throws, an empty message is sent.
            try {
                e.getMessage();
                callback.error(tag, requestName, response, raw.message);
                e.printStackTrace();
            } catch (Exception e2) {
                e2.getMessage();
                callback.error(tag, requestName, response, "");
            }
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so any Throwable, checked or not, is rethrown as
     * is. The RuntimeException return type only lets callers write throw sneakyThrow(t); the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
