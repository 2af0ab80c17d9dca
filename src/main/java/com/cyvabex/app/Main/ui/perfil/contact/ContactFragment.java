/*
 * Shows the contact landing screen. It records one screen view per fragment creation, labelled by
 * whether the session has a user, and routes taps on the top bar and the two buttons to a shared
 * listener class with indexes 0, 1 and 2.
 */
package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.AnalyticsEvents;
import unnamed.ContactClickListener;
import unnamed.SessionManager2;

public class ContactFragment extends Fragment {
    public Button firstButton;
    public Button secondButton;
    public ConstraintLayout topBar;
    public NavigationActivity activity;
    /**
     * Fixed screen name passed with every screen view this fragment reports.
     */
    public final String screenName = "contact_us";
    public AnalyticsEvents analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analytics = new AnalyticsEvents(requireContext());
        // A session without a user object is reported as "not logged"; tracking in onCreate rather
        // than onCreateView means a view rebuilt from the back stack does not report it again.
        if (SessionManager2.getOrCreate(getContext()).userObject != null) {
            analytics.trackScreenView(screenName, "logged");
        } else {
            analytics.trackScreenView(screenName, "not logged");
        }
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        activity = (NavigationActivity) getActivity();
        topBar = view.findViewById(R.id.top_navigation_bar);
        TextView title = view.findViewById(R.id.top_navigation_bar_title);
        title.setText("Contáctanos");
        firstButton = view.findViewById(R.id.button_1);
        secondButton = view.findViewById(R.id.button_2);
        // The whole top bar, not only its back icon, receives the listener with index 0.
        topBar.setOnClickListener(new ContactClickListener(this, 0));
        firstButton.setOnClickListener(new ContactClickListener(this, 1));
        secondButton.setOnClickListener(new ContactClickListener(this, 2));
        return view;
    }
}
