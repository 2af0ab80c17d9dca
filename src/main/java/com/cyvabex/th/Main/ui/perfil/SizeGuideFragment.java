/*
 * Inflates the size guide layout, sets its title, and makes a tap on the top bar return to the
 * previous screen through the hosting activity's back handling.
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
 * The size guide screen. It sets only the title and the top bar's click listener on the inflated
 * layout.
 */
public class SizeGuideFragment extends Fragment {
    /**
     * Assigned in onCreateView, so it is null until the view exists and is replaced each time the
     * view is recreated.
     */
    public ConstraintLayout topNavigationBar;

    public SizeGuideFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString("param1");
            getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false leaves attaching to the container to the fragment framework, which adds
        // the returned view itself.
        View view = inflater.inflate(R.layout.fragment_size_guide, container, false);
        // The cast throws ClassCastException if the host activity is not a NavigationActivity.
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();

        topNavigationBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);

        TextView topNavigationBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavigationBarTitle.setText("Gu\u00eda de Tallas");

        // Tapping anywhere on the top bar goes back.
        topNavigationBar.setOnClickListener(v -> getActivity().onBackPressed());

        return view;
    }
}
