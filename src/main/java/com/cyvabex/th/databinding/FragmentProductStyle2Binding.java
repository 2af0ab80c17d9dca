/*
 * Wraps the views of the fragment_product_style_2 layout so callers get its favourite button and
 * image as typed fields. Either inflate overload creates the layout and hands it to bind. bind
 * looks up each child by id and throws an exception naming the first one it cannot find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentProductStyle2Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton favButton;

    @NonNull
    public final ImageView image;

    private FragmentProductStyle2Binding(@NonNull ConstraintLayout rootView,
            @NonNull ImageButton favButton, @NonNull ImageView image) {
        this.rootView = rootView;
        this.favButton = favButton;
        this.image = image;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductStyle2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductStyle2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params from the parent
        // while still returning the inflated root. Attaching is then done by hand, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_product_style_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductStyle2Binding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found.
        missingId: {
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

            return new FragmentProductStyle2Binding((ConstraintLayout) rootView, favButton, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
