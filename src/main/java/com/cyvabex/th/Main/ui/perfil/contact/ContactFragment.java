/*
 * Entry screen of the contact section. It logs a screen view tagged by whether a user is stored,
 * then offers two buttons: the left one navigates to the private order form and the right one to
 * the other contact form. Tapping the top bar goes back, and the optional string arguments are
 * read into fields when present.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.AnalyticsManager;

public class ContactFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    String screen_name = "contact_us";

    ConstraintLayout topNavBar;
    TextView topNavBarTitle;
    NavigationActivity navigationActivity;
    ContactFragmentViewModel viewModel;

    Button buttonLeft, buttonRight;

    AnalyticsManager analyticsManager;

    public ContactFragment() {
        // Required empty public constructor
    }

    public static ContactFragment newInstance(String param1, String param2) {
        ContactFragment fragment = new ContactFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built in onCreate rather than onCreateView, so the screen view is logged once per
        // fragment creation, not each time its view is rebuilt.
        analyticsManager = new AnalyticsManager(requireContext());

        // The logged or not logged label depends only on whether GeneralManager holds a user when
        // the fragment is created.
        if (GeneralManager.getInstance(getContext()).getUser() != null){
            analyticsManager.screen_view(screen_name, "logged");
        } else {
            analyticsManager.screen_view(screen_name, "not logged");
        }

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_contact, container, false);

        navigationActivity = (NavigationActivity) getActivity();

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText("Contáctanos");

        buttonLeft = view.findViewById(R.id.button_1);
        buttonRight = view.findViewById(R.id.button_2);

        // The whole top bar, not just a back icon, acts as the back button.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        buttonLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the order-based private form, which returns here if no user is stored or
                // no orders come back.
                navigationActivity.navController.navigate(R.id.action_contactFragment_to_contactFormFragmentPrivate);
            }
        });

        buttonRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the other contact form, reached through its own navigation action.
                navigationActivity.navController.navigate(R.id.action_contactFragment_to_contactFormFragment);

            }
        });


        return view;
    }
}
