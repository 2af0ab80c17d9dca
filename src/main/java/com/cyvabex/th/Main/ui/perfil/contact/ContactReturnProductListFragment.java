/*
 * Shows the return-product list: a titled top bar whose back icon defers to the activity's back
 * handling, and a vertical RecyclerView filled by a ContactProductRecyclerViewAdapter that ignores
 * selections. All wiring happens in onCreateView, which expects the hosting activity to be a
 * NavigationActivity.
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

public class ContactReturnProductListFragment extends Fragment {

    NavigationActivity navigationActivity;
    ImageView topNavBar;
    TextView topNavBarTitle;
    RecyclerView rvContactProduct;

    public ContactReturnProductListFragment() {
        // Required empty public constructor
    }

    /**
     * Neither parameter is stored. The new fragment always carries an empty argument Bundle.
     */
    public static ContactReturnProductListFragment newInstance(String param1, String param2) {
        ContactReturnProductListFragment fragment = new ContactReturnProductListFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_contact_return_product_list, container, false);
        // The cast fails with ClassCastException under any other host activity. The reference is
        // not used later in this class.
        navigationActivity = (NavigationActivity) getActivity();
        topNavBar = v.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = v.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Devolución de Producto");
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back icon taps go through the activity's back handling, returning to the
                // previous destination in the back stack.
                getActivity().onBackPressed();
            }
        });

        rvContactProduct = v.findViewById(R.id.rvContactProduct);
        // A vertical list layout is required before the adapter can lay out its rows.
        rvContactProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        ContactProductRecyclerViewAdapter adapterrecicle = new ContactProductRecyclerViewAdapter(getContext(), new ContactProductRecyclerViewAdapter.ItemSelected() {
            @Override
            public void itemSelec(int position) {

            }
        });
        // Taps on rows reach the empty itemSelec callback above, so selecting a product has no
        // effect here.
        rvContactProduct.setAdapter(adapterrecicle);

        return v;
    }
}
