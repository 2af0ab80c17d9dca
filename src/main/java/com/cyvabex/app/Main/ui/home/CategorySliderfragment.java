/*
 * Inflates the category slider layout, checks that its four required child views exist, and wraps
 * them in a CategorySliderBinding. When an activity is attached, it fetches the ItemListener view
 * model from the activity's store. If a non-empty homebanner_id argument was read in onCreate, it
 * requests banners for that id and routes the result to a ResultDispatcher bound to this
 * fragment's view lifecycle. onCreate must run first so that homeBannerId is set before
 * onCreateView reads it. If a view is missing, onCreateView calls Checks.fail and returns null.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import unnamed.CategorySliderBinding;
import unnamed.Checks;
import unnamed.ItemListener;
import unnamed.ResultDispatcher;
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
public class CategorySliderfragment extends Fragment {

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Read from the homebanner_id argument in onCreate. It is null when the fragment has no
     * arguments.
     */
    public String homeBannerId;
    public ItemListener viewModel;
    /**
     * Set only when all four views are found. Its root is the view that onCreateView returns.
     */
    public CategorySliderBinding binding;
    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CategorySliderfragment(){}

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
        // Inflated without a parent, so layout params from a parent are not applied to the root.
        View view = inflater.inflate(R.layout.fragment_category_sliderfragment, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.list_categoria;
        RecyclerView listCategoria = (RecyclerView) gka.b(view, R.id.list_categoria);
        if (listCategoria != null) {
            // Before each lookup, missingId is advanced to that lookup's id, so the failure
            // message names the first absent view. For example, a missing title_preferencias
            // leaves missingId at R.id.title_preferencias.
            missingId = R.id.title_on_top_categorias;
            TextView titleOnTopCategorias = (TextView) gka.b(view, R.id.title_on_top_categorias);
            if (titleOnTopCategorias != null) {
                missingId = R.id.title_preferencias;
                TextView titlePreferencias = (TextView) gka.b(view, R.id.title_preferencias);
                if (titlePreferencias != null) {
                    missingId = R.id.title_ver_todo;
                    TextView titleVerTodo = (TextView) gka.b(view, R.id.title_ver_todo);
                    if (titleVerTodo != null) {
                        binding = new CategorySliderBinding((ConstraintLayout) view, listCategoria, titleOnTopCategorias, titlePreferencias, titleVerTodo, 7);
                        // The binding is built before this check, so the view is returned even
                        // when no activity is attached. In that case no view model is fetched and
                        // no request is made.
                        if (getActivity() != null){
                            FragmentActivity activity = getActivity();
                            j59 viewModelStore = activity.getViewModelStore();
                            h59 factory = activity.getDefaultViewModelProviderFactory();
                            kk1 extras = ck0.f(activity, viewModelStore, factory);
                            co7 provider = new co7(viewModelStore, factory, extras);
                            tk4 modelClass = l17.a.b(ItemListener.class);
                            String qualifiedName = modelClass.a();
                            // A null qualified name returns null instead of the view, after
                            // calling vd.f with the message.
                            if (qualifiedName == null) {
                                vd.f("Local and anonymous classes can not be ViewModels");
                                return null;
                            }
                            // Same key construction and same activity store as the other fragments
                            // in this package.
                            viewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                            // A missing or empty id skips the banner request, but the view is
                            // still returned.
                            if (homeBannerId != null && !homeBannerId.isEmpty()){
                                // Results go to a ResultDispatcher that holds this fragment, with
                                // the fragment's view lifecycle owner passed as the first argument.
                                viewModel.getBanners(homeBannerId).e(getViewLifecycleOwner(), new ResultDispatcher(1, this));
                            }
                        }
                        return (ConstraintLayout) binding.root;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null. The resource name of the id
        // recorded in missingId is appended to the message.
        Checks.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        return null;
    }


}
