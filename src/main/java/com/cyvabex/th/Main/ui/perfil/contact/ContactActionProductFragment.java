/*
 * Shows the product-actions screen. It sets a fixed title and hands the back icon to the host
 * activity's back handling. The return button moves to the return-product screen through the
 * host's navController. onCreateView casts the host to NavigationActivity, so the button listener
 * depends on that cast having run and on the host being of that type.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

public class ContactActionProductFragment extends Fragment {


    NavigationActivity navigationActivity;

    ImageView topNavBar;
    TextView topNavBarTitle;



    public ContactActionProductFragment() {
        // Required empty public constructor
    }

    public static ContactActionProductFragment newInstance(String param1, String param2) {
        ContactActionProductFragment fragment = new ContactActionProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_contact_action_product, container, false);

        // Kept in a field because the return button's listener reads navController from it later;
        // a host of any other type fails right here at the cast.
        navigationActivity = (NavigationActivity ) getActivity();


        topNavBar = root.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = root.findViewById(R.id.top_navigation_bar_title);

        topNavBarTitle.setText("Acciones Producto");

        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        root.findViewById(R.id.btnSendReturn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigates by the raw action id, the same id that
                // ContactActionProductFragmentDirections wraps as a NavDirections object.
                navigationActivity.navController.navigate(R.id.action_contactActionProductFragment_to_contactReturnProductFragment);
            }
        });


        return root;
    }
}
