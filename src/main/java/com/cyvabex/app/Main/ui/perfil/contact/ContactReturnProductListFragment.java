/*
 * Shows a second "Devolución de Producto" screen listing products in a vertical RecyclerView
 * through a PaymentMethodAdapter over a ReturnProductListSource, with only the back icon wired. It
 * makes no requests and stores only the list and back-icon views; it has no edit button, unlike
 * ContactReturnProductFragment.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.NavigationClickListener;
import unnamed.PaymentMethodAdapter;
import unnamed.ReturnProductListSource;

public class ContactReturnProductListFragment extends Fragment {
    public RecyclerView productRecyclerView;
    public ImageView backIcon;

    public ContactReturnProductListFragment() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_return_product_list, container, false);

        // The cast is kept only in a local and never used, but it still throws if the host is not
        // a NavigationActivity.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();

        backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        TextView topBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText("Devolución de Producto");
        backIcon.setOnClickListener(new NavigationClickListener(10, this));

        productRecyclerView = v.findViewById(R.id.rvContactProduct);
        // A layout manager is required before the RecyclerView can show any rows; this one stacks
        // them vertically.
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The source receives no reference to this fragment, so the rows are fixed by the source
        // alone.
        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(0, new ReturnProductListSource(12));

        // Set the adapter to the RecyclerView
        productRecyclerView.setAdapter(paymentMethodAdapter);

        return v;
    }
}
