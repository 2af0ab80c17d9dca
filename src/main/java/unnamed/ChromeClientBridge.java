/*
 * Connects a WebView's full-screen video events to the WebBridge passed in. Show and hide first
 * run the platform behaviour, then call the bridge's customViews helper; on show, the platform
 * callback is wrapped in a CallbackAdapter tagged 1. It also substitutes a tiny bitmap when the
 * platform supplies no default video poster.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;

public final class ChromeClientBridge extends WebChromeClient {
    public final WebBridge bridge;

    public ChromeClientBridge(WebBridge bridge) {
        this.bridge = bridge;
    }

    @Override // android.webkit.WebChromeClient
    public final Bitmap getDefaultVideoPoster() {
        Bitmap defaultVideoPoster = super.getDefaultVideoPoster();
        // A non-null platform poster is returned as is. Only a null result leads to the 1x1
        // RGB_565 bitmap, which holds two bytes of pixel data.
        if (defaultVideoPoster != null) {
            return defaultVideoPoster;
        }
        // Placeholder poster so the WebView does not show its default grey play icon
        return Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    }

    @Override // android.webkit.WebChromeClient
    public final void onHideCustomView() {
        super.onHideCustomView();
        this.bridge.customViews.hideCustomView();
    }

    @Override // android.webkit.WebChromeClient
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        this.bridge.customViews.showCustomView(view, new CallbackAdapter(1, customViewCallback));
    }
}
