/*
 * Builds a video banner view that holds both a VideoView and a YouTube player view. onCreateView
 * checks that both exist and wraps them in a NewsBinding. With an activity and a banner id
 * present, it observes the banner through a ResultDispatcher2 tied to this fragment. onCreate
 * supplies the banner id from the arguments before that.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.cyvabex.gs.R;

import unnamed.Checks;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.ErrorFactory;
import unnamed.KClassRef;
import unnamed.NewsBinding;
import unnamed.ResultDispatcher2;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

public class VideoWithButtonsBannerFragment extends Fragment {
    public String bannerId;
    public String unusedText;
    public ClickCallback viewModel;
    /**
     * Set only when both video views are found; holds the root that onCreateView returns.
     */
    public NewsBinding binding;

    public VideoWithButtonsBannerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through the fragment's own inflater with no parent, so the container passed in
        // plays no part. The root's layout attributes are not turned into parent-specific layout
        // parameters here.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_with_buttons_banner, (ViewGroup) null, false);

        // missingId follows each lookup, so the error names the first missing view: no video view
        // reports video, and a video view without the player reports youtubePlayerView.
        int missingId = R.id.video;
        VideoView video = (VideoView) ViewFinder.findChildViewById(view, R.id.video);
        if (video != null) {
            missingId = R.id.youtubePlayerView;
            YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewFinder.findChildViewById(view, R.id.youtubePlayerView);
            if (youtubePlayerView != null) {
                // The root must be a LinearLayout, as both this cast and the return assume.
                binding = new NewsBinding(false, (LinearLayout) view, video, youtubePlayerView);

                // Without an activity the view is still returned, but no view model or observer is
                // set up.
                if (getActivity() != null) {
                    FragmentActivity activity = getActivity();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras defaultCreationExtras = CreationExtrasProvider.create(activity, viewModelStore, factory);
                    ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
                    KClassRef viewModelClass = ClassReferences.factory.getOrCreateKotlinClass(ClickCallback.class);
                    String className = viewModelClass.getQualifiedName();
                    if (className == null) {
                        // No qualified name means no lookup key, and no view is returned.
                        ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    viewModel = (ClickCallback) viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

                    // A missing or empty id skips loading the banner.
                    if(bannerId != null && !bannerId.isEmpty()) {
                        // The observer is bound to the fragment view lifecycle.
                        viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new ResultDispatcher2(12,this));
                    }
                }

                return (LinearLayout) binding.root;
            }
        }
        // Reached only when one of the two required views is missing.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null) {
            getArguments().getInt("column-count");
            // Null without a "homebanner_id" entry, which skips the observer.
            bannerId = getArguments().getString("homebanner_id");
        }
    }
}
