package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvabex.th.R;

/**
 * Clase generada basándose en el XML que contiene las vistas de nuestro fragmento comprar
 */
public final class FragmentComprarBinding implements ViewBinding {
    /**
     * Holds the root and the single RecyclerView of fragment_comprar. Both are set only through
     * bind, which throws first if the list is missing, so neither field is null after bind.
     */
    @NonNull
    private final ConstraintLayout rootView;//Permite que se declare en el XML el lugar donde se ubican dentro del fragmento los
    //elementos con sus constrains.
    @NonNull
    public final RecyclerView list; //Permite que se declare en el XML el RecyclerView con el que trabajaremos en nuestra APP

    /**
     *  Este método declara los elementos que contiene nuestro fragmento.
     * @param rootView
     * @param list
     */
    private FragmentComprarBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    /**
     *  Este método devuelve la vista raíz del fragmento
     * @return <ConstraintLayout> Vista raíz
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Este método nos permite instanciar el fragmento
     * @param inflater
     * @return FragmentComprarBinding
     */
    @NonNull
    public static FragmentComprarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Este método infla el layout y lo vincula a sus vistas
     * @param inflater
     * @param parent <ViewGroup>
     * @param attachToParent <Boolean>
     * @return FragmentComprarBinding
     */

    @NonNull
    public static FragmentComprarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. The parent is still passed so the root gets
        // layout params from it, and attaching is left to the addView below. That call throws
        // NullPointerException if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.fragment_comprar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Este método vincula las vistas del layout
     * @param rootView
     * @return FragmentComprarBinding
     *
     */

    @NonNull
    public static FragmentComprarBinding bind(@NonNull View rootView) {

        int id = R.id.list;
        RecyclerView list = rootView.findViewById(id);
        // A layout without a view with ID list fails here, when binding, with the resource name in
        // the message.
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root of fragment_comprar must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        return new FragmentComprarBinding((ConstraintLayout) rootView, list);
    }
}
