/*
 * Holds direct references to the views of the fragment_contact_action_product layout: two buttons,
 * a nested ConstraintLayout, an image, four texts, two plain views and the binding of an included
 * top navigation bar. inflate inflates the layout and hands its root to bind, which checks each
 * required id in a fixed order and builds the object only if all are present. A missing id stops
 * the checks and raises a NullPointerException that names it. The included bar is exposed as its
 * own TopNavigationBarBinding rather than as a raw view.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Esta clase genera un fragmento en base al XML de accion de contacto sobre un producto
 */
public final class FragmentContactActionProductBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    //Estos son los botones principales//
    @NonNull
    public final Button btnEditBag;
    @NonNull
    public final Button btnSendReturn;
    @NonNull
    public final ConstraintLayout constraintLayout4;
    @NonNull
    public final ImageView imageView13;
    /**
     * Holds the TopNavigationBarBinding made in bind from the view with id include2, not that view
     * itself.
     */
    @NonNull
    public final TopNavigationBarBinding include2;
    @NonNull
    public final TextView textView21;
    @NonNull
    public final TextView textView22;
    @NonNull
    public final TextView textView23;
    @NonNull
    public final TextView textView24;
    /**
     * view4 and view5 are typed only as View, so bind accepts any view class under those ids.
     */
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;

    /**
     * Este método declara los elementos que forman parte del fragmento
     * @param rootView
     * @param btnEditBag
     * @param btnSendReturn
     * @param constraintLayout4
     * @param imageView13
     * @param include2
     * @param textView21
     * @param textView22
     * @param textView23
     * @param textView24
     * @param view4
     * @param view5
     */
    private FragmentContactActionProductBinding(
            @NonNull ConstraintLayout rootView, @NonNull Button btnEditBag,
            @NonNull Button btnSendReturn, @NonNull ConstraintLayout constraintLayout4,
            @NonNull ImageView imageView13, @NonNull TopNavigationBarBinding include2,
            @NonNull TextView textView21, @NonNull TextView textView22,
            @NonNull TextView textView23, @NonNull TextView textView24,
            @NonNull View view4, @NonNull View view5) {
        this.rootView = rootView;
        this.btnEditBag = btnEditBag;
        this.btnSendReturn = btnSendReturn;
        this.constraintLayout4 = constraintLayout4;
        this.imageView13 = imageView13;
        this.include2 = include2;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.view4 = view4;
        this.view5 = view5;
    }
    /**
     *
     * @return rootView
     */

    @NonNull
    @Override
    public ConstraintLayout getRoot(){
        return rootView;
    }
    /**
     *Aquí se instancia el fragmento
     * @param inflater
     * @return FragmentContactActionProductBinding
     */
    @NonNull
    public static FragmentContactActionProductBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Aqui se vincula el objeto a la vista
     * @param inflater
     * @param parent
     * @param attachToParent
     * @return FragmentContactActionProductBinding
     */
    @NonNull
    public static FragmentContactActionProductBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root; the parent,
        // if any, only supplies layout params until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_contact_action_product, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Aqui se vinculan las vistas del layout
     * @param rootView
     * @return FragmentContactActionProductBinding
     */
    @NonNull
    public static FragmentContactActionProductBinding bind(@NonNull View rootView) {
        // El R.layout.fragment_contact_action_product referencia todos estos objetos//
        int id;
        // Each null lookup breaks out of this block with id left at the failing id, so the throw
        // after it names the first missing view in the order checked here.
        missingId: {
            id = R.id.btnEditBag;
            Button btnEditBag = rootView.findViewById(id);
            if (btnEditBag == null) {
                break missingId;
            }

            id = R.id.btnSendReturn;
            Button btnSendReturn = rootView.findViewById(id);
            if (btnSendReturn == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = rootView.findViewById(id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = rootView.findViewById(id);
            if (imageView13 == null) {
                break missingId;
            }
//barra de navegación incluida//
            id = R.id.include2;
            // The include is fetched as a plain View and null-checked before it is passed to
            // TopNavigationBarBinding.bind.
            View include2 = rootView.findViewById(id);
            if (include2 == null) {
                break missingId;
            }
            // Built before the remaining lookups, so if a later text or view is missing this
            // nested binding is made and then dropped when the exception is thrown. Errors raised
            // inside TopNavigationBarBinding.bind are not routed through the missingId block.
            TopNavigationBarBinding binding_include2 = TopNavigationBarBinding.bind(include2);
            //textos//
            id = R.id.textView21;
            TextView textView21 = rootView.findViewById(id);
            if (textView21 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = rootView.findViewById(id);
            if (textView22 == null) {
                break missingId;
            }

            id = R.id.textView23;
            TextView textView23 = rootView.findViewById(id);
            if (textView23 == null) {
                break missingId;
            }

            id = R.id.textView24;
            TextView textView24 = rootView.findViewById(id);
            if (textView24 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = rootView.findViewById(id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.view5;
            View view5 = rootView.findViewById(id);
            if (view5 == null) {
                break missingId;
            }

            // All eleven lookups succeeded here; the root must be a ConstraintLayout for the cast
            // to pass.
            return new FragmentContactActionProductBinding((ConstraintLayout) rootView, btnEditBag,
                    btnSendReturn, constraintLayout4, imageView13, binding_include2, textView21,
                    textView22, textView23, textView24, view4, view5);
        }
        // For example, if only view5 is absent the message ends with the resource name of
        // R.id.view5.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
