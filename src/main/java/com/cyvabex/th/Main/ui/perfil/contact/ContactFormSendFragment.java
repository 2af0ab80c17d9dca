/*
 * Displays the ticket number once the view model holds a ticket and offers a single button that
 * navigates to the profile screen.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.R;

/**
 * Confirmation screen shown after a ticket is created. It reads the ticket from the
 * activity-scoped ContactFragmentViewModel that the form filled before navigating.
 */
public class ContactFormSendFragment extends Fragment {
    public NavigationActivity activity;
    public TextView messageView;
    public Button sendButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_form_send, container, false);
        messageView = view.findViewById(R.id.textView20);

        activity = (NavigationActivity) getActivity();
        sendButton = view.findViewById(R.id.buttonAction);

        // View model scoped to the activity, shared by the contact screens
        ContactFragmentViewModel viewModel = new ViewModelProvider(getActivity()).get(ContactFragmentViewModel.class);
        // Observed with the view lifecycle so updates stop when the view is destroyed; a null
        // ticket leaves the default text, and id 1234 shows as "NO. TICKET: 1234".
        viewModel.getTicket().observe(getViewLifecycleOwner(), ticket -> {
            if (ticket != null) {
                messageView.setText("NO. TICKET: " + ticket.getId());
            }
        });
        // Goes straight to the profile destination through the activity's NavController, using the
        // action defined from this screen.
        sendButton.setOnClickListener(v -> activity.navController.navigate(R.id.action_contactFormSendFragment_to_navigation_perfil));
        return view;
    }
}
