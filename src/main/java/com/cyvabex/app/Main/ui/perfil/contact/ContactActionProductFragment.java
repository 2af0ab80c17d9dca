/*
 * Builds the product-actions screen: it inflates its layout, sets the top-bar title, and attaches
 * click listeners to the back icon and the return button, each listener taking this fragment and
 * its own case number.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.ButtonClickListener3;
import unnamed.NavigationClickListener;

public class ContactActionProductFragment extends Fragment {
    public NavigationActivity navigationActivity;
    public ImageView backIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_action_product, container, false);
        // Kept in a public field, as is backIcon, so code holding this fragment can reach the host
        // activity; the cast throws if the host is any other activity type.
        navigationActivity = (NavigationActivity) getActivity();
        backIcon = view.findViewById(R.id.top_navigation_bar_back_icon);
        ((TextView)view.findViewById(R.id.top_navigation_bar_title)).setText("Acciones Producto");
        backIcon.setOnClickListener(new NavigationClickListener(3, this));
        view.findViewById(R.id.btnSendReturn).setOnClickListener(new ButtonClickListener3(6, this));
        return view;
    }
}
