/*
 * Builds a bank-offer banner view. onCreate reads the banner id from the arguments. onCreateView
 * inflates the layout, finds the header, offer text and offer list, and gets the ClickCallback
 * view model from the host activity's store. It then observes the banner through a
 * ResultDispatcher2 created with this fragment. As a TermsClickListener, the fragment opens the
 * terms and conditions screen when asked.
 */
package com.cyvabex.app.Main.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Landing.TermsAndConditionsActivity;
import com.cyvabex.gs.R;

import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.ResultDispatcher2;
import unnamed.TermsClickListener;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

public class SliderBannerBankFragment extends Fragment implements TermsClickListener {
    /**
     * Null when the fragment has no arguments or no "homebanner_id" entry; nothing is observed
     * then.
     */
    public String bannerId;
    public ClickCallback viewModel;
    public ConstraintLayout header;
    public TextView offerText;
    public RecyclerView offersList;

    public SliderBannerBankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slider_banner_bank, container, false);

        header = view.findViewById(R.id.ClHeader);
        offerText = view.findViewById(R.id.tvOfert);
        offersList = view.findViewById(R.id.rvOffers);

        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
            // Built on the host activity's store, so the view model is scoped to the activity
            // rather than to this fragment.
            CreationExtras defaultCreationExtras = CreationExtrasProvider.create(activity, viewModelStore, factory);
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
            KClassRef viewModelClass = ClassReferences.factory.getOrCreateKotlinClass(ClickCallback.class);
            String className = viewModelClass.getQualifiedName();
            // Without a qualified name no key can be built, and no view is returned.
            if (className == null) {
                ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            viewModel = (ClickCallback) viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
        }

        // Also needs a view model, which stays null when the fragment had no activity at
        // inflation.
        if(bannerId != null && !bannerId.isEmpty() && viewModel != null) {
            // The observer is bound to this fragment's view lifecycle.
            viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new ResultDispatcher2(9, this));
        }

        return view;
    }

    @Override
    public void onTermsClick() {
        // requireContext throws if the fragment is no longer attached, so this must run while it
        // is.
        Intent intent = new Intent(requireContext(), TermsAndConditionsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerId = requireArguments().getString("homebanner_id");
        }
    }
}
