/*
 * Binds the activity_webview layout: a SpinKitView progress indicator, an included header wrapped
 * as HeaderWithFlagBinding, and a WebView, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which checks progress, then toolbar, then webview, and returns the holder
 * only when all three exist. The toolbar binding is created midway through, so if webview is
 * missing, that binding is dropped and the error names webview.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class ActivityWebviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SpinKitView progress;

    /**
     * Uses the same nested binding type as the terms-and-conditions layout, so both screens reach
     * header views through the same field names.
     */
    @NonNull
    public final HeaderWithFlagBinding toolbar;

    @NonNull
    public final WebView webview;

    private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SpinKitView progress, @NonNull HeaderWithFlagBinding toolbar,
            @NonNull WebView webview) {
        this.rootView = rootView;
        this.progress = progress;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. With attachToParent true the view is added after
        // inflation, so parent must not be null in that case.
        View root = inflater.inflate(R.layout.activity_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebviewBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.progress;
            SpinKitView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception from HeaderWithFlagBinding.bind leaves this method before webview is
            // looked up.
            HeaderWithFlagBinding binding_toolbar = HeaderWithFlagBinding.bind(toolbar);

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            return new ActivityWebviewBinding((ConstraintLayout) rootView, progress,
                    binding_toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
