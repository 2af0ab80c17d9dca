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
 *Esta clase crea un fragmento en base al XML de encabezado
 */

public final class FragmentComprarHeaderBinding implements ViewBinding {
    /**
     * This has the same shape as FragmentComprarBinding but reads fragment_comprar_header. Both
     * look up R.id.list, each only inside its own layout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView list;

    private FragmentComprarHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.list = list;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentComprarHeaderBinding inflate(@NonNull LayoutInflater inflater) { //Este método nos permite instanciar el fragmento.
        return inflate(inflater, null, false);
    }

    /**
     *Este método infla el layout y lo vincula a sus vistas
     * @param inflater
     * @param parent
     * @param attachToParent
     * @return FragmentComprarHeaderBinding
     */
    @NonNull //Indica que los métodos anotados con @NonNull siempre devolverán un valor no nulo
    public static FragmentComprarHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, so it happens only when asked. A true flag with
        // a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_comprar_header, parent, false); //Se liga con el XML de Comprar Header

        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root); //Es necesario vincular el fragmento a la vista
    }

        /**
         *Este método vincula las vistas del layout
          * @param rootView
          * @return FragmentComprarHeaderBinding
          */
    @NonNull
    public static FragmentComprarHeaderBinding bind(@NonNull View rootView) {
        int id = R.id.list;
        RecyclerView list = rootView.findViewById(id);
        if (list == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // bind accepts only a ConstraintLayout root that holds a RecyclerView with ID list.
        // Anything else throws, either above or at this cast.
        return new FragmentComprarHeaderBinding((ConstraintLayout) rootView, list);
    }
}
