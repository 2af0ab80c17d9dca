/*
 * Shows a product-return screen with a titled top bar, a vertical list of contact products and a
 * button that moves on to the return-product list screen. onCreateView inflates the layout, casts
 * the host to NavigationActivity, attaches a ContactProductRecyclerViewAdapter whose selection
 * callback does nothing, and wires the two click handlers. The button goes through the host's
 * navController, so the fragment only works inside a NavigationActivity whose graph holds that
 * action.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

public class ContactReturnProductFragment extends Fragment {


    NavigationActivity navigationActivity;
    ImageView topNavBar;
    TextView topNavBarTitle;

    RecyclerView rvContactProduct;

    public ContactReturnProductFragment() {
        // Required empty public constructor
    }

    /**
     * Both String parameters are ignored. The fragment always gets an empty argument Bundle, so
     * getArguments() is non-null in onCreate.
     */
    public static ContactReturnProductFragment newInstance(String param1, String param2) {
        ContactReturnProductFragment fragment = new ContactReturnProductFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_return_product, container, false);
        // A ClassCastException is thrown here if the fragment is hosted by another activity. The
        // reference is kept for the button listener further down.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = v.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Devolución de Producto");
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the tap to the activity's back handling, so the icon behaves like the
                // system back button.
                getActivity().onBackPressed();
            }
        });

        rvContactProduct = v.findViewById(R.id.rvContactProduct);
        // A vertical LinearLayoutManager lays the adapter's rows out one per line.
        rvContactProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        ContactProductRecyclerViewAdapter adapterrecicle = new ContactProductRecyclerViewAdapter(getContext(), new ContactProductRecyclerViewAdapter.ItemSelected() {
            @Override
            public void itemSelec(int position) {

            }
        });
        rvContactProduct.setAdapter(adapterrecicle);


        v.findViewById(R.id.btnEditBag).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the nav-graph action id directly rather than the generated Directions
                // helper; both resolve to the same action.
                navigationActivity.navController.navigate(R.id.action_contactReturnProductFragment_to_contactReturnProductListFragment);
            }
        });
        return v;
    }
}
