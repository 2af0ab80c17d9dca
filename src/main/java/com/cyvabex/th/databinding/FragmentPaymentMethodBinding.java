/*
 * Turns the fragment_payment_method layout into one object that holds a typed, final reference to
 * each identified view, with the NestedScrollView root kept separately. Control runs from either
 * inflate overload, through an optional attach to a parent, into bind, and from there to the
 * private constructor. bind looks up every ID in a fixed order and stops at the first one that is
 * absent, throwing a NullPointerException that names that ID. An instance therefore either has
 * every field set or is never created. It holds only view references, so any entered text or
 * visible state is read from the widgets at the time of use.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Tools.InstantAutoComplete;

public final class FragmentPaymentMethodBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to NestedScrollView. It is private and reached through
     * getRoot. Every public field was found by searching from this view, so each one is this view
     * or one of its descendants.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Field names come from the IDs with underscores dropped and the following letter upper-cased,
     * so R.id.Cl_button becomes ClButton and keeps its capital C. If an ID is renamed in the
     * layout, both the R.id constant used in bind and this field name change with it.
     */
    @NonNull
    public final ConstraintLayout ClButton;

    /**
     * The three btn fields are declared as Button. The view found under each ID must be a Button
     * or a subclass, or the typed lookup in bind fails with a ClassCastException instead of the
     * missing-view exception.
     */
    @NonNull
    public final Button btnAddGiftCard;

    @NonNull
    public final Button btnAddress;

    @NonNull
    public final Button btnPay;

    /**
     * Although these nine fields start with "button", they are typed as ImageView, so only
     * ImageView and View methods are available without a cast. The Fake and Fake2 suffixes come
     * from IDs ending in _fake and _fake_2.
     */
    @NonNull
    public final ImageView buttonAmex;

    @NonNull
    public final ImageView buttonAmexFake;

    @NonNull
    public final ImageView buttonMasterCard;

    @NonNull
    public final ImageView buttonMasterCardFake;

    @NonNull
    public final ImageView buttonMasterCardFake2;

    @NonNull
    public final ImageView buttonVisa;

    @NonNull
    public final ImageView buttonVisaDebito;

    @NonNull
    public final ImageView buttonVisaFake;

    @NonNull
    public final ImageView buttonVisaFake2;

    /**
     * cardView2 and cardView3 are androidx CardView containers. Their numbered names match their
     * IDs exactly.
     */
    @NonNull
    public final CardView cardView2;

    @NonNull
    public final CardView cardView3;

    /**
     * Found under R.id.cb_privacy. Like checkBox2, it is a CheckBox, so callers read or set its
     * checked state through the standard CompoundButton methods on this reference.
     */
    @NonNull
    public final CheckBox cbPrivacy;

    @NonNull
    public final CheckBox checkBox2;

    /**
     * Typed as CardView even though its prefix matches clPaymentMethod, which is a
     * ConstraintLayout. The declared type, not the prefix, decides which methods callers can use.
     */
    @NonNull
    public final CardView clAddress;

    /**
     * The field name mirrors R.id.clDeatilBag exactly. Changing the spelling of only one of the
     * two breaks the lookup at compile time, because bind refers to the constant by this same
     * spelling.
     */
    @NonNull
    public final CardView clDeatilBag;

    /**
     * A ConstraintLayout container. Callers who change its children's constraints at runtime work
     * through this reference.
     */
    @NonNull
    public final ConstraintLayout clPaymentMethod;

    /**
     * Two numbered ConstraintLayout containers whose names match their IDs directly.
     */
    @NonNull
    public final ConstraintLayout constraintLayout6;

    @NonNull
    public final ConstraintLayout constraintLayout7;

    /**
     * The five cv-prefixed fields are all CardView. Each is bound independently, so the layout
     * must declare all five for binding to succeed.
     */
    @NonNull
    public final CardView cvKueskiPay;

    @NonNull
    public final CardView cvOxxoPay;

    @NonNull
    public final CardView cvPaypal;

    @NonNull
    public final CardView cvTarjeta;

    @NonNull
    public final CardView cvTarjetaDebito;

    /**
     * A LinearLayout found under R.id.deployGiftCard. It is separate from icDeploy, which is an
     * ImageView.
     */
    @NonNull
    public final LinearLayout deployGiftCard;

    /**
     * A plain TextView. Its text is whatever the layout or a caller last set, and the binding
     * itself never writes to it.
     */
    @NonNull
    public final TextView descuentoEmpleado;

    /**
     * The six edt-prefixed fields are TextInputEditText inputs. The binding stores the widgets,
     * not their contents, so a value read through getText() reflects what is in the field at the
     * moment of reading.
     */
    @NonNull
    public final TextInputEditText edtCP;

    @NonNull
    public final TextInputEditText edtCity;

    @NonNull
    public final TextInputEditText edtGiftCard;

    @NonNull
    public final TextInputEditText edtLastNameAddress;

    @NonNull
    public final TextInputEditText edtMiddleNameAddress;

    @NonNull
    public final TextInputEditText edtStreet;

    /**
     * A CardView, distinct from edtGiftCard, textGiftCard and textInputLayoutGC, which are bound
     * under their own IDs.
     */
    @NonNull
    public final CardView giftCardPayment;

    /**
     * A ConstraintLayout Guideline, a helper view that draws nothing and serves as an anchor for
     * constraints. Moving it at runtime goes through its begin, end or percent setters rather than
     * through visibility.
     */
    @NonNull
    public final Guideline guideline2;

    /**
     * Comes from R.id.ic_deploy, following the same underscore-to-camel-case rule as the other
     * fields.
     */
    @NonNull
    public final ImageView icDeploy;

    /**
     * Fifteen numbered ImageView fields share this naming pattern. The numbers have gaps, and
     * imageView230 is a separate ID, not a typo for 23, so each field must match its own R.id
     * constant.
     */
    @NonNull
    public final ImageView imageView15;

    @NonNull
    public final ImageView imageView16;

    @NonNull
    public final ImageView imageView17;

    @NonNull
    public final ImageView imageView18;

    @NonNull
    public final ImageView imageView20;

    @NonNull
    public final ImageView imageView21;

    @NonNull
    public final ImageView imageView230;

    @NonNull
    public final ImageView imageView25;

    @NonNull
    public final ImageView imageView26;

    @NonNull
    public final ImageView imageView27;

    @NonNull
    public final ImageView imageView28;

    @NonNull
    public final ImageView imageView29;

    @NonNull
    public final ImageView imageView31;

    @NonNull
    public final ImageView imageView32;

    @NonNull
    public final ImageView imageView33;

    @NonNull
    public final ImageView imgKueskiPay;

    /**
     * Comes from R.id.iv_close_check_out. It is an ImageView, so any click behaviour is attached
     * by callers through View listeners.
     */
    @NonNull
    public final ImageView ivCloseCheckOut;

    /**
     * linearLayout, llClose, llEnterNumberGiftCard and llPrivacy are LinearLayout. llClose comes
     * from ll_close, llEnterNumberGiftCard from ll_enter_number_gift_card, and llPrivacy from
     * ll_Privacy, where the capital P in the ID is kept.
     */
    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llEnterNumberGiftCard;

    @NonNull
    public final LinearLayout llPrivacy;

    /**
     * Typed as ConstraintLayout despite the ll prefix shared with the LinearLayout fields above. A
     * LinearLayout under this ID would fail the typed lookup.
     */
    @NonNull
    public final ConstraintLayout llTerm;

    /**
     * A SpinKitView from the com.github.ybq.android.spinkit library, found under R.id.progress.
     * The layout must declare that class or a subclass there.
     */
    @NonNull
    public final SpinKitView progress;

    /**
     * A RelativeLayout from R.id.terms_and_cond. It is bound independently of llTerm and txtTerms.
     */
    @NonNull
    public final RelativeLayout termsAndCond;

    /**
     * Four TextInputEditText fields bound from IDs beginning text_edit_. As with the edt fields,
     * their contents live in the widgets and are never copied into this object.
     */
    @NonNull
    public final TextInputEditText textEditCardNumber;

    @NonNull
    public final TextInputEditText textEditCvv;

    @NonNull
    public final TextInputEditText textEditExpirationDate;

    @NonNull
    public final TextInputEditText textEditHolderName;

    /**
     * textEnvio and textGiftCard are plain TextView references.
     */
    @NonNull
    public final TextView textEnvio;

    @NonNull
    public final TextView textGiftCard;

    /**
     * Numbered TextInputLayout fields with no 3 in the series. Each wrapper is bound separately
     * from any edit field it may contain, so hints and errors are set here while text is read from
     * the edit fields.
     */
    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final TextInputLayout textInputLayout2;

    @NonNull
    public final TextInputLayout textInputLayout4;

    @NonNull
    public final TextInputLayout textInputLayout5;

    @NonNull
    public final TextInputLayout textInputLayout6;

    @NonNull
    public final TextInputLayout textInputLayout7;

    /**
     * Another TextInputLayout. The GC suffix is part of the ID R.id.textInputLayoutGC.
     */
    @NonNull
    public final TextInputLayout textInputLayoutGC;

    /**
     * Comes from R.id.text_input_layout_payment_selector and is bound separately from
     * textViewPaymentSelector.
     */
    @NonNull
    public final TextInputLayout textInputLayoutPaymentSelector;

    /**
     * Numbered TextView fields whose names match their IDs. The series is not contiguous, and some
     * names in it are declared with other types further down.
     */
    @NonNull
    public final TextView textView11;

    @NonNull
    public final TextView textView12;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView textView15;

    @NonNull
    public final TextView textView16;

    @NonNull
    public final TextView textView18;

    @NonNull
    public final TextView textView20;

    /**
     * Named like a text view but declared as ImageView, as are textView70, textView80 and
     * textView90. Calling setText on these would not compile, and a TextView in the layout under
     * these IDs fails the typed lookup.
     */
    @NonNull
    public final ImageView textView26;

    @NonNull
    public final TextView textView27;

    @NonNull
    public final TextView textView31;

    @NonNull
    public final TextView textView32;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final ImageView textView70;

    @NonNull
    public final ImageView textView80;

    @NonNull
    public final TextView textView9;

    @NonNull
    public final ImageView textView90;

    /**
     * An AutoCompleteTextView from R.id.text_view_payment_selector. Suggestion adapters and the
     * selected text are handled by callers through this reference.
     */
    @NonNull
    public final AutoCompleteTextView textViewPaymentSelector;

    /**
     * Comes from R.id.textinput_4. The underscore before the digit is dropped without any case
     * change, which gives textinput4.
     */
    @NonNull
    public final TextInputLayout textinput4;

    /**
     * Declared as the project's InstantAutoComplete type. The view under
     * R.id.textinput_4_autocomplete must be that class or a subclass, unlike
     * textinput8Autocomplete, which only needs to be an AutoCompleteTextView.
     */
    @NonNull
    public final InstantAutoComplete textinput4Autocomplete;

    /**
     * textinput8 and textinput8Autocomplete follow the same ID pattern as textinput4 but with the
     * framework AutoCompleteTextView type.
     */
    @NonNull
    public final TextInputLayout textinput8;

    @NonNull
    public final AutoCompleteTextView textinput8Autocomplete;

    /**
     * The ID R.id.textinputlayoutName has no underscores, so the field keeps its lower-case l.
     */
    @NonNull
    public final TextInputLayout textinputlayoutName;

    /**
     * The txt-prefixed TextView fields show text only. Changing what they show means calling
     * setText on these references.
     */
    @NonNull
    public final TextView txtAddressPaymentMethod;

    @NonNull
    public final TextView txtBagDetail;

    @NonNull
    public final TextView txtEmailPaymentMethod;

    /**
     * Despite the txt prefix, this is a TextInputEditText and accepts input, unlike the
     * surrounding TextView fields.
     */
    @NonNull
    public final TextInputEditText txtNameAddress;

    /**
     * txtNamePaymentMethod, txtPrivacy, txtPrivacy3, txtTerms and txtTitleCard are TextView
     * references bound from IDs of the same names.
     */
    @NonNull
    public final TextView txtNamePaymentMethod;

    @NonNull
    public final TextView txtPrivacy;

    @NonNull
    public final TextView txtPrivacy3;

    @NonNull
    public final TextView txtTerms;

    @NonNull
    public final TextView txtTitleCard;

    /**
     * The five txtType fields are TextView references, each bound under its own ID in the same way
     * as the cv card fields.
     */
    @NonNull
    public final TextView txtTypeKueskiPay;

    @NonNull
    public final TextView txtTypeOxxoPay;

    @NonNull
    public final TextView txtTypePayPal;

    @NonNull
    public final TextView txtTypeTarjeta;

    @NonNull
    public final TextView txtTypeTarjetaDebito;

    /**
     * view3, view4 and view6 are plain View. Any view class in the layout passes the lookup, so
     * only View methods are available here.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public final View view6;

    /**
     * Only bind calls this constructor. The arguments are positional and many neighbours share a
     * type, so swapping two TextView or ImageView arguments in bind's call would still compile but
     * attach the wrong widget to a field. The parameter order here and the argument order at the
     * end of bind must stay identical. No null checks are done here; that guarantee comes from
     * bind.
     */
    private FragmentPaymentMethodBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout ClButton, @NonNull Button btnAddGiftCard,
            @NonNull Button btnAddress, @NonNull Button btnPay, @NonNull ImageView buttonAmex,
            @NonNull ImageView buttonAmexFake, @NonNull ImageView buttonMasterCard,
            @NonNull ImageView buttonMasterCardFake, @NonNull ImageView buttonMasterCardFake2,
            @NonNull ImageView buttonVisa, @NonNull ImageView buttonVisaDebito,
            @NonNull ImageView buttonVisaFake, @NonNull ImageView buttonVisaFake2,
            @NonNull CardView cardView2, @NonNull CardView cardView3, @NonNull CheckBox cbPrivacy,
            @NonNull CheckBox checkBox2, @NonNull CardView clAddress,
            @NonNull CardView clDeatilBag, @NonNull ConstraintLayout clPaymentMethod,
            @NonNull ConstraintLayout constraintLayout6,
            @NonNull ConstraintLayout constraintLayout7, @NonNull CardView cvKueskiPay,
            @NonNull CardView cvOxxoPay, @NonNull CardView cvPaypal, @NonNull CardView cvTarjeta,
            @NonNull CardView cvTarjetaDebito, @NonNull LinearLayout deployGiftCard,
            @NonNull TextView descuentoEmpleado, @NonNull TextInputEditText edtCP,
            @NonNull TextInputEditText edtCity, @NonNull TextInputEditText edtGiftCard,
            @NonNull TextInputEditText edtLastNameAddress,
            @NonNull TextInputEditText edtMiddleNameAddress, @NonNull TextInputEditText edtStreet,
            @NonNull CardView giftCardPayment, @NonNull Guideline guideline2,
            @NonNull ImageView icDeploy, @NonNull ImageView imageView15,
            @NonNull ImageView imageView16, @NonNull ImageView imageView17,
            @NonNull ImageView imageView18, @NonNull ImageView imageView20,
            @NonNull ImageView imageView21, @NonNull ImageView imageView230,
            @NonNull ImageView imageView25, @NonNull ImageView imageView26,
            @NonNull ImageView imageView27, @NonNull ImageView imageView28,
            @NonNull ImageView imageView29, @NonNull ImageView imageView31,
            @NonNull ImageView imageView32, @NonNull ImageView imageView33,
            @NonNull ImageView imgKueskiPay, @NonNull ImageView ivCloseCheckOut,
            @NonNull LinearLayout linearLayout, @NonNull LinearLayout llClose,
            @NonNull LinearLayout llEnterNumberGiftCard, @NonNull LinearLayout llPrivacy,
            @NonNull ConstraintLayout llTerm, @NonNull SpinKitView progress,
            @NonNull RelativeLayout termsAndCond, @NonNull TextInputEditText textEditCardNumber,
            @NonNull TextInputEditText textEditCvv, @NonNull TextInputEditText textEditExpirationDate,
            @NonNull TextInputEditText textEditHolderName,
            @NonNull TextView textEnvio, @NonNull TextView textGiftCard,
            @NonNull TextInputLayout textInputLayout, @NonNull TextInputLayout textInputLayout2,
            @NonNull TextInputLayout textInputLayout4, @NonNull TextInputLayout textInputLayout5,
            @NonNull TextInputLayout textInputLayout6, @NonNull TextInputLayout textInputLayout7,
            @NonNull TextInputLayout textInputLayoutGC,
            @NonNull TextInputLayout textInputLayoutPaymentSelector,
            @NonNull TextView textView11, @NonNull TextView textView12,
            @NonNull TextView textView13, @NonNull TextView textView15,
            @NonNull TextView textView16, @NonNull TextView textView18,
            @NonNull TextView textView20, @NonNull ImageView textView26,
            @NonNull TextView textView27, @NonNull TextView textView31,
            @NonNull TextView textView32, @NonNull TextView textView6,
            @NonNull ImageView textView70, @NonNull ImageView textView80,
            @NonNull TextView textView9, @NonNull ImageView textView90,
            @NonNull AutoCompleteTextView textViewPaymentSelector,
            @NonNull TextInputLayout textinput4, @NonNull InstantAutoComplete textinput4Autocomplete,
            @NonNull TextInputLayout textinput8,
            @NonNull AutoCompleteTextView textinput8Autocomplete,
            @NonNull TextInputLayout textinputlayoutName,
            @NonNull TextView txtAddressPaymentMethod, @NonNull TextView txtBagDetail,
            @NonNull TextView txtEmailPaymentMethod, @NonNull TextInputEditText txtNameAddress,
            @NonNull TextView txtNamePaymentMethod, @NonNull TextView txtPrivacy,
            @NonNull TextView txtPrivacy3, @NonNull TextView txtTerms,
            @NonNull TextView txtTitleCard, @NonNull TextView txtTypeKueskiPay,
            @NonNull TextView txtTypeOxxoPay, @NonNull TextView txtTypePayPal,
            @NonNull TextView txtTypeTarjeta, @NonNull TextView txtTypeTarjetaDebito,
            @NonNull View view3, @NonNull View view4, @NonNull View view6) {
        // Each final field is assigned exactly once. Java rejects a constructor that leaves one
        // unassigned, so adding a field also requires adding its parameter and this assignment.
        this.rootView = rootView;
        this.ClButton = ClButton;
        this.btnAddGiftCard = btnAddGiftCard;
        this.btnAddress = btnAddress;
        this.btnPay = btnPay;
        this.buttonAmex = buttonAmex;
        this.buttonAmexFake = buttonAmexFake;
        this.buttonMasterCard = buttonMasterCard;
        this.buttonMasterCardFake = buttonMasterCardFake;
        this.buttonMasterCardFake2 = buttonMasterCardFake2;
        this.buttonVisa = buttonVisa;
        this.buttonVisaDebito = buttonVisaDebito;
        this.buttonVisaFake = buttonVisaFake;
        this.buttonVisaFake2 = buttonVisaFake2;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cbPrivacy = cbPrivacy;
        this.checkBox2 = checkBox2;
        this.clAddress = clAddress;
        this.clDeatilBag = clDeatilBag;
        this.clPaymentMethod = clPaymentMethod;
        this.constraintLayout6 = constraintLayout6;
        this.constraintLayout7 = constraintLayout7;
        this.cvKueskiPay = cvKueskiPay;
        this.cvOxxoPay = cvOxxoPay;
        this.cvPaypal = cvPaypal;
        this.cvTarjeta = cvTarjeta;
        this.cvTarjetaDebito = cvTarjetaDebito;
        this.deployGiftCard = deployGiftCard;
        this.descuentoEmpleado = descuentoEmpleado;
        this.edtCP = edtCP;
        this.edtCity = edtCity;
        this.edtGiftCard = edtGiftCard;
        this.edtLastNameAddress = edtLastNameAddress;
        this.edtMiddleNameAddress = edtMiddleNameAddress;
        this.edtStreet = edtStreet;
        this.giftCardPayment = giftCardPayment;
        this.guideline2 = guideline2;
        this.icDeploy = icDeploy;
        this.imageView15 = imageView15;
        this.imageView16 = imageView16;
        this.imageView17 = imageView17;
        this.imageView18 = imageView18;
        this.imageView20 = imageView20;
        this.imageView21 = imageView21;
        this.imageView230 = imageView230;
        this.imageView25 = imageView25;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.imageView28 = imageView28;
        this.imageView29 = imageView29;
        this.imageView31 = imageView31;
        this.imageView32 = imageView32;
        this.imageView33 = imageView33;
        this.imgKueskiPay = imgKueskiPay;
        this.ivCloseCheckOut = ivCloseCheckOut;
        this.linearLayout = linearLayout;
        this.llClose = llClose;
        this.llEnterNumberGiftCard = llEnterNumberGiftCard;
        this.llPrivacy = llPrivacy;
        this.llTerm = llTerm;
        this.progress = progress;
        this.termsAndCond = termsAndCond;
        this.textEditCardNumber = textEditCardNumber;
        this.textEditCvv = textEditCvv;
        this.textEditExpirationDate = textEditExpirationDate;
        this.textEditHolderName = textEditHolderName;
        this.textEnvio = textEnvio;
        this.textGiftCard = textGiftCard;
        this.textInputLayout = textInputLayout;
        this.textInputLayout2 = textInputLayout2;
        this.textInputLayout4 = textInputLayout4;
        this.textInputLayout5 = textInputLayout5;
        this.textInputLayout6 = textInputLayout6;
        this.textInputLayout7 = textInputLayout7;
        this.textInputLayoutGC = textInputLayoutGC;
        this.textInputLayoutPaymentSelector = textInputLayoutPaymentSelector;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView18 = textView18;
        this.textView20 = textView20;
        this.textView26 = textView26;
        this.textView27 = textView27;
        this.textView31 = textView31;
        this.textView32 = textView32;
        this.textView6 = textView6;
        this.textView70 = textView70;
        this.textView80 = textView80;
        this.textView9 = textView9;
        this.textView90 = textView90;
        this.textViewPaymentSelector = textViewPaymentSelector;
        this.textinput4 = textinput4;
        this.textinput4Autocomplete = textinput4Autocomplete;
        this.textinput8 = textinput8;
        this.textinput8Autocomplete = textinput8Autocomplete;
        this.textinputlayoutName = textinputlayoutName;
        this.txtAddressPaymentMethod = txtAddressPaymentMethod;
        this.txtBagDetail = txtBagDetail;
        this.txtEmailPaymentMethod = txtEmailPaymentMethod;
        this.txtNameAddress = txtNameAddress;
        this.txtNamePaymentMethod = txtNamePaymentMethod;
        this.txtPrivacy = txtPrivacy;
        this.txtPrivacy3 = txtPrivacy3;
        this.txtTerms = txtTerms;
        this.txtTitleCard = txtTitleCard;
        this.txtTypeKueskiPay = txtTypeKueskiPay;
        this.txtTypeOxxoPay = txtTypeOxxoPay;
        this.txtTypePayPal = txtTypePayPal;
        this.txtTypeTarjeta = txtTypeTarjeta;
        this.txtTypeTarjetaDebito = txtTypeTarjetaDebito;
        this.view3 = view3;
        this.view4 = view4;
        this.view6 = view6;
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower return type NestedScrollView, so callers get
     * scroll-view methods without a cast. It returns the same object on every call.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. With a null parent the inflater has nothing to build
     * the root's LayoutParams from, so whoever later adds the root to a container supplies them.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When given, parent is used during inflation to create the root's LayoutParams, and it is
     * also the view the root is added to. attachToParent true requires a non-null parent, because
     * parent.addView runs on it directly.
     */
    @NonNull
    public static FragmentPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and attaching is done by hand below. This
        // keeps the inflated root as the return value; attaching through the inflater would return
        // the parent instead.
        View root = inflater.inflate(R.layout.fragment_payment_method, parent, false);
        // The root is added before bind runs. If bind then throws, the root stays attached to
        // parent even though no binding is returned.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a freshly inflated tree passes the same missing-view
        // checks as one handed to bind directly.
        return bind(root);
    }

    /**
     * Can wrap any already-inflated tree of this layout. Each ID is looked up in the order
     * written, and the first one that returns null stops the process. For example, if R.id.btnPay
     * is absent, the lookups before it succeed, the btnPay lookup returns null, and the exception
     * names btnPay; no later ID is checked.
     */
    @NonNull
    public static FragmentPaymentMethodBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so it is still in scope after a break. Because it is
        // reassigned just before each lookup, at the throw it holds the ID whose lookup failed.
        int id;
        // A labeled block, not a loop. break missingId jumps to the first statement after the
        // closing brace, and the normal path leaves through the return inside. The String local
        // declared later reuses the name legally, because statement labels and variables are
        // separate namespaces in Java.
        missingId: {
            id = R.id.Cl_button;
            // findViewById checks rootView itself and then its descendants, returning the first
            // match. If two views share an ID, the first one found is bound. The generic lookup is
            // cast to the declared type, so a view of the wrong class throws ClassCastException
            // here rather than being treated as missing.
            ConstraintLayout ClButton = rootView.findViewById(id);
            if (ClButton == null) {
                break missingId;
            }

            id = R.id.btnAddGiftCard;
            Button btnAddGiftCard = rootView.findViewById(id);
            if (btnAddGiftCard == null) {
                break missingId;
            }

            id = R.id.btnAddress;
            Button btnAddress = rootView.findViewById(id);
            if (btnAddress == null) {
                break missingId;
            }

            id = R.id.btnPay;
            Button btnPay = rootView.findViewById(id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.buttonAmex;
            ImageView buttonAmex = rootView.findViewById(id);
            if (buttonAmex == null) {
                break missingId;
            }

            // The ID contains _fake, and the local and field drop the underscore: buttonAmex_fake
            // becomes buttonAmexFake.
            id = R.id.buttonAmex_fake;
            ImageView buttonAmexFake = rootView.findViewById(id);
            if (buttonAmexFake == null) {
                break missingId;
            }

            id = R.id.buttonMasterCard;
            ImageView buttonMasterCard = rootView.findViewById(id);
            if (buttonMasterCard == null) {
                break missingId;
            }

            id = R.id.buttonMasterCard_fake;
            ImageView buttonMasterCardFake = rootView.findViewById(id);
            if (buttonMasterCardFake == null) {
                break missingId;
            }

            id = R.id.buttonMasterCard_fake_2;
            ImageView buttonMasterCardFake2 = rootView.findViewById(id);
            if (buttonMasterCardFake2 == null) {
                break missingId;
            }

            id = R.id.buttonVisa;
            ImageView buttonVisa = rootView.findViewById(id);
            if (buttonVisa == null) {
                break missingId;
            }

            id = R.id.buttonVisaDebito;
            ImageView buttonVisaDebito = rootView.findViewById(id);
            if (buttonVisaDebito == null) {
                break missingId;
            }

            id = R.id.buttonVisa_fake;
            ImageView buttonVisaFake = rootView.findViewById(id);
            if (buttonVisaFake == null) {
                break missingId;
            }

            id = R.id.buttonVisa_fake_2;
            ImageView buttonVisaFake2 = rootView.findViewById(id);
            if (buttonVisaFake2 == null) {
                break missingId;
            }

            // From here on the lookups follow the same pattern: assign id, look up, break on null.
            // A new view is added by writing one more such step and passing its local to the
            // constructor in matching position.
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

            // The ID is cb_privacy while the local is cbPrivacy. Both this step and the field must
            // use the ID's converted form.
            id = R.id.cb_privacy;
            CheckBox cbPrivacy = rootView.findViewById(id);
            if (cbPrivacy == null) {
                break missingId;
            }

            id = R.id.checkBox2;
            CheckBox checkBox2 = rootView.findViewById(id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.clAddress;
            CardView clAddress = rootView.findViewById(id);
            if (clAddress == null) {
                break missingId;
            }

            id = R.id.clDeatilBag;
            CardView clDeatilBag = rootView.findViewById(id);
            if (clDeatilBag == null) {
                break missingId;
            }

            id = R.id.clPaymentMethod;
            ConstraintLayout clPaymentMethod = rootView.findViewById(id);
            if (clPaymentMethod == null) {
                break missingId;
            }

            id = R.id.constraintLayout6;
            ConstraintLayout constraintLayout6 = rootView.findViewById(id);
            if (constraintLayout6 == null) {
                break missingId;
            }

            id = R.id.constraintLayout7;
            ConstraintLayout constraintLayout7 = rootView.findViewById(id);
            if (constraintLayout7 == null) {
                break missingId;
            }

            id = R.id.cvKueskiPay;
            CardView cvKueskiPay = rootView.findViewById(id);
            if (cvKueskiPay == null) {
                break missingId;
            }

            id = R.id.cvOxxoPay;
            CardView cvOxxoPay = rootView.findViewById(id);
            if (cvOxxoPay == null) {
                break missingId;
            }

            id = R.id.cvPaypal;
            CardView cvPaypal = rootView.findViewById(id);
            if (cvPaypal == null) {
                break missingId;
            }

            id = R.id.cvTarjeta;
            CardView cvTarjeta = rootView.findViewById(id);
            if (cvTarjeta == null) {
                break missingId;
            }

            id = R.id.cvTarjetaDebito;
            CardView cvTarjetaDebito = rootView.findViewById(id);
            if (cvTarjetaDebito == null) {
                break missingId;
            }

            id = R.id.deployGiftCard;
            LinearLayout deployGiftCard = rootView.findViewById(id);
            if (deployGiftCard == null) {
                break missingId;
            }

            id = R.id.descuentoEmpleado;
            TextView descuentoEmpleado = rootView.findViewById(id);
            if (descuentoEmpleado == null) {
                break missingId;
            }

            id = R.id.edtCP;
            TextInputEditText edtCP = rootView.findViewById(id);
            if (edtCP == null) {
                break missingId;
            }

            id = R.id.edtCity;
            TextInputEditText edtCity = rootView.findViewById(id);
            if (edtCity == null) {
                break missingId;
            }

            id = R.id.edtGiftCard;
            TextInputEditText edtGiftCard = rootView.findViewById(id);
            if (edtGiftCard == null) {
                break missingId;
            }

            id = R.id.edtLastNameAddress;
            TextInputEditText edtLastNameAddress = rootView.findViewById(id);
            if (edtLastNameAddress == null) {
                break missingId;
            }

            id = R.id.edtMiddleNameAddress;
            TextInputEditText edtMiddleNameAddress = rootView.findViewById(id);
            if (edtMiddleNameAddress == null) {
                break missingId;
            }

            id = R.id.edtStreet;
            TextInputEditText edtStreet = rootView.findViewById(id);
            if (edtStreet == null) {
                break missingId;
            }

            id = R.id.giftCardPayment;
            CardView giftCardPayment = rootView.findViewById(id);
            if (giftCardPayment == null) {
                break missingId;
            }

            // A Guideline is a View, so the same findViewById lookup finds it even though it draws
            // nothing.
            id = R.id.guideline2;
            Guideline guideline2 = rootView.findViewById(id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ic_deploy;
            ImageView icDeploy = rootView.findViewById(id);
            if (icDeploy == null) {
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

            id = R.id.imageView230;
            ImageView imageView230 = rootView.findViewById(id);
            if (imageView230 == null) {
                break missingId;
            }

            id = R.id.imageView25;
            ImageView imageView25 = rootView.findViewById(id);
            if (imageView25 == null) {
                break missingId;
            }

            id = R.id.imageView26;
            ImageView imageView26 = rootView.findViewById(id);
            if (imageView26 == null) {
                break missingId;
            }

            id = R.id.imageView27;
            ImageView imageView27 = rootView.findViewById(id);
            if (imageView27 == null) {
                break missingId;
            }

            id = R.id.imageView28;
            ImageView imageView28 = rootView.findViewById(id);
            if (imageView28 == null) {
                break missingId;
            }

            id = R.id.imageView29;
            ImageView imageView29 = rootView.findViewById(id);
            if (imageView29 == null) {
                break missingId;
            }

            id = R.id.imageView31;
            ImageView imageView31 = rootView.findViewById(id);
            if (imageView31 == null) {
                break missingId;
            }

            id = R.id.imageView32;
            ImageView imageView32 = rootView.findViewById(id);
            if (imageView32 == null) {
                break missingId;
            }

            id = R.id.imageView33;
            ImageView imageView33 = rootView.findViewById(id);
            if (imageView33 == null) {
                break missingId;
            }

            id = R.id.imgKueskiPay;
            ImageView imgKueskiPay = rootView.findViewById(id);
            if (imgKueskiPay == null) {
                break missingId;
            }

            // One of several IDs here with multiple underscores. Each underscore is dropped and
            // the following letter upper-cased, giving ivCloseCheckOut.
            id = R.id.iv_close_check_out;
            ImageView ivCloseCheckOut = rootView.findViewById(id);
            if (ivCloseCheckOut == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = rootView.findViewById(id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_enter_number_gift_card;
            LinearLayout llEnterNumberGiftCard = rootView.findViewById(id);
            if (llEnterNumberGiftCard == null) {
                break missingId;
            }

            id = R.id.ll_Privacy;
            LinearLayout llPrivacy = rootView.findViewById(id);
            if (llPrivacy == null) {
                break missingId;
            }

            id = R.id.llTerm;
            ConstraintLayout llTerm = rootView.findViewById(id);
            if (llTerm == null) {
                break missingId;
            }

            // The target type is a SpinKitView from the library. A plain ProgressBar under this ID
            // would fail with ClassCastException.
            id = R.id.progress;
            SpinKitView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.terms_and_cond;
            RelativeLayout termsAndCond = rootView.findViewById(id);
            if (termsAndCond == null) {
                break missingId;
            }

            id = R.id.text_edit_card_number;
            TextInputEditText textEditCardNumber = rootView.findViewById(id);
            if (textEditCardNumber == null) {
                break missingId;
            }

            id = R.id.text_edit_cvv;
            TextInputEditText textEditCvv = rootView.findViewById(id);
            if (textEditCvv == null) {
                break missingId;
            }

            id = R.id.text_edit_expiration_date;
            TextInputEditText textEditExpirationDate = rootView.findViewById(id);
            if (textEditExpirationDate == null) {
                break missingId;
            }

            id = R.id.text_edit_holder_name;
            TextInputEditText textEditHolderName = rootView.findViewById(id);
            if (textEditHolderName == null) {
                break missingId;
            }

            id = R.id.textEnvio;
            TextView textEnvio = rootView.findViewById(id);
            if (textEnvio == null) {
                break missingId;
            }

            id = R.id.textGiftCard;
            TextView textGiftCard = rootView.findViewById(id);
            if (textGiftCard == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = rootView.findViewById(id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textInputLayout2;
            TextInputLayout textInputLayout2 = rootView.findViewById(id);
            if (textInputLayout2 == null) {
                break missingId;
            }

            id = R.id.textInputLayout4;
            TextInputLayout textInputLayout4 = rootView.findViewById(id);
            if (textInputLayout4 == null) {
                break missingId;
            }

            id = R.id.textInputLayout5;
            TextInputLayout textInputLayout5 = rootView.findViewById(id);
            if (textInputLayout5 == null) {
                break missingId;
            }

            id = R.id.textInputLayout6;
            TextInputLayout textInputLayout6 = rootView.findViewById(id);
            if (textInputLayout6 == null) {
                break missingId;
            }

            id = R.id.textInputLayout7;
            TextInputLayout textInputLayout7 = rootView.findViewById(id);
            if (textInputLayout7 == null) {
                break missingId;
            }

            id = R.id.textInputLayoutGC;
            TextInputLayout textInputLayoutGC = rootView.findViewById(id);
            if (textInputLayoutGC == null) {
                break missingId;
            }

            // The long snake_case ID maps to textInputLayoutPaymentSelector by the same conversion
            // used for the other fields.
            id = R.id.text_input_layout_payment_selector;
            TextInputLayout textInputLayoutPaymentSelector = rootView.findViewById(id);
            if (textInputLayoutPaymentSelector == null) {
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

            id = R.id.textView16;
            TextView textView16 = rootView.findViewById(id);
            if (textView16 == null) {
                break missingId;
            }

            id = R.id.textView18;
            TextView textView18 = rootView.findViewById(id);
            if (textView18 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = rootView.findViewById(id);
            if (textView20 == null) {
                break missingId;
            }

            // The local is typed ImageView despite its name, so the view under R.id.textView26
            // must be an ImageView or subclass. The same holds for textView70, textView80 and
            // textView90 below.
            id = R.id.textView26;
            ImageView textView26 = rootView.findViewById(id);
            if (textView26 == null) {
                break missingId;
            }

            id = R.id.textView27;
            TextView textView27 = rootView.findViewById(id);
            if (textView27 == null) {
                break missingId;
            }

            id = R.id.textView31;
            TextView textView31 = rootView.findViewById(id);
            if (textView31 == null) {
                break missingId;
            }

            id = R.id.textView32;
            TextView textView32 = rootView.findViewById(id);
            if (textView32 == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = rootView.findViewById(id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.textView70;
            ImageView textView70 = rootView.findViewById(id);
            if (textView70 == null) {
                break missingId;
            }

            id = R.id.textView80;
            ImageView textView80 = rootView.findViewById(id);
            if (textView80 == null) {
                break missingId;
            }

            id = R.id.textView9;
            TextView textView9 = rootView.findViewById(id);
            if (textView9 == null) {
                break missingId;
            }

            id = R.id.textView90;
            ImageView textView90 = rootView.findViewById(id);
            if (textView90 == null) {
                break missingId;
            }

            id = R.id.text_view_payment_selector;
            AutoCompleteTextView textViewPaymentSelector = rootView.findViewById(id);
            if (textViewPaymentSelector == null) {
                break missingId;
            }

            id = R.id.textinput_4;
            TextInputLayout textinput4 = rootView.findViewById(id);
            if (textinput4 == null) {
                break missingId;
            }

            // The only lookup typed with the project's InstantAutoComplete class. A plain
            // AutoCompleteTextView in the layout under this ID would fail the cast.
            id = R.id.textinput_4_autocomplete;
            InstantAutoComplete textinput4Autocomplete = rootView.findViewById(id);
            if (textinput4Autocomplete == null) {
                break missingId;
            }

            id = R.id.textinput_8;
            TextInputLayout textinput8 = rootView.findViewById(id);
            if (textinput8 == null) {
                break missingId;
            }

            id = R.id.textinput_8_autocomplete;
            AutoCompleteTextView textinput8Autocomplete = rootView.findViewById(id);
            if (textinput8Autocomplete == null) {
                break missingId;
            }

            id = R.id.textinputlayoutName;
            TextInputLayout textinputlayoutName = rootView.findViewById(id);
            if (textinputlayoutName == null) {
                break missingId;
            }

            id = R.id.txtAddressPaymentMethod;
            TextView txtAddressPaymentMethod = rootView.findViewById(id);
            if (txtAddressPaymentMethod == null) {
                break missingId;
            }

            id = R.id.txtBagDetail;
            TextView txtBagDetail = rootView.findViewById(id);
            if (txtBagDetail == null) {
                break missingId;
            }

            id = R.id.txtEmailPaymentMethod;
            TextView txtEmailPaymentMethod = rootView.findViewById(id);
            if (txtEmailPaymentMethod == null) {
                break missingId;
            }

            id = R.id.txtNameAddress;
            TextInputEditText txtNameAddress = rootView.findViewById(id);
            if (txtNameAddress == null) {
                break missingId;
            }

            id = R.id.txtNamePaymentMethod;
            TextView txtNamePaymentMethod = rootView.findViewById(id);
            if (txtNamePaymentMethod == null) {
                break missingId;
            }

            id = R.id.txtPrivacy;
            TextView txtPrivacy = rootView.findViewById(id);
            if (txtPrivacy == null) {
                break missingId;
            }

            id = R.id.txtPrivacy3;
            TextView txtPrivacy3 = rootView.findViewById(id);
            if (txtPrivacy3 == null) {
                break missingId;
            }

            id = R.id.txtTerms;
            TextView txtTerms = rootView.findViewById(id);
            if (txtTerms == null) {
                break missingId;
            }

            id = R.id.txtTitleCard;
            TextView txtTitleCard = rootView.findViewById(id);
            if (txtTitleCard == null) {
                break missingId;
            }

            id = R.id.txtTypeKueskiPay;
            TextView txtTypeKueskiPay = rootView.findViewById(id);
            if (txtTypeKueskiPay == null) {
                break missingId;
            }

            id = R.id.txtTypeOxxoPay;
            TextView txtTypeOxxoPay = rootView.findViewById(id);
            if (txtTypeOxxoPay == null) {
                break missingId;
            }

            id = R.id.txtTypePayPal;
            TextView txtTypePayPal = rootView.findViewById(id);
            if (txtTypePayPal == null) {
                break missingId;
            }

            id = R.id.txtTypeTarjeta;
            TextView txtTypeTarjeta = rootView.findViewById(id);
            if (txtTypeTarjeta == null) {
                break missingId;
            }

            id = R.id.txtTypeTarjetaDebito;
            TextView txtTypeTarjetaDebito = rootView.findViewById(id);
            if (txtTypeTarjetaDebito == null) {
                break missingId;
            }

            // Typed as View, so only the presence of the ID is checked here and any widget class
            // passes. The same holds for view4 and view6.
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

            id = R.id.view6;
            View view6 = rootView.findViewById(id);
            if (view6 == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. The cast of rootView to
            // NestedScrollView is done only here, so a tree whose root is another class passes
            // every ID check and then throws ClassCastException. The argument order must match the
            // constructor's parameter list exactly.
            return new FragmentPaymentMethodBinding((NestedScrollView) rootView, ClButton,
                    btnAddGiftCard, btnAddress, btnPay, buttonAmex, buttonAmexFake, buttonMasterCard,
                    buttonMasterCardFake, buttonMasterCardFake2, buttonVisa, buttonVisaDebito,
                    buttonVisaFake, buttonVisaFake2, cardView2, cardView3, cbPrivacy, checkBox2,
                    clAddress, clDeatilBag, clPaymentMethod, constraintLayout6, constraintLayout7,
                    cvKueskiPay, cvOxxoPay, cvPaypal, cvTarjeta, cvTarjetaDebito, deployGiftCard,
                    descuentoEmpleado, edtCP, edtCity, edtGiftCard, edtLastNameAddress,
                    edtMiddleNameAddress, edtStreet, giftCardPayment, guideline2, icDeploy,
                    imageView15, imageView16, imageView17, imageView18, imageView20, imageView21,
                    imageView230, imageView25, imageView26, imageView27, imageView28, imageView29,
                    imageView31, imageView32, imageView33, imgKueskiPay, ivCloseCheckOut, linearLayout,
                    llClose, llEnterNumberGiftCard, llPrivacy, llTerm, progress, termsAndCond,
                    textEditCardNumber, textEditCvv, textEditExpirationDate, textEditHolderName,
                    textEnvio, textGiftCard, textInputLayout, textInputLayout2, textInputLayout4,
                    textInputLayout5, textInputLayout6, textInputLayout7, textInputLayoutGC,
                    textInputLayoutPaymentSelector, textView11, textView12, textView13, textView15,
                    textView16, textView18, textView20, textView26, textView27, textView31,
                    textView32, textView6, textView70, textView80, textView9, textView90,
                    textViewPaymentSelector, textinput4, textinput4Autocomplete, textinput8,
                    textinput8Autocomplete, textinputlayoutName, txtAddressPaymentMethod,
                    txtBagDetail, txtEmailPaymentMethod, txtNameAddress, txtNamePaymentMethod,
                    txtPrivacy, txtPrivacy3, txtTerms, txtTitleCard, txtTypeKueskiPay,
                    txtTypeOxxoPay, txtTypePayPal, txtTypeTarjeta, txtTypeTarjetaDebito, view3,
                    view4, view6);
        }
        // Reached only after a break, with id set to the missing view. getResourceName gives the
        // package:type/entry form, for example com.cyvabex.th:id/btnPay. If the ID itself is not a
        // known resource, this call throws Resources.NotFoundException before the message is
        // built.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers never receive a partly bound object. With
        // the example above, the message reads "Missing required view with ID:
        // com.cyvabex.th:id/btnPay".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
