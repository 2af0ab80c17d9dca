/*
 * Wraps the fragment_product_style_3 layout, exposing its text, image, button and sustainable-line
 * views as final fields set once in the private constructor. Callers either inflate the layout or
 * pass an existing root to bind, and both paths end in bind. bind looks up the seven children in a
 * fixed order and builds the binding only when all are present. A missing view stops the lookup at
 * that point and raises a NullPointerException naming it.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentProductStyle3Binding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which the ViewBinding interface requires; it is
     * the same object that was passed to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView color;

    @NonNull
    public final TextView description;

    @NonNull
    public final ImageButton favButton;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView price;

    @NonNull
    public final RelativeLayout sustainableLine;

    @NonNull
    public final TextView sustainableText;

    private FragmentProductStyle3Binding(@NonNull ConstraintLayout rootView,
            @NonNull TextView color, @NonNull TextView description,
            @NonNull ImageButton favButton, @NonNull ImageView image, @NonNull TextView price,
            @NonNull RelativeLayout sustainableLine, @NonNull TextView sustainableText) {
        this.rootView = rootView;
        this.color = color;
        this.description = description;
        this.favButton = favButton;
        this.image = image;
        this.price = price;
        this.sustainableLine = sustainableLine;
        this.sustainableText = sustainableText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductStyle3Binding inflate(@NonNull LayoutInflater inflater) {
        // Produces a root with no parent and no parent-derived layout params, so the caller places
        // getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductStyle3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only so it can build layout params from it, and false keeps
        // the returned view the layout root rather than the parent. Attaching is done below, which
        // needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_product_style_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductStyle3Binding bind(@NonNull View rootView) {
        int id;
        // Each step stores the id before its lookup, so when a break leaves this block, id names
        // the first missing view in lookup order. If both color and price were absent, only color
        // would be reported.
        missingId: {
            id = R.id.color;
            TextView color = (TextView) rootView.findViewById(id);
            if (color == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.fav_button;
            ImageButton favButton = (ImageButton) rootView.findViewById(id);
            if (favButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.price;
            TextView price = (TextView) rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }

            id = R.id.sustainable_line;
            RelativeLayout sustainableLine = (RelativeLayout) rootView.findViewById(id);
            if (sustainableLine == null) {
                break missingId;
            }

            id = R.id.sustainable_text;
            TextView sustainableText = (TextView) rootView.findViewById(id);
            if (sustainableText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout whose root is another type fails
            // here with ClassCastException instead of the missing-view error.
            return new FragmentProductStyle3Binding((ConstraintLayout) rootView, color, description,
                    favButton, image, price, sustainableLine, sustainableText);
        }
        // The name has the form package:type/entry, for example "com.cyvabex.th:id/price".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
