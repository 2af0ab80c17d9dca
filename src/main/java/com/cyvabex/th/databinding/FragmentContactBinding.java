/*
 * Binds the two buttons of the fragment_contact layout to fields so a fragment can use them after
 * inflating. inflate hands the inflated root to bind, which builds the object only when both
 * buttons are found and otherwise throws a NullPointerException naming the missing id.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Esta clase genera un fragmento de contacto en base al XML de contacto
 */
public final class FragmentContactBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final Button button1;
    @NonNull
    public final Button button2;

    private FragmentContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button button1, @NonNull Button button2) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is the layout root; a non-null parent is needed
        // only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_contact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactBinding bind(@NonNull View rootView) {
        int id;
        // button_1 is checked before button_2, so if both are missing only button_1 is reported.
        missingId: {
            id = R.id.button_1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_2;
            Button button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            return new FragmentContactBinding((ConstraintLayout) rootView, button1, button2);
        }
        // id still holds the id whose lookup returned null, so its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
