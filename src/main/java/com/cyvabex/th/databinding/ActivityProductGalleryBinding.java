/*
 * Binds the two views of R.layout.activity_product_gallery, a close ImageView and a RecyclerView
 * under a ConstraintLayout root. It works like the product detail binding: inflate builds the
 * tree, and bind finds each view by id, failing with a NullPointerException that names the first
 * missing one.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class ActivityProductGalleryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView buttonClose;

    @NonNull
    public final RecyclerView list;

    private ActivityProductGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView buttonClose,
            @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.buttonClose = buttonClose;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProductGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates against parent without attaching, so the root gets parent-typed LayoutParams;
        // attachToParent true then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_product_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. That cast runs only after both lookups succeed, so a
     * missing view is reported before a wrong root type.
     */
    @NonNull
    public static ActivityProductGalleryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.button_close;
            ImageView buttonClose = rootView.findViewById(id);
            if (buttonClose == null) {
                break missingId;
            }

            // The detail binding also binds R.id.list, but this lookup searches only beneath this
            // rootView.
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            return new ActivityProductGalleryBinding((ConstraintLayout) rootView, buttonClose, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
