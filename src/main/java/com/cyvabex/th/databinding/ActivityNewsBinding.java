package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Holds the views of activity_news (used by NewsActivity and BillingActivity). Only bind()
 * constructs it, so every public field is non-null once an instance exists.
 */
public final class ActivityNewsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HeaderWithTitleBinding toolbar;

    @NonNull
    public final WebView webview;

    private ActivityNewsBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeaderWithTitleBinding toolbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with false, so it only supplies layout params. Inflating with true
        // would return the parent rather than the new root. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The included header gets its own binding before the web view is looked up, so a
            // failure inside it is raised first.
            HeaderWithTitleBinding binding_toolbar = HeaderWithTitleBinding.bind(toolbar);

            id = R.id.webview;
            WebView webview = rootView.findViewById(id);
            if (webview == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityNewsBinding((ConstraintLayout) rootView, binding_toolbar, webview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
