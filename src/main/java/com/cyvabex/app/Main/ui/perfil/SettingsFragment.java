/*
 * Shows the settings list: a notifications row and a dark-mode row whose value is taken from the
 * current night mode. onCreate reads an optional column count. onCreateView rebuilds the items and
 * picks a linear or grid layout from that count. The SettingsAdapter reports back through this
 * fragment as its SettingsCallback.
 */
package com.cyvabex.app.Main.ui.perfil;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.CarouselItemDecoration;
import unnamed.ClickListenerFactory;
import unnamed.SettingsCallback;
import unnamed.SettingsAdapter;
import unnamed.SettingItem;

/**
 * A fragment representing a list of Items.
 */
public class SettingsFragment extends Fragment implements SettingsCallback {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to 1; an argument under "column-count" replaces it, and any value of 1 or less
     * gives a single linear column.
     */
    public int columnCount = 1;
    /**
     * A final field outlives a destroyed view, so onCreateView clears it before adding rows;
     * without the clear, each rebuilt view would append another pair.
     */
    public final ArrayList items = new ArrayList();
    public ConstraintLayout topNavigationBar;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SettingsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, and the layout check treats 0 like 1.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_list, container, false);
        NavigationActivity navigationActivity = (NavigationActivity) getActivity();

        topNavigationBar = (ConstraintLayout) view.findViewById(R.id.top_navigation_bar);

        TextView topNavigationBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavigationBarTitle.setText(getResources().getText(R.string.Configuración));

       items.clear();
       // Notifications is always added switched on.
       items.add(new SettingItem("Notificaciones", true));

        // The dark mode switch reflects the current night mode
        final Configuration configuration = getContext().getResources().getConfiguration();
        // Masking keeps only the night bits of uiMode. Only UI_MODE_NIGHT_YES turns the row on; NO
        // and UNDEFINED fall to default and leave it off.
        final int currentNightMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (currentNightMode) {
            case Configuration.UI_MODE_NIGHT_YES:
                items.add(new SettingItem("Dark Mode", true));
                break;
            default:
                items.add(new SettingItem("Dark Mode", false));
                break;
        }

        topNavigationBar.setOnClickListener(new ClickListenerFactory(13, this));

        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addItemDecoration( new CarouselItemDecoration(getActivity()));
        if (columnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            // For example, a count of 2 gives a two-column grid.
            recyclerView.setLayoutManager(new GridLayoutManager(context, columnCount));
        }
        recyclerView.setAdapter(new SettingsAdapter(items, this));


        return view;
    }
}
