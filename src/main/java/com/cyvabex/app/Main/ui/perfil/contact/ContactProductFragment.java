/*
 * Shows a "Selecciona Producto" screen whose list is a RecyclerView filled by a
 * PaymentMethodAdapter, with a back icon wired to a NavigationClickListener. It makes no requests
 * and keeps no state beyond its views; what the rows contain and what tapping them does is decided
 * by the adapter and its DeviceInfo argument, which receives this fragment.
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

import unnamed.DeviceInfo;
import unnamed.NavigationClickListener;
import unnamed.PaymentMethodAdapter;

public class ContactProductFragment extends Fragment {
    public NavigationActivity navigationActivity;
    public RecyclerView productRecyclerView;
    public ImageView backIcon;

    public ContactProductFragment() {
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
        View v = inflater.inflate(R.layout.fragment_contact_product, container, false);

        // The cast throws if the host activity is not a NavigationActivity.
        navigationActivity = (NavigationActivity) getActivity();

        backIcon = v.findViewById(R.id.top_navigation_bar_back_icon);
        TextView topBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        topBarTitle.setText("Selecciona Producto");
        backIcon.setOnClickListener(new NavigationClickListener(8, this));

        productRecyclerView = v.findViewById(R.id.rvContactProduct);
        // A layout manager must be set before the RecyclerView can lay out any rows; this one
        // stacks them vertically.
        productRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Unlike the two return-product screens, this fragment itself is handed into the adapter's
        // source, so that source can reach back to this screen.
        PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(0, new DeviceInfo(16, this));

        // Set the adapter to the RecyclerView
        productRecyclerView.setAdapter(paymentMethodAdapter);

        return v;
    }
}
