/*
 * Shows the user's on/off settings as a list of switches and applies the dark-mode switch when it
 * changes. onCreateView fills mList with a notifications entry and, on Android 10 and later, a
 * dark-mode entry whose starting state comes from the current configuration's night-mode bits. The
 * list goes to a MySwitchRecyclerViewAdapter, which reports each toggle back through
 * checkedChanged with the row position. Of the entries, only the dark-mode one has an effect here.
 * The column count passed to newInstance picks a linear or grid layout.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.UserConfigurationBoolean;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment showing a list of switchable user settings.
 */
public class SettingsFragment extends Fragment implements MySwitchRecyclerViewAdapter.OnSwitchCheckedChangeListener {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Defaults to one column, which is used when the fragment is created without arguments.
     */
    private int mColumnCount = 1;

    /**
     * Row order in this list is the order the adapter shows, and checkedChanged looks entries up
     * by the same positions.
     */
    List<UserConfigurationBoolean> mList = new ArrayList<>();

    NavigationActivity navigationActivity;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public SettingsFragment() {
    }

    /**
     * The count goes into the arguments bundle so it is read back in onCreate even when the
     * fragment manager recreates the fragment with the empty constructor.
     */
    public static SettingsFragment newInstance(int columnCount) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }


    ConstraintLayout topNavBar;
    TextView topNavBarTitle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_list, container, false);

        navigationActivity = ((NavigationActivity) getActivity());

        topNavBar = view.findViewById(R.id.top_navigation_bar);
        topNavBarTitle = view.findViewById(R.id.top_navigation_bar_title);
        topNavBarTitle.setText(getResources().getText(R.string.Configuración));

        // Added first, so it is row 0 on every API level.
        mList.add(new UserConfigurationBoolean("Notificaciones", true));

        // Below Android 10 the dark-mode row is never added, so the list has only the
        // notifications row.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            // Masking uiMode keeps just the night bits; for example UI_MODE_NIGHT_YES gives true,
            // while NIGHT_NO and NIGHT_UNDEFINED both leave the switch off.
            int nightModeFlags = getContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;
            boolean isDarkMode = false;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    isDarkMode = true;
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                    isDarkMode = false;
                    break;

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    isDarkMode = false;
                    break;
            }

            mList.add(new UserConfigurationBoolean("Dark Mode", isDarkMode));

        }

        // Tapping the top bar acts as the back action.
        topNavBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        Context context = view.getContext();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // Any count of 1 or less, including 0 or a negative value, gives a single-column linear
        // list; 3 gives a grid of three columns.
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        // This fragment is passed as the switch listener, so toggles arrive in checkedChanged.
        recyclerView.setAdapter(new MySwitchRecyclerViewAdapter(mList, this));

        return view;
    }

    @Override
    public void checkedChanged(int position, boolean isChecked) {
        // The entry is matched by its description, ignoring case, not by position, so reordering
        // mList does not break it; toggling any other entry, such as notifications, does nothing
        // here.
        if (mList.get(position).getDescription().equalsIgnoreCase("Dark Mode")) {
            // setDefaultNightMode applies to the whole app, not just this screen.
            AppCompatDelegate.setDefaultNightMode(isChecked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);

        }
    }


}
