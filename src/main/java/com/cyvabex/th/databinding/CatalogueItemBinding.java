/*
 * Binds catalogue_item, a layout whose root is itself a TextView, so the holder has no child
 * fields and getRoot returns that TextView directly.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class CatalogueItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CatalogueItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CatalogueItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.catalogue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CatalogueItemBinding bind(@NonNull View rootView) {
        // With no child IDs to check, the only validation is a null root, and the exception
        // message names the parameter rather than a resource ID.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast requires catalogue_item's root to be a TextView; any other root fails here with
        // ClassCastException.
        return new CatalogueItemBinding((TextView) rootView);
    }
}
