/*
 * Describes one HTTP request with a string result and its lifecycle in a RequestQueue: url,
 * headers, success and error listeners, retry policy, cache entry, and a sequence number used for
 * ordering. lock guards the cancel flag and the finished-listener reference, and listener
 * callbacks run outside it. parseNetworkResponse turns raw response bytes into a string result
 * with cache metadata, and finish detaches the request from its queue.
 */
package unnamed;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class Request implements Comparable {
    public final HashMap headers;
    public final String url;
    /**
     * Read under lock in isCanceled.
     */
    public boolean canceled;
    public boolean responseDelivered;
    public RequestFinishedListener eventListener;
    public final Object eventLock;
    public final ResponseListener responseListener;
    public final MarkerLog markerLog;
    public final Object lock;
    public final ResponseListener errorListener;
    public final RetryPolicy2 retryPolicy;
    public CacheEntry cacheEntry;
    public final int trafficStatsTag;
    /**
     * Must be set before compareTo runs on either request; unboxing a null sequence throws.
     */
    public Integer sequence;
    public RequestQueue requestQueue;

    public Request(String str, HashMap hashMap, ResponseListener responseListener, ResponseListener responseListener2) {
        this.headers = hashMap;
        // Allocated only when MarkerLog.DEBUG is set, and each use of markerLog shown here checks
        // the same flag.
        this.markerLog = MarkerLog.DEBUG ? new MarkerLog() : null;
        this.lock = new Object();
        int tag = 0;
        this.canceled = false;
        this.cacheEntry = null;
        this.url = str;
        this.errorListener = responseListener2;
        // Each request gets its own retry policy with a 2500 ms timeout.
        RetryPolicy2 retryPolicy2 = new RetryPolicy2(1);
        retryPolicy2.timeoutMs = 2500;
        this.retryPolicy = retryPolicy2;
        // the tag is derived from the host of the url
        if (!TextUtils.isEmpty(str)) {
            Uri parse = Uri.parse(str);
            if (parse != null) {
                String host = parse.getHost();
                if (host != null) {
                    // An empty url, or one without a host such as a relative path, leaves the tag
                    // at 0.
                    tag = host.hashCode();
                }
            }
        }
        this.trafficStatsTag = tag;
        this.eventLock = new Object();
        this.responseListener = responseListener;
    }

    public final void addMarker(String str) {
        if (MarkerLog.DEBUG) {
            this.markerLog.addMarker(Thread.currentThread().getId(), str);
        }
    }

    /**
     * Orders by ascending sequence: a request with sequence 3 sorts before one with 7, since 3 - 7
     * = -4.
     */
    @Override
    public final int compareTo(Object obj) {
        Request request = (Request) obj;
        request.getClass();
        Integer num = this.sequence;
        return num.intValue() - request.sequence.intValue();
    }

    /**
     * Detaches from the owning queue: removes this request from the in-flight set, runs every
     * finished listener while holding that list's lock, then reports state 5.
     */
    public final void finish(String str) {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            synchronized ((HashSet) requestQueue.currentRequests) {
                ((HashSet) requestQueue.currentRequests).remove(this);
            }
            synchronized ((ArrayList) requestQueue.finishedListeners) {
                for (QueueCallback queueCallback : (ArrayList<QueueCallback>) requestQueue.finishedListeners) {
                    queueCallback.onFinished();
                }
            }
            requestQueue.notifyRequestState(this, 5);
        }
        if (MarkerLog.DEBUG) {
            long id = Thread.currentThread().getId();
            // Marker logs are written on the main thread; from any other thread the work goes to a
            // PostLogRunnable on the main looper, with the calling thread's id captured now.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new PostLogRunnable(this, str, id));
            } else {
                this.markerLog.addMarker(id, str);
                this.markerLog.finish2(toString());
            }
        }
    }

    public final String getCacheKey() {
        // Example: url "a/b" gives the key "1-a/b", so two requests with the same url share a key.
        return Integer.toString(1) + "-" + this.url;
    }

    public final boolean isCanceled() {
        boolean z;
        synchronized (this.lock) {
            z = this.canceled;
        }
        return z;
    }

    public final void notifyFinished() {
        RequestFinishedListener requestFinishedListener;
        // The listener is read under lock but called outside it, so a slow listener never holds
        // lock.
        synchronized (this.lock) {
            requestFinishedListener = this.eventListener;
        }
        if (requestFinishedListener != null) {
            requestFinishedListener.onRequestFinished(this);
        }
    }

    public final void notifyResponseReceived(LoginButtonOwner loginButtonOwner) {
        RequestFinishedListener requestFinishedListener;
        // Same pattern as notifyFinished: copy under lock, call outside it.
        synchronized (this.lock) {
            requestFinishedListener = this.eventListener;
        }
        if (requestFinishedListener != null) {
            requestFinishedListener.onResponseReceived(this, loginButtonOwner);
        }
    }

    /**
     * Uses the charset named in Content-Type, or ISO-8859-1 if none is given, then reads the
     * resulting bytes as UTF-8. Example: "text/html; charset=utf-8" selects "utf-8". An unknown
     * or malformed name is reported as a parse error.
     */
    public final LoginButtonOwner parseNetworkResponse(LoginButtonOwner loginButtonOwner) {
        Map map = (Map) loginButtonOwner.headers;
        String str;
        charsetLookup:
        {
            if (map != null) {
                String contentType = (String) map.get("Content-Type");
                if (contentType != null) {
                    String[] params = contentType.split(";", 0);
                    // the first segment is the media type, parameters follow it
                    for (int i = 1; i < params.length; i++) {
                        String[] split = params[i].trim().split("=", 0);
                        // The name must be exactly "charset" with no space before '='; "charset =
                        // utf-8" does not match and falls back to ISO-8859-1, and a quoted value
                        // is passed on with its quotes.
                        if (split.length == 2 && split[0].equals("charset")) {
                            str = split[1];
                            break charsetLookup;
                        }
                    }
                }
            }
            str = "ISO-8859-1";
        }
        str.getClass();
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (UnsupportedEncodingException) null;
            }
            Charset forName = Charset.forName(str);
            forName.getClass();
            Object obj = loginButtonOwner.data;
            obj.getClass();
            // With ISO-8859-1 every byte maps to one char, so this round trip returns the original
            // bytes unchanged.
            byte[] bytes = new String((byte[]) obj, forName).getBytes(forName);
            bytes.getClass();
            String str2 = new String(bytes, Objects.requireNonNull(Charset.forName("UTF-8")));
            // Cache metadata comes from the original response, not from the decoded string.
            CacheEntry parseCacheHeaders = HttpHeaderParser.parseCacheHeaders(loginButtonOwner);
            return new LoginButtonOwner(str2, parseCacheHeaders);
        } catch (UnsupportedEncodingException e) {
            return new LoginButtonOwner(new ParseError(e));
        } catch (IllegalCharsetNameException | UnsupportedCharsetException e) {
            // The ParseError wraps an UnsupportedEncodingException that names the rejected charset
            // string.
            return new LoginButtonOwner(new ParseError(new UnsupportedEncodingException(str)));
        }
    }

    public final void notifyStateChange(int i) {
        // Does nothing until the request is attached to a queue.
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            requestQueue.notifyRequestState(this, i);
        }
    }

    @Override
    public final String toString() {
        // Formats the tag in hex: a tag of 255 gives "0xff", and a negative host hash prints as
        // eight hex digits.
        String str = "0x" + Integer.toHexString(this.trafficStatsTag);
        synchronized (this.lock) {
        }
        StringBuilder sb = new StringBuilder("[ ] ");
        InputValidator.appendAll(sb, this.url, " ", str, " ");
        sb.append("NORMAL");
        sb.append(" ");
        sb.append(this.sequence);
        return sb.toString();
    }
}
