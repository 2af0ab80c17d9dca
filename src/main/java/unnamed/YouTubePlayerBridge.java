/*
 * Drives an embedded player web view by posting JavaScript function calls to the main thread, and
 * keeps its listeners in an insertion-ordered set without duplicates.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class YouTubePlayerBridge implements Playback {
    public final YouTubeWebView webView;
    public final Handler handler;
    public final LinkedHashSet listeners;

    public YouTubePlayerBridge(YouTubeWebView wv) {
        webView = wv;
        handler = new Handler(Looper.getMainLooper());
        listeners = new LinkedHashSet();
    }

    public final void callJs(final YouTubeWebView webView, final String functionName, final Object... args) {
        // Non-string arguments use toString, so a Float 12.5 is sent as 12.5 and a null argument
        // throws NullPointerException.
        final ArrayList newArgs = new ArrayList(args.length);
        for (final Object o : args) {
            // String arguments become single-quoted JS literals, so quotes and backslashes are escaped
            newArgs.add(o instanceof String
                    ? ("'" + ((String) o).replace("\\", "\\\\").replace("'", "\\'") + '\'')
                    : o.toString());
        }
        final WebCallTask callback = new WebCallTask(webView, functionName, newArgs, 5);
        // Posting on the main looper lets callers on any thread issue commands; WebCallTask runs
        // later, not before callJs returns.
        handler.post(callback);
    }

    @Override
    public final boolean handleEvent(final PlayerListenerBase listener) {
        // Returns true only when the listener was registered.
        return listeners.remove(listener);
    }

    @Override
    public final void setVolume(final String videoId, final float startSeconds) {
        videoId.getClass();
        // Despite the method name, this posts a cueVideo call with the video id and the start
        // seconds.
        this.callJs(webView, "cueVideo", videoId, startSeconds);
    }

    @Override
    public final boolean handleMessage(final PlayerListener listener) {
        return listeners.add(listener);
    }

    @Override
    public final void setSpeed(final String videoId, final float startSeconds) {
        videoId.getClass();

        this.callJs(webView, "loadVideo", new Object[] { videoId, Float.valueOf(startSeconds) });
    }

    @Override
    public final void pause() {
        this.callJs(webView, "pauseVideo", new Object[0]);
    }

}
