package com.cyvabex.app.Main.ui.perfil;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.NavigationClickListener;

/**
 * Gift card screen whose top bar uses NavigationClickListener code 22.
 */
public class GiftCardsFragment extends Fragment {
    public ConstraintLayout topNavigationBar;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public GiftCardsFragment() {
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
        View view = inflater.inflate(R.layout.fragment_gift_cards, container, false);
        NavigationActivity activity = (NavigationActivity) this.getActivity();

        this.topNavigationBar = view.findViewById( R.id.top_navigation_bar );
        TextView topNavigationBarTitle = view.findViewById( R.id.top_navigation_bar_title );
        topNavigationBarTitle.setText( "Tarjetas de Regalo" );
        // Tapping anywhere on the top bar triggers navigation code 22.
        this.topNavigationBar.setOnClickListener( new NavigationClickListener( 22, this) );
        return view;
    }
}
