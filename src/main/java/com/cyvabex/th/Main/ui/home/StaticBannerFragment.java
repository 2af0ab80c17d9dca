/*
 * Shows one banner image inside a layout chosen from the height and alignment strings, and reports
 * taps to a HomeViewModel shared with the hosting activity. newInstance stores the banner id,
 * alignment and height in the arguments bundle, and onCreate reads them back. onCreateView then
 * picks the layout through getView, observes the banner for the id, and loads the first item's
 * image with Glide. A tap passes the last banner received to the view model; that value is null
 * until a banner with at least one item has arrived.
 */
package com.cyvabex.th.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.HomePage.HomeBanner;

public class StaticBannerFragment extends Fragment {

    private String bannerId;
    private String alignContent;
    private String heightSize;

    /**
     * Bundle keys shared by newInstance and onCreate; both sides must use the same constant or the
     * value reads back as null.
     */
    private static final String HOME_BANNER_ID = "homebanner_id";
    private static final String ALIGN_CONTENT = "aligncontent";
    private static final String HEIGHT_SIZE = "heightsize";

    private String mParam1;
    private String mParam2;

    private HomeViewModel viewModel;
    private LinearLayout baseLayout;
    /**
     * Set only by the observer when a banner with a non-empty item list arrives, so a tap before
     * that sends null to the view model.
     */
    private HomeBanner homeBanner;

    public StaticBannerFragment() {
        // Required empty public constructor
    }

    public static StaticBannerFragment newInstance(String bannerId, String alignContent, String heightSize) {
        StaticBannerFragment fragment = new StaticBannerFragment();
        Bundle args = new Bundle();
        args.putString(HOME_BANNER_ID, bannerId);
        args.putString(ALIGN_CONTENT, alignContent);
        args.putString(HEIGHT_SIZE, heightSize);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the bare constructor; the three
        // fields then stay null and getView falls back to the medium center layout.
        if (getArguments() != null) {
            bannerId = getArguments().getString(HOME_BANNER_ID);
            alignContent = getArguments().getString(ALIGN_CONTENT);
            heightSize = getArguments().getString(HEIGHT_SIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = getView(inflater, container);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);

        // Scoped to the activity, so this instance outlives the fragment's view and is shared with
        // anything else in that activity that requests HomeViewModel.
        viewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        // With a null or empty id no observer is registered and the image stays as the layout
        // defines it.
        if (bannerId != null && !bannerId.isEmpty()) {

            // The view lifecycle owner removes this observer when the view is destroyed, so a
            // recreated view does not stack a second observer.
            viewModel.getHomeBannerById(bannerId).observe(getViewLifecycleOwner(), new Observer<HomeBanner>() {
                @Override
                public void onChanged(HomeBanner bannerRecibido) {
                    // Guards the get(0) below; a banner with a null or empty item list is ignored
                    // and homeBanner keeps its previous value.
                    if (bannerRecibido != null && bannerRecibido.getItems() != null
                            && !bannerRecibido.getItems().isEmpty()) {
                        homeBanner = bannerRecibido;
                        Glide.with(getActivity())
                                .load(bannerRecibido.getItems().get(0).getFileUrl())
                                .centerCrop()
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(imageView);
                    }
                }
            });

        }

        // The listener sits on the root view, so a tap anywhere in the banner selects it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setSelectedHomeBanner(homeBanner);
            }
        });

        return view;
    }

    /**
     * Height takes precedence: "lg" gives the large center layout and "md" the medium one. Any
     * other height falls to the alignment, so "sm" with "right" gives the right small layout, and
     * an unknown alignment gives center small. A switch on a null string throws
     * NullPointerException, so a null height, or a null alignment with a non-lg/md height, lands
     * in the catch and inflates the medium center layout.
     */
    public View getView(LayoutInflater inflater, ViewGroup container) {
        View view;
        try {
            switch (heightSize) {
                case "lg":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_large, container, false);
                    break;
                case "md":
                    view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
                    break;
                default:
                    switch (alignContent) {
                        case "center":
                            view = inflater.inflate(R.layout.fragment_static_banner_center_small, container, false);
                            break;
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
            // Fallback for any exception in the selection, including the null-string switch case.
            view = inflater.inflate(R.layout.fragment_static_banner_center_medium, container, false);
        }

        return view;
    }
}
