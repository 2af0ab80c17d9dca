/*
 * Shows a product list titled "Selecciona Producto", filled by ContactProductRecyclerViewAdapter.
 * A tap on any item navigates to the action-product screen. The back icon hands the press to the
 * activity.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ContactProductFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ContactProductFragment extends Fragment {

    /**
     * Holds the back icon view, not the whole bar.
     */
    ImageView topNavBar;
    TextView topNavBarTitle;

    RecyclerView rvContactProduct;

    public ContactProductFragment() {
        // Required empty public constructor
    }

    NavigationActivity navigationActivity;

    public static ContactProductFragment newInstance(String param1, String param2) {
        ContactProductFragment fragment = new ContactProductFragment();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact_product, container, false);

        // Cast to NavigationActivity for its navController. This assumes the fragment is hosted by
        // that activity.
        navigationActivity = (NavigationActivity) getActivity();

        topNavBar = view.findViewById(R.id.top_navigation_bar_back_icon);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);

        topNavBarTitle.setText("Selecciona Producto");

        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        rvContactProduct = view.findViewById(R.id.rvContactProduct);

        rvContactProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        // The callback ignores the index, so every item leads to the same destination and nothing
        // is passed to say which item was tapped.
        ContactProductRecyclerViewAdapter adapter = new ContactProductRecyclerViewAdapter(getContext(), new ContactProductRecyclerViewAdapter.ItemSelected() {
            @Override
            public void itemSelec(int index) {
                navigationActivity.navController.navigate(R.id.action_contactProductFragment_to_contactActionProductFragment);
            }
        });
        rvContactProduct.setAdapter(adapter);

        return view;
    }
}
