/*
 * Inflates the grid banner layout, requires its list_cuadricula RecyclerView, and wraps the root
 * and list in a TaggedHolder2 binding. With an attached activity, it fetches the ItemListener view
 * model from the activity's store. For a non-empty homebanner_id argument read in onCreate, it
 * requests the banners for that id, passing the view lifecycle owner and a ResultDispatcher2 that
 * holds this fragment. If the list is missing, onCreateView calls Checks.fail and returns null.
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

import com.cyvabex.gs.R;

import unnamed.Checks;
import unnamed.ItemListener;
import unnamed.ResultDispatcher2;
import unnamed.TaggedHolder2;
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
 * A simple {@link Fragment} subclass.
 */
public class GridBannerSliderFragment extends Fragment {

    public String homeBannerId;
    /**
     * Set once the list is found. Its root is the view that onCreateView returns.
     */
    public TaggedHolder2 binding;


    public ItemListener viewModel;

    public GridBannerSliderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            homeBannerId = getArguments().getString("homebanner_id");
            homeBannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grid_banner_slider, null, false);
        // Only one view is required here, so the failure message can only name list_cuadricula.
        RecyclerView listCuadricula = (RecyclerView) gka.b(view, R.id.list_cuadricula);
        if (listCuadricula != null) {
            binding = new TaggedHolder2((ConstraintLayout) view, listCuadricula, 8, false);
            // Without an activity, the binding is still returned, but no view model is fetched and
            // no request is made.
            if (getActivity() != null){
                FragmentActivity activity = getActivity();
                j59 viewModelStore = activity.getViewModelStore();
                h59 factory = activity.getDefaultViewModelProviderFactory();
                kk1 extras = ck0.f(activity, viewModelStore, factory);
                co7 provider = new co7(viewModelStore, factory, extras);
                tk4 modelClass = l17.a.b(ItemListener.class);
                String qualifiedName = modelClass.a();
                // A null qualified name returns null instead of the view, after calling vd.f with
                // the message.
                if (qualifiedName == null) {
                    vd.f("Local and anonymous classes can not be ViewModels");
                    return null;
                }
                // Same key construction and same activity store as the other fragments in this
                // package.
                viewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                // A missing or empty id skips the banner request, but the view is still returned.
                if (homeBannerId != null && !homeBannerId.isEmpty()){
                    viewModel.getBanners(homeBannerId).e(getViewLifecycleOwner(), new ResultDispatcher2(5, this));
                }
            }
            return (ConstraintLayout) binding.root;
        }
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.list_cuadricula)));
        return null;
    }
}
