/*
 * Shows a single image banner whose layout depends on its height and alignment. createInstance
 * packs the banner id, alignment and height into arguments, and onCreate reads them back.
 * onCreateView chooses the layout, gets the ClickCallback view model from the host activity's
 * store, and observes the banner through a BannerBinder on the image view. The whole banner view
 * gets a ButtonClickListener3 as its click handler. The argument keys written in createInstance
 * and read in onCreate must stay identical.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import unnamed.BannerBinder;
import unnamed.ButtonClickListener3;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

public class StaticBannerFragment extends Fragment {
    public String bannerId;
    public String alignContent;
    public String heightSize;
    public ClickCallback viewModel;
    public HomeBanner banner;

    public StaticBannerFragment() {
    }

    /**
     * Builds the fragment with exactly the keys onCreate reads; a null argument is stored as null.
     */
    public static StaticBannerFragment createInstance(String bannerId, String alignContent, String heightSize) {
        StaticBannerFragment fragment = new StaticBannerFragment();
        Bundle args = new Bundle();
        args.putString("homebanner_id", bannerId);
        args.putString("aligncontent", alignContent);
        args.putString("heightsize", heightSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;

        try {
            // Height decides first: "md" and "lg" always use the centred layouts, and alignment
            // matters only for other heights.
            switch (heightSize) {
                case "md":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
                    break;
                case "lg":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_large, container, false);
                    break;
                // Any other height, such as "sm", picks a small layout by alignment, using the
                // centred one for values other than "left" and "right".
                default:
                    switch (alignContent) {
                        case "left":
                            view = inflater.inflate(R.layout.fragment_static_banner_left_small, container, false);
                            break;
                        case "right":
                            view = inflater.inflate(R.layout.fragment_static_banner_right_small, container, false);
                            break;
                        default:
                            view = inflater.inflate(R.layout.fragment_static_banner_center_small, container, false);
                            break;
                    }
                    break;
            }
        } catch (Exception e) {
            view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
        }

        // The image view is handed to the banner binder, so every layout variant has to provide
        // R.id.image.
        ImageView imageView = view.findViewById(R.id.image);

        // Needs an attached activity, since its store and factory are read directly.
        FragmentActivity activity = getActivity();
        ViewModelStore viewModelStore = activity.getViewModelStore();
        ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
        CreationExtras defaultCreationExtras = CreationExtrasProvider.create(activity, viewModelStore, factory);
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
        KClassRef viewModelClass = ClassReferences.factory.getOrCreateKotlinClass(ClickCallback.class);
        String className = viewModelClass.getQualifiedName();
        if (className == null) {
            ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
            return null;
        }
        viewModel = (ClickCallback) viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        // A missing or empty id skips loading the banner.
        if (bannerId != null && !bannerId.isEmpty()) {
            // A missing or empty id skips this observer, and the layout is shown without banner
            // data.
            viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new BannerBinder(this, imageView,2));
        }

        // Clicks anywhere on the banner view go to this listener.
        view.setOnClickListener(new ButtonClickListener3(29,this));

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            bannerId = requireArguments().getString("homebanner_id");
            alignContent = requireArguments().getString("aligncontent");
            heightSize = requireArguments().getString("heightsize");
        }
    }
}
