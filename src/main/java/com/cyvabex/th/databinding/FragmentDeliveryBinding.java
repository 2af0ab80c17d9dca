/*
 * Wraps an inflated delivery-screen view tree so callers reach its widgets through typed final
 * fields instead of repeated id lookups. Control enters through either inflate overload, which
 * builds the view tree from the fragment_delivery layout and hands its root to bind, or directly
 * through bind when the tree already exists. bind looks up every required id in a fixed order and
 * stops at the first one that is absent, turning that id into a NullPointerException naming the
 * resource. Only when all lookups succeed does it call the private constructor, so every public
 * field of a returned instance refers to a live view.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;

/**
 * Instances are immutable holders: every field is final and set once by the constructor, so a
 * binding stays tied to the one view tree it was bound to; inflating again yields a new binding,
 * and an old one keeps pointing at old views.
 */
public final class FragmentDeliveryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is NestedScrollView because bind casts
   * the root it receives to that class, so any layout whose top view is another class fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every public field below, it is non-null in any constructed binding, because bind refuses
   * to build one when this view is missing.
   */
  @NonNull
  public final Button btnFindStore;

  @NonNull
  public final Button btnPay;

  /**
   * Both card fields are typed CardView, so callers get the card API (elevation, corner radius)
   * without casting; the static type comes from the declaration in bind, not from the field name.
   */
  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final ConstraintLayout clAddAddress;

  /**
   * Declared as a CardView even though its name resembles the ConstraintLayout fields next to it;
   * bind's typed lookup means a view of another class under this id fails with a
   * ClassCastException instead of a missing-view error.
   */
  @NonNull
  public final CardView clAddressSendDetail;

  @NonNull
  public final ConstraintLayout clNewAddress;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final CardView cvDeliveryExpress;

  @NonNull
  public final CardView cvDeliveryPoint;

  @NonNull
  public final CardView cvDeliveryStandar;

  @NonNull
  public final CardView cvDeliveryStore;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView deliveryEmail;

  @NonNull
  public final TextView deliveryMessage;

  @NonNull
  public final TextView deliveryNameAndSurname;

  @NonNull
  public final TextView deliveryNickname;

  @NonNull
  public final TextView descuentoEmpleado;

  /**
   * The six edit fields are TextInputEditText, the Material input widget, so reading their text
   * goes through getText(), which returns an Editable that may be empty but is read straight from
   * the widget each time.
   */
  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCP;

  @NonNull
  public final TextInputEditText edtNExt;

  @NonNull
  public final TextInputEditText edtNInt;

  @NonNull
  public final TextInputEditText edtNameRecive;

  @NonNull
  public final TextInputEditText edtStreet;

  /**
   * A Guideline is a ConstraintLayout helper that positions sibling views and draws nothing; it is
   * held here like any other view so its position can be changed at run time.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llUserData;

  /**
   * The progress indicator comes from the SpinKit library rather than the platform ProgressBar, so
   * showing or hiding it is done with setVisibility on this field.
   */
  @NonNull
  public final SpinKitView progress;

  /**
   * A RecyclerView shows no rows until a layout manager and an adapter are set on it; the binding
   * only supplies the reference, so the code using it must attach both.
   */
  @NonNull
  public final RecyclerView rvAddresses;

  @NonNull
  public final TextInputLayout textInputLayout10;

  @NonNull
  public final TextInputLayout textInputLayout11;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final TextInputLayout textInputLayout7;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextInputEditText textinput1Edittext;

  @NonNull
  public final TextInputEditText textinput2Edittext;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tilZipCode;

  @NonNull
  public final TextView tvAdress;

  @NonNull
  public final TextView tvDeliveryDateExpress;

  @NonNull
  public final TextView tvDeliveryDatePoint;

  @NonNull
  public final TextView tvDeliveryDateStandar;

  @NonNull
  public final TextView tvDeliveryDateStore;

  @NonNull
  public final TextView tvDeliveryDateStore2;

  @NonNull
  public final TextView tvDirDisponible;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView txtDetailShipping;

  @NonNull
  public final TextView txtNamePaymentMethod;

  @NonNull
  public final TextView txtTypeSendExpress;

  @NonNull
  public final TextView txtTypeSendPoint;

  @NonNull
  public final TextView txtTypeSendStandar;

  @NonNull
  public final TextView txtTypeSendStore;

  /**
   * Typed as plain View, so only the base View API is available without a cast; bind accepts any
   * view class under this id.
   */
  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private so the only way to obtain a binding is through bind, which guarantees every argument
   * is non-null. The parameters are positional and many share a type, so the order here, the field
   * assignments and the argument list in bind must stay aligned; swapping two TextView arguments
   * would still compile but wire the wrong widget to a field.
   */
  private FragmentDeliveryBinding(@NonNull NestedScrollView rootView, @NonNull Button btnFindStore,
      @NonNull Button btnPay, @NonNull CardView cardView2, @NonNull CardView cardView3,
      @NonNull ConstraintLayout clAddAddress, @NonNull CardView clAddressSendDetail,
      @NonNull ConstraintLayout clNewAddress, @NonNull ConstraintLayout constraintLayout6,
      @NonNull CardView cvDeliveryExpress, @NonNull CardView cvDeliveryPoint,
      @NonNull CardView cvDeliveryStandar, @NonNull CardView cvDeliveryStore,
      @NonNull TextView deliveryDate, @NonNull TextView deliveryEmail,
      @NonNull TextView deliveryMessage, @NonNull TextView deliveryNameAndSurname,
      @NonNull TextView deliveryNickname, @NonNull TextView descuentoEmpleado,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtCP,
      @NonNull TextInputEditText edtNExt, @NonNull TextInputEditText edtNInt,
      @NonNull TextInputEditText edtNameRecive, @NonNull TextInputEditText edtStreet,
      @NonNull Guideline guideline2, @NonNull ImageView imageView15, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull ImageView imageView20, @NonNull ImageView imageView21, @NonNull ImageView ivArrow,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llUserData,
      @NonNull SpinKitView progress, @NonNull RecyclerView rvAddresses,
      @NonNull TextInputLayout textInputLayout10, @NonNull TextInputLayout textInputLayout11,
      @NonNull TextInputLayout textInputLayout3, @NonNull TextInputLayout textInputLayout7,
      @NonNull TextInputLayout textInputLayout8, @NonNull TextView textView11,
      @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView15,
      @NonNull TextView textView17, @NonNull TextView textView26, @NonNull TextView textView28,
      @NonNull TextView textView30, @NonNull TextView textView32, @NonNull TextView textView51,
      @NonNull TextView textView6, @NonNull TextView textView9,
      @NonNull TextInputEditText textinput1Edittext, @NonNull TextInputEditText textinput2Edittext,
      @NonNull TextInputLayout tilCity, @NonNull TextInputLayout tilZipCode,
      @NonNull TextView tvAdress, @NonNull TextView tvDeliveryDateExpress,
      @NonNull TextView tvDeliveryDatePoint, @NonNull TextView tvDeliveryDateStandar,
      @NonNull TextView tvDeliveryDateStore, @NonNull TextView tvDeliveryDateStore2,
      @NonNull TextView tvDirDisponible, @NonNull TextView tvEdit, @NonNull TextView tvMail,
      @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView txtDetailShipping,
      @NonNull TextView txtNamePaymentMethod, @NonNull TextView txtTypeSendExpress,
      @NonNull TextView txtTypeSendPoint, @NonNull TextView txtTypeSendStandar,
      @NonNull TextView txtTypeSendStore, @NonNull View view3, @NonNull View view4) {
    // Each assignment copies one parameter into the field of the same name; nothing is validated
    // here because bind has already checked every reference.
    this.rootView = rootView;
    this.btnFindStore = btnFindStore;
    this.btnPay = btnPay;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.clAddAddress = clAddAddress;
    this.clAddressSendDetail = clAddressSendDetail;
    this.clNewAddress = clNewAddress;
    this.constraintLayout6 = constraintLayout6;
    this.cvDeliveryExpress = cvDeliveryExpress;
    this.cvDeliveryPoint = cvDeliveryPoint;
    this.cvDeliveryStandar = cvDeliveryStandar;
    this.cvDeliveryStore = cvDeliveryStore;
    this.deliveryDate = deliveryDate;
    this.deliveryEmail = deliveryEmail;
    this.deliveryMessage = deliveryMessage;
    this.deliveryNameAndSurname = deliveryNameAndSurname;
    this.deliveryNickname = deliveryNickname;
    this.descuentoEmpleado = descuentoEmpleado;
    this.edtAddress = edtAddress;
    this.edtCP = edtCP;
    this.edtNExt = edtNExt;
    this.edtNInt = edtNInt;
    this.edtNameRecive = edtNameRecive;
    this.edtStreet = edtStreet;
    this.guideline2 = guideline2;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.imageView21 = imageView21;
    this.ivArrow = ivArrow;
    this.linearLayout = linearLayout;
    this.llUserData = llUserData;
    this.progress = progress;
    this.rvAddresses = rvAddresses;
    this.textInputLayout10 = textInputLayout10;
    this.textInputLayout11 = textInputLayout11;
    this.textInputLayout3 = textInputLayout3;
    this.textInputLayout7 = textInputLayout7;
    this.textInputLayout8 = textInputLayout8;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView17 = textView17;
    this.textView26 = textView26;
    this.textView28 = textView28;
    this.textView30 = textView30;
    this.textView32 = textView32;
    this.textView51 = textView51;
    this.textView6 = textView6;
    this.textView9 = textView9;
    this.textinput1Edittext = textinput1Edittext;
    this.textinput2Edittext = textinput2Edittext;
    this.tilCity = tilCity;
    this.tilZipCode = tilZipCode;
    this.tvAdress = tvAdress;
    this.tvDeliveryDateExpress = tvDeliveryDateExpress;
    this.tvDeliveryDatePoint = tvDeliveryDatePoint;
    this.tvDeliveryDateStandar = tvDeliveryDateStandar;
    this.tvDeliveryDateStore = tvDeliveryDateStore;
    this.tvDeliveryDateStore2 = tvDeliveryDateStore2;
    this.tvDirDisponible = tvDirDisponible;
    this.tvEdit = tvEdit;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.txtDetailShipping = txtDetailShipping;
    this.txtNamePaymentMethod = txtNamePaymentMethod;
    this.txtTypeSendExpress = txtTypeSendExpress;
    this.txtTypeSendPoint = txtTypeSendPoint;
    this.txtTypeSendStandar = txtTypeSendStandar;
    this.txtTypeSendStore = txtTypeSendStore;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Overrides the ViewBinding contract with a narrower return type, so callers receive the
   * NestedScrollView directly, for example to scroll it, without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the LayoutInflater cannot turn the layout root's own layout_ attributes into
   * LayoutParams, so the returned root has none until it is added to a container that supplies
   * them.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload with a null parent and no attaching, so both
    // overloads share one inflate-then-bind path.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds the root. parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater on purpose: with false the inflater returns the layout's own
    // root, while parent still supplies LayoutParams. With true it would return parent, and bind
    // would try to cast that parent to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_delivery, parent, false);
    // When attachToParent is true the root is added by hand after inflating; a null parent here
    // throws a NullPointerException from addView before any binding is created.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root handed to bind is the inflated layout root, not parent, so the id lookups search
    // only the newly inflated tree even when it was attached to a larger hierarchy.
    return bind(root);
  }

  /**
   * Checks the given tree for every id in a fixed order and returns a binding, or throws naming
   * the first id it could not find. The views are looked up with findViewById, which searches
   * rootView and its descendants, so rootView may be a freshly inflated root or a tree taken from
   * an existing fragment.
   */
  @NonNull
  public static FragmentDeliveryBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block serves as a single exit for all failures: any break lands after the block,
    // where id still holds the failing lookup, while full success returns from inside and never
    // reaches the throw.
    missingId: {
      // Each step writes id before calling findViewById, which keeps id correct for the error
      // message; if the assignment were moved after the lookup, a failure would report the
      // previous view's id.
      id = R.id.btnFindStore;
      Button btnFindStore = rootView.findViewById(id);
      // A null result means no view in the tree carries this id; breaking here skips every later
      // lookup, so only the first missing view is ever reported even when several are absent.
      if (btnFindStore == null) {
        break missingId;
      }

      // Each typed local receives findViewById's generic result through an implicit cast, so a
      // view that exists under this id but is not a Button throws ClassCastException here instead
      // of taking the missing-view path.
      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = rootView.findViewById(id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = rootView.findViewById(id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.clAddAddress;
      ConstraintLayout clAddAddress = rootView.findViewById(id);
      if (clAddAddress == null) {
        break missingId;
      }

      id = R.id.clAddressSendDetail;
      CardView clAddressSendDetail = rootView.findViewById(id);
      if (clAddressSendDetail == null) {
        break missingId;
      }

      id = R.id.clNewAddress;
      ConstraintLayout clNewAddress = rootView.findViewById(id);
      if (clNewAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = rootView.findViewById(id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.cvDeliveryExpress;
      CardView cvDeliveryExpress = rootView.findViewById(id);
      if (cvDeliveryExpress == null) {
        break missingId;
      }

      id = R.id.cvDeliveryPoint;
      CardView cvDeliveryPoint = rootView.findViewById(id);
      if (cvDeliveryPoint == null) {
        break missingId;
      }

      id = R.id.cvDeliveryStandar;
      CardView cvDeliveryStandar = rootView.findViewById(id);
      if (cvDeliveryStandar == null) {
        break missingId;
      }

      id = R.id.cvDeliveryStore;
      CardView cvDeliveryStore = rootView.findViewById(id);
      if (cvDeliveryStore == null) {
        break missingId;
      }

      // Layout ids written with underscores, such as delivery_date, are held in camelCase fields,
      // such as deliveryDate; a search for the field name will not find the id.
      id = R.id.delivery_date;
      TextView deliveryDate = rootView.findViewById(id);
      if (deliveryDate == null) {
        break missingId;
      }

      id = R.id.delivery_email;
      TextView deliveryEmail = rootView.findViewById(id);
      if (deliveryEmail == null) {
        break missingId;
      }

      id = R.id.delivery_message;
      TextView deliveryMessage = rootView.findViewById(id);
      if (deliveryMessage == null) {
        break missingId;
      }

      id = R.id.delivery_name_and_surname;
      TextView deliveryNameAndSurname = rootView.findViewById(id);
      if (deliveryNameAndSurname == null) {
        break missingId;
      }

      id = R.id.delivery_nickname;
      TextView deliveryNickname = rootView.findViewById(id);
      if (deliveryNickname == null) {
        break missingId;
      }

      id = R.id.descuentoEmpleado;
      TextView descuentoEmpleado = rootView.findViewById(id);
      if (descuentoEmpleado == null) {
        break missingId;
      }

      id = R.id.edtAddress;
      TextInputEditText edtAddress = rootView.findViewById(id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCP;
      TextInputEditText edtCP = rootView.findViewById(id);
      if (edtCP == null) {
        break missingId;
      }

      id = R.id.edtNExt;
      TextInputEditText edtNExt = rootView.findViewById(id);
      if (edtNExt == null) {
        break missingId;
      }

      id = R.id.edtNInt;
      TextInputEditText edtNInt = rootView.findViewById(id);
      if (edtNInt == null) {
        break missingId;
      }

      id = R.id.edtNameRecive;
      TextInputEditText edtNameRecive = rootView.findViewById(id);
      if (edtNameRecive == null) {
        break missingId;
      }

      id = R.id.edtStreet;
      TextInputEditText edtStreet = rootView.findViewById(id);
      if (edtStreet == null) {
        break missingId;
      }

      // Looked up and checked like any visible widget, so removing the guideline from the layout
      // makes bind throw even though it draws nothing.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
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

      id = R.id.imageView19;
      ImageView imageView19 = rootView.findViewById(id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = rootView.findViewById(id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = rootView.findViewById(id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Another underscore id mapped to a camelCase field; llUserData is the LinearLayout found
      // under ll_user_data.
      id = R.id.ll_user_data;
      LinearLayout llUserData = rootView.findViewById(id);
      if (llUserData == null) {
        break missingId;
      }

      // For this lookup to succeed, the layout must declare the SpinKit view class; a platform
      // ProgressBar under the same id would fail the implicit cast.
      id = R.id.progress;
      SpinKitView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // Finding the RecyclerView confirms only that it exists; it has no adapter or layout manager
      // at this point.
      id = R.id.rvAddresses;
      RecyclerView rvAddresses = rootView.findViewById(id);
      if (rvAddresses == null) {
        break missingId;
      }

      id = R.id.textInputLayout10;
      TextInputLayout textInputLayout10 = rootView.findViewById(id);
      if (textInputLayout10 == null) {
        break missingId;
      }

      id = R.id.textInputLayout11;
      TextInputLayout textInputLayout11 = rootView.findViewById(id);
      if (textInputLayout11 == null) {
        break missingId;
      }

      id = R.id.textInputLayout3;
      TextInputLayout textInputLayout3 = rootView.findViewById(id);
      if (textInputLayout3 == null) {
        break missingId;
      }

      id = R.id.textInputLayout7;
      TextInputLayout textInputLayout7 = rootView.findViewById(id);
      if (textInputLayout7 == null) {
        break missingId;
      }

      id = R.id.textInputLayout8;
      TextInputLayout textInputLayout8 = rootView.findViewById(id);
      if (textInputLayout8 == null) {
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

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = rootView.findViewById(id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = rootView.findViewById(id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = rootView.findViewById(id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView30;
      TextView textView30 = rootView.findViewById(id);
      if (textView30 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = rootView.findViewById(id);
      if (textView32 == null) {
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

      // The numbers in textinput_1_edittext and textinput_2_edittext become part of the camelCase
      // names textinput1Edittext and textinput2Edittext.
      id = R.id.textinput_1_edittext;
      TextInputEditText textinput1Edittext = rootView.findViewById(id);
      if (textinput1Edittext == null) {
        break missingId;
      }

      id = R.id.textinput_2_edittext;
      TextInputEditText textinput2Edittext = rootView.findViewById(id);
      if (textinput2Edittext == null) {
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

      id = R.id.tvAdress;
      TextView tvAdress = rootView.findViewById(id);
      if (tvAdress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateExpress;
      TextView tvDeliveryDateExpress = rootView.findViewById(id);
      if (tvDeliveryDateExpress == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDatePoint;
      TextView tvDeliveryDatePoint = rootView.findViewById(id);
      if (tvDeliveryDatePoint == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateStandar;
      TextView tvDeliveryDateStandar = rootView.findViewById(id);
      if (tvDeliveryDateStandar == null) {
        break missingId;
      }

      // tvDeliveryDateStore and tvDeliveryDateStore2 are separate ids and separate fields; if the
      // layout had two views sharing one id, findViewById would return only one of them, and the
      // other could not be reached through this binding.
      id = R.id.tvDeliveryDateStore;
      TextView tvDeliveryDateStore = rootView.findViewById(id);
      if (tvDeliveryDateStore == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateStore2;
      TextView tvDeliveryDateStore2 = rootView.findViewById(id);
      if (tvDeliveryDateStore2 == null) {
        break missingId;
      }

      id = R.id.tvDirDisponible;
      TextView tvDirDisponible = rootView.findViewById(id);
      if (tvDirDisponible == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvMail;
      TextView tvMail = rootView.findViewById(id);
      if (tvMail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.txtDetailShipping;
      TextView txtDetailShipping = rootView.findViewById(id);
      if (txtDetailShipping == null) {
        break missingId;
      }

      id = R.id.txtNamePaymentMethod;
      TextView txtNamePaymentMethod = rootView.findViewById(id);
      if (txtNamePaymentMethod == null) {
        break missingId;
      }

      id = R.id.txtTypeSendExpress;
      TextView txtTypeSendExpress = rootView.findViewById(id);
      if (txtTypeSendExpress == null) {
        break missingId;
      }

      id = R.id.txtTypeSendPoint;
      TextView txtTypeSendPoint = rootView.findViewById(id);
      if (txtTypeSendPoint == null) {
        break missingId;
      }

      id = R.id.txtTypeSendStandar;
      TextView txtTypeSendStandar = rootView.findViewById(id);
      if (txtTypeSendStandar == null) {
        break missingId;
      }

      id = R.id.txtTypeSendStore;
      TextView txtTypeSendStore = rootView.findViewById(id);
      if (txtTypeSendStore == null) {
        break missingId;
      }

      // Declared as View, so any widget class under view3 passes the cast; only its absence can
      // fail this step.
      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means all of the lookups above
      // found a view.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup has succeeded, so a layout that is
      // missing a view reports that view before a wrong root class can raise a ClassCastException.
      // The argument order must match the constructor's parameter list exactly.
      return new FragmentDeliveryBinding((NestedScrollView) rootView, btnFindStore, btnPay,
          cardView2, cardView3, clAddAddress, clAddressSendDetail, clNewAddress, constraintLayout6,
          cvDeliveryExpress, cvDeliveryPoint, cvDeliveryStandar, cvDeliveryStore, deliveryDate,
          deliveryEmail, deliveryMessage, deliveryNameAndSurname, deliveryNickname,
          descuentoEmpleado, edtAddress, edtCP, edtNExt, edtNInt, edtNameRecive, edtStreet,
          guideline2, imageView15, imageView16, imageView17, imageView18, imageView19, imageView20,
          imageView21, ivArrow, linearLayout, llUserData, progress, rvAddresses, textInputLayout10,
          textInputLayout11, textInputLayout3, textInputLayout7, textInputLayout8, textView11,
          textView12, textView13, textView15, textView17, textView26, textView28, textView30,
          textView32, textView51, textView6, textView9, textinput1Edittext, textinput2Edittext,
          tilCity, tilZipCode, tvAdress, tvDeliveryDateExpress, tvDeliveryDatePoint,
          tvDeliveryDateStandar, tvDeliveryDateStore, tvDeliveryDateStore2, tvDirDisponible,
          tvEdit, tvMail, tvName, tvPrice, txtDetailShipping, txtNamePaymentMethod,
          txtTypeSendExpress, txtTypeSendPoint, txtTypeSendStandar, txtTypeSendStore, view3, view4);
    }
    // Reached only through a break, with id holding the first missing view's id. For example, if
    // btnFindStore is found but btnPay is not, the break after the btnPay lookup leaves id equal
    // to btnPay's id, and getResourceName gives a name of the form package:id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a checked exception, so callers need no try
    // block, and the message carries the full resource name, which points straight at the absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
