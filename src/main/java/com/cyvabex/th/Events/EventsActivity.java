/*
 * Hosts the events flow in R.id.container. The list fragment goes in first, and a detail fragment
 * is pushed whenever the shared EventViewModel reports a selected event or event detail. The
 * fragments reach each other only through that view model; this activity observes it and performs
 * the fragment transactions.
 */
package com.cyvabex.th.Events;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Events.Event;
import com.cyvabex.th.Services.API.Models.Events.EventDetail;
import com.cyvabex.th.databinding.ActivityEventsBinding;

public class EventsActivity extends AppCompatActivity {

    ActivityEventsBinding binding;
    EventViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Obtain the View Model in the Activity lifecycle, so the fragments share it.
        viewModel = new ViewModelProvider(this).get (EventViewModel.class);

        // Observe when an event has been selected
        viewModel.getSelectedEvent().observe (this, new Observer<Event> () {
            @Override
            public void onChanged(Event event) {
                if (event != null) {
                    goToEventDetail ();
                }
            }
        });

        // Observe when an event detail has been selected from the event recycler list
        viewModel.getSelectedEventDetail().observe (this, new Observer<EventDetail> () {
            // A value retained across recreation was already shown by the restored back stack.
            private boolean skipRetained = savedInstanceState != null
                    && viewModel.getSelectedEventDetail().getValue() != null;

            @Override
            public void onChanged(EventDetail event) {
                if (skipRetained) {
                    skipRetained = false;
                    return;
                }
                if (event != null) {
                    goToEventDetail ();
                }
            }
        });

        binding.toolbar.headerTitle.setText(R.string.eventos);
        binding.toolbar.buttonClose.setOnClickListener(view -> { onBackPressed(); });

        // Load the event list fragment
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.container, new MyEventsFragment ());
            fragmentTransaction.commit();
        }
    }

    /**
     * Creates the detail fragment with no arguments; the fragment reads the selection from the
     * view model, which the calling observer has already set. The back stack entry lets back, the
     * close button and the fragment's onBackPressed after a booking return to the list.
     */
    public void goToEventDetail() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container, new EventDetailFragment ());
        fragmentTransaction.addToBackStack("EventDetail");
        fragmentTransaction.commit();
    }
}
