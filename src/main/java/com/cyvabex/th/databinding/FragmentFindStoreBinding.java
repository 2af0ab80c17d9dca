/*
 * Gives typed references to the views of the fragment_find_store layout, so callers can use them
 * without repeated id lookups. Callers get an instance through inflate, which inflates the layout
 * and optionally attaches it to a parent, or through bind on a root that is already inflated. Both
 * paths end in bind. bind looks up every child view by id in a fixed order and stops at the first
 * missing one, throwing a NullPointerException that names that id. A returned instance therefore
 * has every field non-null. The root must be a FrameLayout, because bind casts it to that class
 * once all lookups succeed.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.cyvabex.th.R;

public final class FragmentFindStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed FrameLayout because bind casts
   * the given root to that class before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout LLTVBotton;

  @NonNull
  public final ConstraintLayout LLTVTop;

  @NonNull
  public final Button btnComollegar;

  @NonNull
  public final Button btnCurrentLocation;

  @NonNull
  public final Button btnModoListStores;

  @NonNull
  public final ConstraintLayout clDetailStore;

  @NonNull
  public final ConstraintLayout clLocation;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final ConstraintLayout clStores;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView icClose;

  @NonNull
  public final ImageView imgProductDetail;

  @NonNull
  public final SpinKitView loader;

  /**
   * Bound to the layout id name_store. Fields for underscored ids take the camelCase form of the
   * id, so search the layout XML by the underscored name, as with the product_ and store_ fields
   * below.
   */
  @NonNull
  public final TextView nameStore;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productSizes;

  @NonNull
  public final TextView productSizesBotton;

  @NonNull
  public final TextView productSizesText;

  @NonNull
  public final TextView productSizesTxt;

  @NonNull
  public final TextView productSku;

  @NonNull
  public final TextView productSkuTxt;

  @NonNull
  public final TextView productStock;

  @NonNull
  public final TextView productStockNumber;

  /**
   * The binding only finds the RecyclerViews and sets no adapter or layout manager on them.
   * Callers must supply both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvSizes;

  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final RecyclerView rvStores;

  @NonNull
  public final TextView storeCol;

  @NonNull
  public final TextView storeHoursFind;

  @NonNull
  public final TextView storePhone;

  @NonNull
  public final TextView storePhoneFind;

  @NonNull
  public final TextView storePostal;

  @NonNull
  public final TextView storePostalCode;

  @NonNull
  public final TextView storeState;

  @NonNull
  public final TextView storeStreet;

  @NonNull
  public final TextView storeTimes;

  @NonNull
  public final TextView textInventario;

  @NonNull
  public final ConstraintLayout topNav;

  @NonNull
  public final TextView tvQueTalla;

  @NonNull
  public final TextView tvSelectState;

  @NonNull
  public final TextView tvStores;

  /**
   * Typed only as View, so callers get no widget-specific methods from it without a cast.
   */
  @NonNull
  public final View view16;

  /**
   * Private, so bind is the only path to an instance, and every argument has passed bind's null
   * check before it reaches here. The constructor only stores references and inspects nothing.
   */
  private FragmentFindStoreBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout LLTVBotton, @NonNull ConstraintLayout LLTVTop,
      @NonNull Button btnComollegar, @NonNull Button btnCurrentLocation,
      @NonNull Button btnModoListStores, @NonNull ConstraintLayout clDetailStore,
      @NonNull ConstraintLayout clLocation, @NonNull ConstraintLayout clSize,
      @NonNull ConstraintLayout clStores, @NonNull ImageView icBack, @NonNull ImageView icClose,
      @NonNull ImageView imgProductDetail, @NonNull SpinKitView loader, @NonNull TextView nameStore,
      @NonNull ImageView productImage, @NonNull TextView productName, @NonNull TextView productSizes,
      @NonNull TextView productSizesBotton, @NonNull TextView productSizesText,
      @NonNull TextView productSizesTxt, @NonNull TextView productSku,
      @NonNull TextView productSkuTxt, @NonNull TextView productStock,
      @NonNull TextView productStockNumber, @NonNull RecyclerView rvSizes,
      @NonNull RecyclerView rvState, @NonNull RecyclerView rvStores, @NonNull TextView storeCol,
      @NonNull TextView storeHoursFind, @NonNull TextView storePhone,
      @NonNull TextView storePhoneFind, @NonNull TextView storePostal,
      @NonNull TextView storePostalCode, @NonNull TextView storeState,
      @NonNull TextView storeStreet, @NonNull TextView storeTimes, @NonNull TextView textInventario,
      @NonNull ConstraintLayout topNav, @NonNull TextView tvQueTalla,
      @NonNull TextView tvSelectState, @NonNull TextView tvStores, @NonNull View view16) {
    this.rootView = rootView;
    this.LLTVBotton = LLTVBotton;
    this.LLTVTop = LLTVTop;
    this.btnComollegar = btnComollegar;
    this.btnCurrentLocation = btnCurrentLocation;
    this.btnModoListStores = btnModoListStores;
    this.clDetailStore = clDetailStore;
    this.clLocation = clLocation;
    this.clSize = clSize;
    this.clStores = clStores;
    this.icBack = icBack;
    this.icClose = icClose;
    this.imgProductDetail = imgProductDetail;
    this.loader = loader;
    this.nameStore = nameStore;
    this.productImage = productImage;
    this.productName = productName;
    this.productSizes = productSizes;
    this.productSizesBotton = productSizesBotton;
    this.productSizesText = productSizesText;
    this.productSizesTxt = productSizesTxt;
    this.productSku = productSku;
    this.productSkuTxt = productSkuTxt;
    this.productStock = productStock;
    this.productStockNumber = productStockNumber;
    this.rvSizes = rvSizes;
    this.rvState = rvState;
    this.rvStores = rvStores;
    this.storeCol = storeCol;
    this.storeHoursFind = storeHoursFind;
    this.storePhone = storePhone;
    this.storePhoneFind = storePhoneFind;
    this.storePostal = storePostal;
    this.storePostalCode = storePostalCode;
    this.storeState = storeState;
    this.storeStreet = storeStreet;
    this.storeTimes = storeTimes;
    this.textInventario = textInventario;
    this.topNav = topNav;
    this.tvQueTalla = tvQueTalla;
    this.tvSelectState = tvSelectState;
    this.tvStores = tvStores;
    this.view16 = view16;
  }

  /**
   * The covariant FrameLayout return type lets callers use FrameLayout methods on the root without
   * casting the ViewBinding result.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from. The layout_
   * attributes on the layout's root element are then not applied, and the view is left unattached.
   */
  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentFindStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the new root itself rather than the parent. A
    // non-null parent still supplies matching layout params for it.
    View root = inflater.inflate(R.layout.fragment_find_store, parent, false);
    // Attaching by hand after inflation keeps the returned view the layout root. If inflate had
    // attached it, inflate would return the parent, and bind would search and cast the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching. If an id is missing, the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id below; findViewById also checks the view itself.
   * On the first missing id it throws NullPointerException. If every id is found but rootView is
   * not a FrameLayout, the cast throws ClassCastException.
   */
  @NonNull
  public static FragmentFindStoreBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was missing, and
    // the error path reads it from here.
    int id;
    // Labelled block: any break skips the return and lands on the error path after the block, so
    // one throw site serves every lookup.
    missingId: {
      // Each id is assigned before its lookup. If a lookup ran before its assignment, a failure
      // would report the previous id instead.
      id = R.id.LLTVBotton;
      ConstraintLayout LLTVBotton = rootView.findViewById(id);
      if (LLTVBotton == null) {
        break missingId;
      }

      id = R.id.LLTVTop;
      ConstraintLayout LLTVTop = rootView.findViewById(id);
      if (LLTVTop == null) {
        break missingId;
      }

      id = R.id.btnComollegar;
      Button btnComollegar = rootView.findViewById(id);
      if (btnComollegar == null) {
        break missingId;
      }

      id = R.id.btnCurrentLocation;
      Button btnCurrentLocation = rootView.findViewById(id);
      if (btnCurrentLocation == null) {
        break missingId;
      }

      id = R.id.btnModoListStores;
      Button btnModoListStores = rootView.findViewById(id);
      if (btnModoListStores == null) {
        break missingId;
      }

      id = R.id.clDetailStore;
      ConstraintLayout clDetailStore = rootView.findViewById(id);
      if (clDetailStore == null) {
        break missingId;
      }

      id = R.id.clLocation;
      ConstraintLayout clLocation = rootView.findViewById(id);
      if (clLocation == null) {
        break missingId;
      }

      id = R.id.clSize;
      ConstraintLayout clSize = rootView.findViewById(id);
      if (clSize == null) {
        break missingId;
      }

      id = R.id.clStores;
      ConstraintLayout clStores = rootView.findViewById(id);
      if (clStores == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.icClose;
      ImageView icClose = rootView.findViewById(id);
      if (icClose == null) {
        break missingId;
      }

      id = R.id.imgProductDetail;
      ImageView imgProductDetail = rootView.findViewById(id);
      if (imgProductDetail == null) {
        break missingId;
      }

      id = R.id.loader;
      SpinKitView loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.name_store;
      TextView nameStore = rootView.findViewById(id);
      if (nameStore == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_sizes;
      TextView productSizes = rootView.findViewById(id);
      if (productSizes == null) {
        break missingId;
      }

      id = R.id.product_sizes_botton;
      TextView productSizesBotton = rootView.findViewById(id);
      if (productSizesBotton == null) {
        break missingId;
      }

      id = R.id.product_sizes_text;
      TextView productSizesText = rootView.findViewById(id);
      if (productSizesText == null) {
        break missingId;
      }

      id = R.id.product_sizes_txt;
      TextView productSizesTxt = rootView.findViewById(id);
      if (productSizesTxt == null) {
        break missingId;
      }

      id = R.id.product_sku;
      TextView productSku = rootView.findViewById(id);
      if (productSku == null) {
        break missingId;
      }

      id = R.id.product_sku_txt;
      TextView productSkuTxt = rootView.findViewById(id);
      if (productSkuTxt == null) {
        break missingId;
      }

      id = R.id.product_stock;
      TextView productStock = rootView.findViewById(id);
      if (productStock == null) {
        break missingId;
      }

      id = R.id.product_stock_number;
      TextView productStockNumber = rootView.findViewById(id);
      if (productStockNumber == null) {
        break missingId;
      }

      id = R.id.rvSizes;
      RecyclerView rvSizes = rootView.findViewById(id);
      if (rvSizes == null) {
        break missingId;
      }

      id = R.id.rvState;
      RecyclerView rvState = rootView.findViewById(id);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.rvStores;
      RecyclerView rvStores = rootView.findViewById(id);
      if (rvStores == null) {
        break missingId;
      }

      id = R.id.store_col;
      TextView storeCol = rootView.findViewById(id);
      if (storeCol == null) {
        break missingId;
      }

      id = R.id.store_hours_find;
      TextView storeHoursFind = rootView.findViewById(id);
      if (storeHoursFind == null) {
        break missingId;
      }

      id = R.id.store_phone;
      TextView storePhone = rootView.findViewById(id);
      if (storePhone == null) {
        break missingId;
      }

      id = R.id.store_phone_find;
      TextView storePhoneFind = rootView.findViewById(id);
      if (storePhoneFind == null) {
        break missingId;
      }

      id = R.id.store_postal;
      TextView storePostal = rootView.findViewById(id);
      if (storePostal == null) {
        break missingId;
      }

      id = R.id.store_postal_code;
      TextView storePostalCode = rootView.findViewById(id);
      if (storePostalCode == null) {
        break missingId;
      }

      id = R.id.store_state;
      TextView storeState = rootView.findViewById(id);
      if (storeState == null) {
        break missingId;
      }

      id = R.id.store_street;
      TextView storeStreet = rootView.findViewById(id);
      if (storeStreet == null) {
        break missingId;
      }

      id = R.id.store_times;
      TextView storeTimes = rootView.findViewById(id);
      if (storeTimes == null) {
        break missingId;
      }

      id = R.id.text_inventario;
      TextView textInventario = rootView.findViewById(id);
      if (textInventario == null) {
        break missingId;
      }

      id = R.id.topNav;
      ConstraintLayout topNav = rootView.findViewById(id);
      if (topNav == null) {
        break missingId;
      }

      id = R.id.tvQueTalla;
      TextView tvQueTalla = rootView.findViewById(id);
      if (tvQueTalla == null) {
        break missingId;
      }

      id = R.id.tvSelectState;
      TextView tvSelectState = rootView.findViewById(id);
      if (tvSelectState == null) {
        break missingId;
      }

      id = R.id.tvStores;
      TextView tvStores = rootView.findViewById(id);
      if (tvStores == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all earlier ids were found under rootView.
      id = R.id.view16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to FrameLayout happens only here, after
      // all child checks.
      return new FragmentFindStoreBinding((FrameLayout) rootView, LLTVBotton, LLTVTop, btnComollegar,
          btnCurrentLocation, btnModoListStores, clDetailStore, clLocation, clSize, clStores,
          icBack, icClose, imgProductDetail, loader, nameStore, productImage, productName,
          productSizes, productSizesBotton, productSizesText, productSizesTxt, productSku,
          productSkuTxt, productStock, productStockNumber, rvSizes, rvState, rvStores, storeCol,
          storeHoursFind, storePhone, storePhoneFind, storePostal, storePostalCode, storeState,
          storeStreet, storeTimes, textInventario, topNav, tvQueTalla, tvSelectState, tvStores,
          view16);
    }
    // getResourceName turns the int id into its full package:type/entry name. For example, if
    // rvState is missing, id still holds R.id.rvState and the message ends in id/rvState.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
