/*
 * Inflates the expandable banner layout, requires its main floating button and its menu list to be
 * present, and wraps the root in a DeviceInfo binding. With an attached activity, it fetches the
 * ItemListener view model from the activity's store. When the homebanner_id argument read in
 * onCreate is non-empty, it requests banners for that id, passing the activity as owner and a new
 * BannerObserver for the result. A missing required view leads to Checks.fail and a null return.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvabex.gs.R;

import unnamed.BannerObserver;
import unnamed.Checks;
import unnamed.DeviceInfo;
import unnamed.ItemListener;
import unnamed.ck0;
import unnamed.co7;
import unnamed.gka;
import unnamed.h59;
import unnamed.j59;
import unnamed.kk1;
import unnamed.l17;
import unnamed.tk4;
import unnamed.vd;

/**
 * A fragment representing a list of Items.
 */
public class ExpandableBannerFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;
    private static final String ARG_COLUMN_COUNT = "column-count";

    public String homeBannerId;
    /**
     * Built from the root layout alone. The two looked-up views are only checked for presence and
     * are not passed to it.
     */
    public DeviceInfo binding;
    public ItemListener viewModel;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ExpandableBannerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getInt(ARG_COLUMN_COUNT);
            homeBannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with getLayoutInflater() instead of the inflater parameter, and with no parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_expandable_banner, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.fabMain;
        // missingId is set before each lookup so that the failure message names the first absent
        // view, either fabMain or recyclerMenu.
        if ((FloatingActionButton) gka.b(view, R.id.fabMain) != null) {
            missingId = R.id.recyclerMenu;
            if ((RecyclerView) gka.b(view, R.id.recyclerMenu) != null) {
                binding = new DeviceInfo(26, (ConstraintLayout) view);
                // Without an activity, the binding is still returned, but no view model is fetched
                // and no banners are requested.
                if (getActivity() != null){
                    FragmentActivity activity = getActivity();
                    j59 viewModelStore = activity.getViewModelStore();
                    h59 factory = activity.getDefaultViewModelProviderFactory();
                    kk1 extras = ck0.f(activity, viewModelStore, factory);
                    co7 provider = new co7(viewModelStore, factory, extras);
                    tk4 modelClass = l17.a.b(ItemListener.class);
                    String qualifiedName = modelClass.a();
                    // A null qualified name returns null instead of the view, after calling vd.f
                    // with the message.
                    if (qualifiedName == null) {
                        vd.f("Local and anonymous classes can not be ViewModels");
                        return null;
                    }
                    viewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    if (!homeBannerId.isEmpty()) {
                        // The owner passed here is the activity, not the fragment's view lifecycle
                        // owner that the sibling banner fragments pass.
                        viewModel.getBanners(homeBannerId).e(getActivity(), new BannerObserver());
                    }
                }
                return (ConstraintLayout) binding.root;
            }
        }
        // Reached only when one of the two lookups returned null.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }
}
