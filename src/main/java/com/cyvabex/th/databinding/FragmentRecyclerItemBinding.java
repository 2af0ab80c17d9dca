/*
 * Wraps the fragment_recycler_item layout, giving typed access to its checkbox, colour card, image
 * and text. The inflate overloads only create the view tree and delegate to bind. bind checks each
 * required child by id and throws an exception naming the first one it cannot find.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentRecyclerItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final CardView cvColor;

    @NonNull
    public final ImageView ivColor;

    @NonNull
    public final ConstraintLayout myAccountSubtitle;

    @NonNull
    public final TextView text;

    private FragmentRecyclerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox checkbox, @NonNull CardView cvColor, @NonNull ImageView ivColor,
            @NonNull ConstraintLayout myAccountSubtitle, @NonNull TextView text) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.cvColor = cvColor;
        this.ivColor = ivColor;
        this.myAccountSubtitle = myAccountSubtitle;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater never attaches the view. When attachToParent is true
        // the root is added here instead, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_recycler_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecyclerItemBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before every lookup, so on a break it holds the id of the view that
        // came back null, and only that id ends up in the message.
        missingId: {
            id = R.id.checkbox;
            // findViewById returns null for an absent id, but a view of another class under that
            // id fails this cast with ClassCastException before the null check.
            CheckBox checkbox = (CheckBox) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.cvColor;
            CardView cvColor = (CardView) rootView.findViewById(id);
            if (cvColor == null) {
                break missingId;
            }

            id = R.id.ivColor;
            ImageView ivColor = (ImageView) rootView.findViewById(id);
            if (ivColor == null) {
                break missingId;
            }

            // The root layout itself serves as the subtitle container
            ConstraintLayout myAccountSubtitle = (ConstraintLayout) rootView;

            // The subtitle step above does no lookup and leaves id unchanged, so this assignment
            // is what makes a missing text view report its own id.
            id = R.id.text;
            TextView text = (TextView) rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new FragmentRecyclerItemBinding((ConstraintLayout) rootView, checkbox, cvColor,
                    ivColor, myAccountSubtitle, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
