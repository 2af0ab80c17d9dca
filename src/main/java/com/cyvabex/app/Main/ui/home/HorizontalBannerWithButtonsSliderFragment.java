/*
 * Builds a horizontal banner slider view. onCreate reads the banner id and column count from the
 * arguments. onCreateView then inflates the list layout, gets a ClickCallback view model from the
 * host activity's store and, when an id is present, observes that banner's data with a
 * BannerBinder over the inflated view. Add-to-bag actions are routed through MyTools with the host
 * NavigationActivity. onCreate runs before onCreateView in the fragment lifecycle, which is why
 * bannerId is already filled when the view step reads it.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.gs.R;

import com.cyvabex.th.MyTools;
import unnamed.BannerActionListener;
import unnamed.BannerBinder;
import unnamed.ClassReferences;
import unnamed.ClickCallback;
import unnamed.CreationExtras;
import unnamed.CreationExtrasProvider;
import unnamed.ErrorFactory;
import unnamed.ItemClickListener;
import unnamed.KClassRef;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;
import unnamed.ViewModelStore;

public class HorizontalBannerWithButtonsSliderFragment extends Fragment implements BannerActionListener, ItemClickListener {
    /**
     * Stays 1 when the fragment has no arguments; with arguments but no "column-count" key,
     * Bundle.getInt gives 0.
     */
    public int columnCount = 1;
    public String bannerId;
    public ClickCallback viewModel;
    public MyTools navigationHelper;
    public NavigationActivity navigationActivity;
    public TextView titleText;

    public HorizontalBannerWithButtonsSliderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container, false);
        titleText = view.findViewById(R.id.title_on_top);
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore viewModelStore = activity.getViewModelStore();
            ViewModelFactory factory = activity.getDefaultViewModelProviderFactory();
            // The provider is built on the activity's store, not the fragment's, so the view model
            // is scoped to the host activity rather than to this fragment.
            CreationExtras defaultCreationExtras = CreationExtrasProvider.create(activity, viewModelStore, factory);
            ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras);
            KClassRef viewModelClass = ClassReferences.factory.getOrCreateKotlinClass(ClickCallback.class);
            String className = viewModelClass.getQualifiedName();
            // A class with no qualified name cannot form the lookup key, so no view is created and
            // onCreateView returns null.
            if (className == null) {
                ErrorFactory.fail("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // The key is the fixed prefix plus the qualified class name, so any caller asking the
            // same store for the same class builds an identical key.
            ClickCallback clickCallbackViewModel = (ClickCallback) viewModelProvider.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));
            viewModel = clickCallbackViewModel;
        }
        // The cast needs the host to be a NavigationActivity; onAddToBag passes this reference on.
        navigationActivity = (NavigationActivity) getActivity();
        navigationHelper = new MyTools();
        // bannerId is only set in onCreate when arguments exist. A missing or empty id leaves the
        // view without banner data.
        if (bannerId != null && !bannerId.isEmpty()) {
            // The observer is bound to the fragment's view lifecycle, so updates keep arriving for
            // as long as this view lives.
            viewModel.getBanner(bannerId).observe(getViewLifecycleOwner(), new BannerBinder(this, view,1));
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = requireArguments().getInt("column-count");
            bannerId = requireArguments().getString("homebanner_id");
        }
    }

    @Override
    public void onAddToBag() {
        // Relies on onCreateView having run, since navigationHelper and navigationActivity are
        // both set only there.
        navigationHelper.startAddToBagForResult(navigationActivity);
    }

    @Override
    public void onItemClick(Integer bundle) {
    }

}
