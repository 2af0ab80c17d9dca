/*
 * Shows one home banner as a horizontal product slider. newInstance puts the banner id and a
 * column count into the arguments, onCreate reads them back, and onCreateView inflates the list
 * layout and gets the activity-scoped ItemListener shared with HomeFragment. It then observes
 * getHomeBanner(bannerId) with a BannerBinder tied to the view. isInStock is a static check on a
 * product's variants.
 */
package com.cyvabex.app.Main.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import com.cyvabex.th.MyTools;
import unnamed.BannerBinder;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.ErrorFactory;
import unnamed.ItemClickListener;
import unnamed.ItemData;
import unnamed.ItemListener;
import unnamed.KClassRef;
import unnamed.ProductOffer;
import unnamed.ProductSliderAdapter3;
import unnamed.SliderCallback;
import unnamed.VariantPrice;
import unnamed.co7;

/**
 * Implements SliderCallback and ItemClickListener. Item clicks do nothing, and add-to-bag is
 * delegated to MyTools.
 */
public class HorizontalBannerSliderFragment extends Fragment implements SliderCallback, ItemClickListener {
    public TextView titleView;
    public ItemListener viewModel;
    public String bannerId;
    public MyTools productSlider;
    public ProductSliderAdapter3 productAdapter3;
    public ArrayList<Product> products = new ArrayList<>();
    public NavigationActivity navigationActivity;
    public int columnCount = 1;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Returns true as soon as one non-null item has a non-empty price list whose first price
     * carries an offer with quantity above 0 and isAvailable() true. Later prices of an item are
     * never checked. For example, items [null, item with no prices, item whose first offer has
     * quantity 3 and is available] give true. A null product or null item list gives false.
     */
    public static boolean isInStock(Product product) {
        if (product == null || product.getItems() == null) {
            return false;
        }
        for (ItemData item : (List<ItemData>) product.getItems()) {
            if (item != null) {
                if (!(item.getPrices() == null || item.getPrices().isEmpty())) {
                    ProductOffer productOffer = ((VariantPrice) item.getPrices().get(0)).getOffer();
                    if (productOffer != null && productOffer.getQuantity() != null && productOffer.getQuantity().intValue() > 0 && productOffer.isAvailable()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final void onItemClick(Integer position) {
    }

    /**
     * The column count is always 1 here, and the banner id is stored under "homebanner_id", the
     * key onCreate reads.
     */
    public static HorizontalBannerSliderFragment newInstance(String homeBannerId) {
        HorizontalBannerSliderFragment fragment = new HorizontalBannerSliderFragment();
        Bundle args = new Bundle();
        args.putString("homebanner_id", homeBannerId);
        args.putInt("column-count", 1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With arguments present but no "column-count" key, getInt yields 0, not the field's
            // default of 1.
            this.columnCount = getArguments().getInt("column-count");
            this.bannerId = getArguments().getString("homebanner_id");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_horizontal_product_slider_list, container, false);
        this.titleView = (TextView) view.findViewById(R.id.title_on_top);
        // The product list and MyTools slider are recreated on every view creation, so nothing
        // carries over from an earlier view.
        this.products = new ArrayList<>();
        this.productSlider = new MyTools();
        if (getActivity() != null) {
            FragmentActivity activity = getActivity();
            ViewModelStore store = activity.getViewModelStore();
            ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
            CreationExtras extras = ErrorFactory.defaultCreationExtras(activity, store, factory);
            co7 provider = new co7(store, factory, extras);
            KClassRef modelClass = ClassReferences.factory.getKotlinClass(ItemListener.class);
            String modelClassName = modelClass.getQualifiedName();
            if (modelClassName == null) {
                Checks2.throwIllegalArgument("Local and anonymous classes can not be ViewModels");
                return null;
            }
            // Uses the same activity store and default key as HomeFragment, so both fragments work
            // on one ItemListener instance.
            this.viewModel = (ItemListener) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(modelClassName));
        }
        RecyclerView recyclerViewProductSlider = (RecyclerView) view.findViewById(R.id.list);
        this.navigationActivity = (NavigationActivity) getActivity();
        // bannerId is set only from the arguments. A missing or empty id skips loading the banner.
        if (this.bannerId != null && !this.bannerId.isEmpty()) {
            ItemListener itemListener = this.viewModel;
            // The observer is tied to this fragment's view. It is removed when the view is
            // destroyed.
            itemListener.getHomeBanner(this.bannerId).e(getViewLifecycleOwner(), new BannerBinder(this, view, 0));
        }
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.handler.postDelayed(null, 2000L);
    }

    @Override
    public final void onAddToBag() {
        // Hands the add-to-bag flow to MyTools with the hosting NavigationActivity, which is set
        // in onCreateView.
        MyTools.startAddToBagForResult(this.navigationActivity);
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.handler.removeCallbacks(null);
    }
}
