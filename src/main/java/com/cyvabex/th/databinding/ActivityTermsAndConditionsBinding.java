/*
 * Binds the activity_terms_and_conditions layout: a LinearLayout container and an included header
 * wrapped as HeaderWithFlagBinding, both under a ConstraintLayout root. inflate creates the views
 * and always finishes in bind, which checks the container first and the toolbar second, stopping
 * at the first absent one. The resulting fields are final, so one instance stays tied to one view
 * tree.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as LinearLayout; if the view with this ID is another class, the assignment in bind
     * throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final LinearLayout htmlTextFragmentContainer;

    @NonNull
    public final HeaderWithFlagBinding toolbar;

    private ActivityTermsAndConditionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout htmlTextFragmentContainer,
            @NonNull HeaderWithFlagBinding toolbar) {
        this.rootView = rootView;
        this.htmlTextFragmentContainer = htmlTextFragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.htmlTextFragmentContainer;
            LinearLayout htmlTextFragmentContainer = rootView.findViewById(id);
            if (htmlTextFragmentContainer == null) {
                break missingId;
            }

            // id is updated before each lookup, which lets the shared error path after the block
            // report exactly the view that failed, e.g. toolbar when the container was found.
            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // The toolbar is found as a plain View and then handed to HeaderWithFlagBinding.bind,
            // so any exception from that call leaves this method before the holder is built.
            HeaderWithFlagBinding binding_toolbar = HeaderWithFlagBinding.bind(toolbar);

            return new ActivityTermsAndConditionsBinding((ConstraintLayout) rootView,
                    htmlTextFragmentContainer, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
