package com.cyvabex.app.Main.ui.perfil.contact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import unnamed.ButtonClickListener3;
import unnamed.ContactViewModel;
import unnamed.ResultDispatcher;
import unnamed.ck0;
import unnamed.co7;
import unnamed.h59;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.tk4;
import unnamed.vd;

/**
 * Confirmation screen shown after a ticket is created. It reads the ticket from the
 * activity-scoped ContactViewModel that the form filled before navigating.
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
        FragmentActivity fragmentActivity = getActivity();
        j59 viewModelStore = fragmentActivity.getViewModelStore();
        h59 viewModelFactory = fragmentActivity.getDefaultViewModelProviderFactory();
        kk1 creationExtras = ck0.f(fragmentActivity, viewModelStore, viewModelFactory);
        co7 provider = new co7(viewModelStore, viewModelFactory, creationExtras);
        tk4 modelClass = l17.a.b(ContactViewModel.class);
        String qualifiedName = modelClass.a();
        if (qualifiedName == null) {
            vd.f("Local and anonymous classes can not be ViewModels");
            return null;
        }
        ContactViewModel viewModel = (ContactViewModel) provider.x(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        // Registered with the view lifecycle owner, so the observer is tied to this view rather
        // than to the fragment instance.
        viewModel.ticketData.e(getViewLifecycleOwner(), new ResultDispatcher(3, this));
        sendButton.setOnClickListener(new ButtonClickListener3(9, this));
        return view;
    }
}
