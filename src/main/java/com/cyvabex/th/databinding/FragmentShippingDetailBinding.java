/*
 * Binds the fragment_shipping_detail layout to typed view references. inflate builds the tree from
 * R.layout.fragment_shipping_detail and hands its root to bind, which finds each required child by
 * id in a fixed order. bind then passes those children, with the root cast to NestedScrollView, to
 * the private constructor. Callers read the public final fields and use getRoot as the displayed
 * view. Each inflate or bind call does a fresh set of lookups and returns a new object, and a
 * binding is returned only when every lookup succeeded.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

/**
 * Implements ViewBinding so generic code can call getRoot. Instances come only from bind, because
 * the constructor is private and both inflate overloads route through bind.
 */
public final class FragmentShippingDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to NestedScrollView, so a layout
   * with any other root class fails with ClassCastException before a binding exists.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Looked up through R.id.Cl_Detail, the first id bind checks. The layout id and this field name
   * differ by the underscore.
   */
  @NonNull
  public final ConstraintLayout ClDetail;

  /**
   * The Button fields are plain lookups with no listeners attached anywhere in this class. Click
   * handling has to be wired by whoever holds the binding.
   */
  @NonNull
  public final Button btnContinueSend;

  @NonNull
  public final Button btnEditBag;

  @NonNull
  public final Button buttonAddCoupon;

  @NonNull
  public final Button buttonClearCoupon;

  /**
   * CardView comes from androidx.cardview, so the layout must use that class for the typed
   * assignment in bind to succeed.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final CardView cvPersonalDetail;

  /**
   * editTextCode and editTextPromoCode are plain EditText, unlike the tiet fields, which are
   * Material TextInputEditText. If the layout changes a widget's class, this declared type must
   * change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final EditText editTextCode;

  @NonNull
  public final EditText editTextPromoCode;

  /**
   * Bound from R.id.gift_layout_container. Snake-case ids appear here in camel case, as with
   * gift_subtitle, select_gift_container and title_gift.
   */
  @NonNull
  public final LinearLayout giftLayoutContainer;

  @NonNull
  public final TextView giftSubtitle;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llPersonalDetails;

  /**
   * SpinKitView comes from the com.github.ybq.android.spinkit library, so the layout must declare
   * that exact class under R.id.progress.
   */
  @NonNull
  public final SpinKitView progress;

  /**
   * This class sets neither an adapter nor a layout manager on rvAddres or rvProducts. Whatever
   * holds the binding has to supply them before items can show.
   */
  @NonNull
  public final RecyclerView rvAddres;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ConstraintLayout selectGiftContainer;

  @NonNull
  public final TextView textPromoCode;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  /**
   * The tiet fields are typed TextInputEditText, and each needs its own id in the layout, for
   * example R.id.tietMidleName, spelled exactly as here.
   */
  @NonNull
  public final TextInputEditText tietCity;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietLastName;

  @NonNull
  public final TextInputEditText tietMidleName;

  @NonNull
  public final TextInputEditText tietName;

  @NonNull
  public final TextInputEditText tietPhone;

  @NonNull
  public final TextInputEditText tietState;

  @NonNull
  public final TextInputEditText tietZipCode;

  /**
   * Only tilCity and tilZipCode are exposed as TextInputLayout fields. The other inputs are
   * reachable only through their tiet edit texts.
   */
  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView titleGift;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceWithoutIVA;

  @NonNull
  public final TextView txtBagDetail;

  @NonNull
  public final TextView txtDiscountPromoCode;

  @NonNull
  public final TextView txtDiscountShipping;

  @NonNull
  public final TextView txtPriceSend;

  /**
   * view3 and view4 are typed as plain View, so any widget class with these ids satisfies the
   * lookup; only an absent id makes bind fail.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Takes the root and then every child in the same order as the field declarations. Because it is
   * private, its arguments come only from bind's checked lookups.
   */
  private FragmentShippingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout ClDetail, @NonNull Button btnContinueSend,
      @NonNull Button btnEditBag, @NonNull Button buttonAddCoupon, @NonNull Button buttonClearCoupon,
      @NonNull CardView cardView2, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout8,
      @NonNull CardView cvPersonalDetail, @NonNull EditText editTextCode,
      @NonNull EditText editTextPromoCode, @NonNull LinearLayout giftLayoutContainer,
      @NonNull TextView giftSubtitle, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llPersonalDetails, @NonNull SpinKitView progress,
      @NonNull RecyclerView rvAddres, @NonNull RecyclerView rvProducts,
      @NonNull ConstraintLayout selectGiftContainer, @NonNull TextView textPromoCode,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView16,
      @NonNull TextView textView34, @NonNull TextView textView36, @NonNull TextView textView37,
      @NonNull TextView textView46, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TextView textView6, @NonNull TextView textView9, @NonNull TextInputEditText tietCity,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputEditText tietLastName,
      @NonNull TextInputEditText tietMidleName, @NonNull TextInputEditText tietName,
      @NonNull TextInputEditText tietPhone, @NonNull TextInputEditText tietState,
      @NonNull TextInputEditText tietZipCode, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilZipCode, @NonNull TextView titleGift, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceWithoutIVA, @NonNull TextView txtBagDetail,
      @NonNull TextView txtDiscountPromoCode, @NonNull TextView txtDiscountShipping,
      @NonNull TextView txtPriceSend, @NonNull View view3, @NonNull View view4) {
    // Each field is assigned exactly once. Adding a view therefore means extending the field list,
    // this parameter list and the constructor call in bind together, at matching positions.
    this.rootView = rootView;
    this.ClDetail = ClDetail;
    this.btnContinueSend = btnContinueSend;
    this.btnEditBag = btnEditBag;
    this.buttonAddCoupon = buttonAddCoupon;
    this.buttonClearCoupon = buttonClearCoupon;
    this.cardView2 = cardView2;
    this.constraintLayout10 = constraintLayout10;
    this.constraintLayout6 = constraintLayout6;
    this.constraintLayout8 = constraintLayout8;
    this.cvPersonalDetail = cvPersonalDetail;
    this.editTextCode = editTextCode;
    this.editTextPromoCode = editTextPromoCode;
    this.giftLayoutContainer = giftLayoutContainer;
    this.giftSubtitle = giftSubtitle;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.ivArrow = ivArrow;
    this.llPersonalDetails = llPersonalDetails;
    this.progress = progress;
    this.rvAddres = rvAddres;
    this.rvProducts = rvProducts;
    this.selectGiftContainer = selectGiftContainer;
    this.textPromoCode = textPromoCode;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView34 = textView34;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView46 = textView46;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.tietCity = tietCity;
    this.tietEmail = tietEmail;
    this.tietLastName = tietLastName;
    this.tietMidleName = tietMidleName;
    this.tietName = tietName;
    this.tietPhone = tietPhone;
    this.tietState = tietState;
    this.tietZipCode = tietZipCode;
    this.tilCity = tilCity;
    this.tilZipCode = tilZipCode;
    this.titleGift = titleGift;
    this.tvPrice = tvPrice;
    this.tvPriceWithoutIVA = tvPriceWithoutIVA;
    this.txtBagDetail = txtBagDetail;
    this.txtDiscountPromoCode = txtDiscountPromoCode;
    this.txtDiscountShipping = txtDiscountShipping;
    this.txtPriceSend = txtPriceSend;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Returns the same NestedScrollView for the life of the binding. The return type is narrowed
   * from View, so callers get the scroll container without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result, so the root gets no layout params from
   * a container until someone adds it to one.
   */
  @NonNull
  public static FragmentShippingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShippingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of that parent's type from the root's
    // layout attributes. The false argument keeps the root detached, leaving any attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_shipping_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required id is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Can also be used on a view inflated elsewhere. Every id is searched from rootView downward,
   * and the first lookup that returns null ends the search.
   */
  @NonNull
  public static FragmentShippingDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labeled block scopes each local view to itself. Reaching the return inside it means
    // every lookup succeeded, while a break skips the constructor. id holds the id of whichever
    // lookup ran last, which after a break is the one that failed.
    missingId: {
      id = R.id.Cl_Detail;
      // findViewById is generic, so its result is cast to ConstraintLayout at this assignment. A
      // view that has this id but another class throws ClassCastException rather than taking the
      // break.
      ConstraintLayout ClDetail = rootView.findViewById(id);
      if (ClDetail == null) {
        break missingId;
      }

      id = R.id.btnContinueSend;
      Button btnContinueSend = rootView.findViewById(id);
      if (btnContinueSend == null) {
        break missingId;
      }

      id = R.id.btnEditBag;
      Button btnEditBag = rootView.findViewById(id);
      if (btnEditBag == null) {
        break missingId;
      }

      id = R.id.buttonAddCoupon;
      Button buttonAddCoupon = rootView.findViewById(id);
      if (buttonAddCoupon == null) {
        break missingId;
      }

      id = R.id.buttonClearCoupon;
      Button buttonClearCoupon = rootView.findViewById(id);
      if (buttonClearCoupon == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = rootView.findViewById(id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.constraintLayout8;
      ConstraintLayout constraintLayout8 = rootView.findViewById(id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.cvPersonalDetail;
      CardView cvPersonalDetail = rootView.findViewById(id);
      if (cvPersonalDetail == null) {
        break missingId;
      }

      id = R.id.editTextCode;
      EditText editTextCode = rootView.findViewById(id);
      if (editTextCode == null) {
        break missingId;
      }

      id = R.id.editTextPromoCode;
      EditText editTextPromoCode = rootView.findViewById(id);
      if (editTextPromoCode == null) {
        break missingId;
      }

      // Ids are checked in declaration order, so when several views are absent, only the first
      // absent one in this sequence is reported.
      id = R.id.gift_layout_container;
      LinearLayout giftLayoutContainer = rootView.findViewById(id);
      if (giftLayoutContainer == null) {
        break missingId;
      }

      id = R.id.gift_subtitle;
      TextView giftSubtitle = rootView.findViewById(id);
      if (giftSubtitle == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = rootView.findViewById(id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = rootView.findViewById(id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = rootView.findViewById(id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = rootView.findViewById(id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llPersonalDetails;
      LinearLayout llPersonalDetails = rootView.findViewById(id);
      if (llPersonalDetails == null) {
        break missingId;
      }

      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvAddres;
      RecyclerView rvAddres = rootView.findViewById(id);
      if (rvAddres == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.select_gift_container;
      ConstraintLayout selectGiftContainer = rootView.findViewById(id);
      if (selectGiftContainer == null) {
        break missingId;
      }

      id = R.id.textPromoCode;
      TextView textPromoCode = rootView.findViewById(id);
      if (textPromoCode == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = rootView.findViewById(id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = rootView.findViewById(id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = rootView.findViewById(id);
      if (textView34 == null) {
        break missingId;
      }

      id = R.id.textView36;
      TextView textView36 = rootView.findViewById(id);
      if (textView36 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = rootView.findViewById(id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = rootView.findViewById(id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = rootView.findViewById(id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = rootView.findViewById(id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Example: if a layout lacks tietEmail but has everything before it, tietCity succeeds, id
      // becomes R.id.tietEmail, the lookup returns null, and the message names tietEmail.
      id = R.id.tietCity;
      TextInputEditText tietCity = rootView.findViewById(id);
      if (tietCity == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = rootView.findViewById(id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tietLastName;
      TextInputEditText tietLastName = rootView.findViewById(id);
      if (tietLastName == null) {
        break missingId;
      }

      id = R.id.tietMidleName;
      TextInputEditText tietMidleName = rootView.findViewById(id);
      if (tietMidleName == null) {
        break missingId;
      }

      id = R.id.tietName;
      TextInputEditText tietName = rootView.findViewById(id);
      if (tietName == null) {
        break missingId;
      }

      id = R.id.tietPhone;
      TextInputEditText tietPhone = rootView.findViewById(id);
      if (tietPhone == null) {
        break missingId;
      }

      id = R.id.tietState;
      TextInputEditText tietState = rootView.findViewById(id);
      if (tietState == null) {
        break missingId;
      }

      id = R.id.tietZipCode;
      TextInputEditText tietZipCode = rootView.findViewById(id);
      if (tietZipCode == null) {
        break missingId;
      }

      id = R.id.tilCity;
      TextInputLayout tilCity = rootView.findViewById(id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tilZipCode;
      TextInputLayout tilZipCode = rootView.findViewById(id);
      if (tilZipCode == null) {
        break missingId;
      }

      id = R.id.title_gift;
      TextView titleGift = rootView.findViewById(id);
      if (titleGift == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceWithoutIVA;
      TextView tvPriceWithoutIVA = rootView.findViewById(id);
      if (tvPriceWithoutIVA == null) {
        break missingId;
      }

      id = R.id.txtBagDetail;
      TextView txtBagDetail = rootView.findViewById(id);
      if (txtBagDetail == null) {
        break missingId;
      }

      id = R.id.txtDiscountPromoCode;
      TextView txtDiscountPromoCode = rootView.findViewById(id);
      if (txtDiscountPromoCode == null) {
        break missingId;
      }

      id = R.id.txtDiscountShipping;
      TextView txtDiscountShipping = rootView.findViewById(id);
      if (txtDiscountShipping == null) {
        break missingId;
      }

      id = R.id.txtPriceSend;
      TextView txtPriceSend = rootView.findViewById(id);
      if (txtPriceSend == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView. The arguments follow the
      // constructor's parameter order exactly, so inserting a view means inserting it at the same
      // position here.
      return new FragmentShippingDetailBinding((NestedScrollView) rootView, ClDetail,
          btnContinueSend, btnEditBag, buttonAddCoupon, buttonClearCoupon, cardView2,
          constraintLayout10, constraintLayout6, constraintLayout8, cvPersonalDetail, editTextCode,
          editTextPromoCode, giftLayoutContainer, giftSubtitle, imageView15, imageView16,
          imageView17, imageView18, ivArrow, llPersonalDetails, progress, rvAddres, rvProducts,
          selectGiftContainer, textPromoCode, textView11, textView12, textView16, textView34,
          textView36, textView37, textView46, textView50, textView51, textView6, textView9,
          tietCity, tietEmail, tietLastName, tietMidleName, tietName, tietPhone, tietState,
          tietZipCode, tilCity, tilZipCode, titleGift, tvPrice, tvPriceWithoutIVA, txtBagDetail,
          txtDiscountPromoCode, txtDiscountShipping, txtPriceSend, view3, view4);
    }
    // Turns the numeric id left in id into its full resource name, in the form package:id/view4
    // when the final lookup fails, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the text "Missing required view with
    // ID: " followed by that resource name. Code that wants to handle a bad layout must catch that
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
