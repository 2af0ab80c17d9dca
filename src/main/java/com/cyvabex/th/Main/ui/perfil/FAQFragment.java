/*
 * Shows a static FAQ screen that makes no data requests. onCreateView inflates the FAQ layout,
 * titles the top bar "Preguntas Frecuentes" and makes a tap on that bar run the host activity's
 * back handling.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

/**
 * FAQ screen whose top bar goes back when tapped.
 */
public class FAQFragment extends Fragment {
    public ConstraintLayout topNavigationBar;

    public FAQFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        // The host is cast to NavigationActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        NavigationActivity activity = (NavigationActivity) this.getActivity();

        // fragment_faq must contain top_navigation_bar and its title view, or the calls below
        // throw NullPointerException.
        this.topNavigationBar = view.findViewById( R.id.top_navigation_bar );
        TextView topNavigationBarTitle = view.findViewById( R.id.top_navigation_bar_title );
        topNavigationBarTitle.setText( "Preguntas Frecuentes" );
        // Tapping anywhere on the top bar goes back.
        this.topNavigationBar.setOnClickListener( v -> getActivity().onBackPressed() );
        return view;
    }
}
