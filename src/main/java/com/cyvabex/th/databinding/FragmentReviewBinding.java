/*
 * Wraps the fragment_review layout: an image, a name, a date, a description, five icons named
 * huella uno to cinco, and a rating container. inflate creates the view tree and passes it to
 * bind, and bind can also be called on a tree inflated elsewhere. bind looks up the ten required
 * children in a fixed order and builds the binding only when every one is found, so a binding
 * never holds a null field. The first absent id stops the lookup and is reported in a
 * NullPointerException.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

public final class FragmentReviewBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView description;

    /**
     * The five huella fields are separate views, each checked on its own. None is optional, so
     * removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final ImageView huellaCincoBottom;

    @NonNull
    public final ImageView huellaCuatroBottom;

    @NonNull
    public final ImageView huellaDosBottom;

    @NonNull
    public final ImageView huellaTresBottom;

    @NonNull
    public final ImageView huellaUnoBottom;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final LinearLayout ratingContainer;

    private FragmentReviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
            @NonNull TextView description, @NonNull ImageView huellaCincoBottom,
            @NonNull ImageView huellaCuatroBottom, @NonNull ImageView huellaDosBottom,
            @NonNull ImageView huellaTresBottom, @NonNull ImageView huellaUnoBottom,
            @NonNull ImageView image, @NonNull TextView name,
            @NonNull LinearLayout ratingContainer) {
        this.rootView = rootView;
        this.date = date;
        this.description = description;
        this.huellaCincoBottom = huellaCincoBottom;
        this.huellaCuatroBottom = huellaCuatroBottom;
        this.huellaDosBottom = huellaDosBottom;
        this.huellaTresBottom = huellaTresBottom;
        this.huellaUnoBottom = huellaUnoBottom;
        this.image = image;
        this.name = name;
        this.ratingContainer = ratingContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Handing over the parent lets it supply layout params, while false keeps the return value
        // the inflated root rather than the parent. The manual addView below needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order, and each one first stores its id, so a break reports the
        // earliest missing view. With both date and name absent, the message names only date.
        missingId: {
            id = R.id.date;
            TextView date = (TextView) rootView.findViewById(id);
            if (date == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = (TextView) rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.huella_cinco_bottom;
            ImageView huellaCincoBottom = (ImageView) rootView.findViewById(id);
            if (huellaCincoBottom == null) {
                break missingId;
            }

            id = R.id.huella_cuatro_bottom;
            ImageView huellaCuatroBottom = (ImageView) rootView.findViewById(id);
            if (huellaCuatroBottom == null) {
                break missingId;
            }

            id = R.id.huella_dos_bottom;
            ImageView huellaDosBottom = (ImageView) rootView.findViewById(id);
            if (huellaDosBottom == null) {
                break missingId;
            }

            id = R.id.huella_tres_bottom;
            ImageView huellaTresBottom = (ImageView) rootView.findViewById(id);
            if (huellaTresBottom == null) {
                break missingId;
            }

            id = R.id.huella_uno_bottom;
            ImageView huellaUnoBottom = (ImageView) rootView.findViewById(id);
            if (huellaUnoBottom == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = (TextView) rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The container is the last lookup, so its absence is reported only when all nine
            // views before it were found.
            id = R.id.rating_container;
            LinearLayout ratingContainer = (LinearLayout) rootView.findViewById(id);
            if (ratingContainer == null) {
                break missingId;
            }

            // All ten views are known to be non-null at this point. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentReviewBinding((ConstraintLayout) rootView, date, description,
                    huellaCincoBottom, huellaCuatroBottom, huellaDosBottom, huellaTresBottom,
                    huellaUnoBottom, image, name, ratingContainer);
        }
        // getResourceName turns the id into a name such as "com.cyvabex.th:id/huella_uno_bottom"
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
