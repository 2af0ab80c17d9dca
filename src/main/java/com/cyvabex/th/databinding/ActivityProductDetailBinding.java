/*
 * Gives callers typed, final references to the views of the R.layout.activity_product_detail
 * layout. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required view by id beneath that root, in field order, and hands them all to the private
 * constructor. The first id that finds nothing ends the search with a NullPointerException naming
 * that id, so an instance exists only when every view was found. The root itself must be a
 * RelativeLayout and is kept twice, as rootView and as parentLayout.
 */
package com.cyvabex.th.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.evmerex.sizebutton.EvmerexButton;
import com.cyvabex.th.R;

/**
 * getRoot is the one method the ViewBinding contract asks for; everything else is reached through
 * the public final fields. Those fields are set once in the constructor and never reassigned, so
 * one binding describes one inflated tree for its whole life.
 */
public final class ActivityProductDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it typed as RelativeLayout rather
     * than as a bare View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout LLSizes;

    /**
     * Barrier is a View subclass from ConstraintLayout, so bind finds it with findViewById like
     * any widget and it must exist in the tree like the others.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageButton btnCloseGuia;

    @NonNull
    public final Button btnDisponibilidadTienda;

    /**
     * Typed as EvmerexButton, so the view under btnEvmerex must be that class or a subclass. A
     * plain Button there makes bind fail with a ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public final EvmerexButton btnEvmerex;

    @NonNull
    public final Button button1;

    @NonNull
    public final ImageButton buttonBack;

    @NonNull
    public final ImageButton buttonBack1;

    /**
     * Typed ImageView, unlike the ImageButton fields around it, so only ImageView methods are
     * reachable through it; the layout may declare an ImageView or any subclass under button_cart.
     */
    @NonNull
    public final ImageView buttonCart;

    @NonNull
    public final Button buttonDisponibilidad;

    @NonNull
    public final ImageButton buttonDrawer;

    @NonNull
    public final ImageButton buttonFav;

    @NonNull
    public final ImageButton buttonShare;

    @NonNull
    public final Button buttonTiendas;

    @NonNull
    public final ConstraintLayout clButton;

    @NonNull
    public final ConstraintLayout clGuidaDeTallas;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView flag;

    @NonNull
    public final TextView headColection;

    @NonNull
    public final LinearLayout headerSize;

    @NonNull
    public final ImageView huellaCincoBottom;

    @NonNull
    public final ImageView huellaCuatroBottom;

    @NonNull
    public final ImageView huellaDosBottom;

    @NonNull
    public final ImageView huellaTresBottom;

    @NonNull
    public final ImageView huellaUnoBottom;

    @NonNull
    public final ImageView icUnfold;

    @NonNull
    public final ImageView icUnfolds;

    /**
     * ActivityProductGalleryBinding has a field of the same name bound from the same R.id.list
     * constant, but each bind call searches only beneath its own root view.
     */
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RecyclerView listColors;

    @NonNull
    public final RecyclerView listColorsModal;

    @NonNull
    public final RecyclerView listSizes;

    @NonNull
    public final RecyclerView listSuggestions;

    @NonNull
    public final LinearLayout llAttributes;

    @NonNull
    public final LinearLayout llFolds1;

    @NonNull
    public final LinearLayout llGuiaTallas;

    @NonNull
    public final LinearLayout llUnfolds;

    @NonNull
    public final LinearLayout notificationDotContainer;

    @NonNull
    public final TextView notificationDotText;

    /**
     * Not found by id: bind casts the root view to RelativeLayout, so this field and rootView hold
     * the same object.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final RelativeLayout productInfoLayout;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    @NonNull
    public final TextView productPriceWithDiscount;

    @NonNull
    public final SpinKitView progress;

    @NonNull
    public final LinearLayout ratingContainer;

    @NonNull
    public final TextView tallDisponible;

    @NonNull
    public final TextView textNumberRatings;

    @NonNull
    public final TextView textPlaceholer;

    @NonNull
    public final TextView textRating;

    @NonNull
    public final TextView textSizeAmerican;

    @NonNull
    public final TextView textSuggestions;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView txtNoGuideSize;

    /**
     * Bound like the other widgets; bind only finds this WebView and does not load anything into
     * it or change its settings.
     */
    @NonNull
    public final WebView wbSizes;

    private ActivityProductDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LLSizes,
            @NonNull Barrier barrier, @NonNull ImageButton btnCloseGuia, @NonNull Button btnDisponibilidadTienda,
            @NonNull EvmerexButton btnEvmerex, @NonNull Button button1, @NonNull ImageButton buttonBack,
            @NonNull ImageButton buttonBack1, @NonNull ImageView buttonCart, @NonNull Button buttonDisponibilidad,
            @NonNull ImageButton buttonDrawer, @NonNull ImageButton buttonFav, @NonNull ImageButton buttonShare,
            @NonNull Button buttonTiendas, @NonNull ConstraintLayout clButton,
            @NonNull ConstraintLayout clGuidaDeTallas, @NonNull ConstraintLayout container, @NonNull TextView flag,
            @NonNull TextView headColection, @NonNull LinearLayout headerSize, @NonNull ImageView huellaCincoBottom,
            @NonNull ImageView huellaCuatroBottom, @NonNull ImageView huellaDosBottom,
            @NonNull ImageView huellaTresBottom, @NonNull ImageView huellaUnoBottom, @NonNull ImageView icUnfold,
            @NonNull ImageView icUnfolds, @NonNull RecyclerView list, @NonNull RecyclerView listColors,
            @NonNull RecyclerView listColorsModal, @NonNull RecyclerView listSizes,
            @NonNull RecyclerView listSuggestions, @NonNull LinearLayout llAttributes,
            @NonNull LinearLayout llFolds1, @NonNull LinearLayout llGuiaTallas, @NonNull LinearLayout llUnfolds,
            @NonNull LinearLayout notificationDotContainer, @NonNull TextView notificationDotText,
            @NonNull RelativeLayout parentLayout, @NonNull RelativeLayout productInfoLayout,
            @NonNull TextView productName, @NonNull TextView productPrice,
            @NonNull TextView productPriceWithDiscount, @NonNull SpinKitView progress,
            @NonNull LinearLayout ratingContainer, @NonNull TextView tallDisponible,
            @NonNull TextView textNumberRatings, @NonNull TextView textPlaceholer, @NonNull TextView textRating,
            @NonNull TextView textSizeAmerican, @NonNull TextView textSuggestions, @NonNull TextView tvDescription,
            @NonNull TextView txtNoGuideSize, @NonNull WebView wbSizes) {
        // Plain reference assignments with no checks, so each field holds the very view object
        // inside the tree, and changes made through a field act on the displayed view.
        this.rootView = rootView;
        this.LLSizes = LLSizes;
        this.barrier = barrier;
        this.btnCloseGuia = btnCloseGuia;
        this.btnDisponibilidadTienda = btnDisponibilidadTienda;
        this.btnEvmerex = btnEvmerex;
        this.button1 = button1;
        this.buttonBack = buttonBack;
        this.buttonBack1 = buttonBack1;
        this.buttonCart = buttonCart;
        this.buttonDisponibilidad = buttonDisponibilidad;
        this.buttonDrawer = buttonDrawer;
        this.buttonFav = buttonFav;
        this.buttonShare = buttonShare;
        this.buttonTiendas = buttonTiendas;
        this.clButton = clButton;
        this.clGuidaDeTallas = clGuidaDeTallas;
        this.container = container;
        this.flag = flag;
        this.headColection = headColection;
        this.headerSize = headerSize;
        this.huellaCincoBottom = huellaCincoBottom;
        this.huellaCuatroBottom = huellaCuatroBottom;
        this.huellaDosBottom = huellaDosBottom;
        this.huellaTresBottom = huellaTresBottom;
        this.huellaUnoBottom = huellaUnoBottom;
        this.icUnfold = icUnfold;
        this.icUnfolds = icUnfolds;
        this.list = list;
        this.listColors = listColors;
        this.listColorsModal = listColorsModal;
        this.listSizes = listSizes;
        this.listSuggestions = listSuggestions;
        this.llAttributes = llAttributes;
        this.llFolds1 = llFolds1;
        this.llGuiaTallas = llGuiaTallas;
        this.llUnfolds = llUnfolds;
        this.notificationDotContainer = notificationDotContainer;
        this.notificationDotText = notificationDotText;
        this.parentLayout = parentLayout;
        this.productInfoLayout = productInfoLayout;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productPriceWithDiscount = productPriceWithDiscount;
        this.progress = progress;
        this.ratingContainer = ratingContainer;
        this.tallDisponible = tallDisponible;
        this.textNumberRatings = textNumberRatings;
        this.textPlaceholer = textPlaceholer;
        this.textRating = textRating;
        this.textSizeAmerican = textSizeAmerican;
        this.textSuggestions = textSuggestions;
        this.tvDescription = tvDescription;
        this.txtNoGuideSize = txtNoGuideSize;
        this.wbSizes = wbSizes;
    }

    /**
     * Returns the view that was given to bind, typed as RelativeLayout; every bound view sits at
     * or beneath it.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent, the inflater has no parent
     * LayoutParams type to build from, so the root's layout_ attributes are not applied, and the
     * tree stays unattached for the caller to place.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null parent, because parent.addView is then
     * called on it; with false, parent may be null and only shapes inflation.
     */
    @NonNull
    public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes parent to the inflater but always with attachToRoot false. The root's layout_
        // attributes are then read into the parent's LayoutParams type, while attaching is left to
        // the step below. With attachToRoot false the inflater returns the layout root itself
        // rather than parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_product_detail, parent, false);
        // Attaching happens before bind. If bind then throws for a missing view, the root has
        // already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view surfaces from here as bind's NullPointerException; no binding is
        // returned in that case.
        return bind(root);
    }

    /**
     * Works on any view whose tree carries these ids, not only one made by inflate. rootView must
     * contain, itself or among its descendants, a view of the right type for each id. It must also
     * be a RelativeLayout; otherwise the parentLayout cast throws ClassCastException once the
     * lookups before it have succeeded.
     */
    @NonNull
    public static ActivityProductDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Any break jumps past the return to the error path below the block, with id still holding
        // the view just tried. Full success returns from inside the block, so code after the block
        // runs only on failure.
        missingId: {
            // Lookups run in field order, so when several views are missing only the first in this
            // sequence is reported. For example, with both LLSizes and wb_sizes absent, the
            // message names id/LLSizes.
            id = R.id.LLSizes;
            // findViewById is generic, so this assignment carries an implicit cast: a view found
            // under this id but of an unrelated type throws ClassCastException here rather than
            // reaching the missing-view message.
            LinearLayout LLSizes = rootView.findViewById(id);
            if (LLSizes == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.btnCloseGuia;
            ImageButton btnCloseGuia = rootView.findViewById(id);
            if (btnCloseGuia == null) {
                break missingId;
            }

            id = R.id.btnDisponibilidadTienda;
            Button btnDisponibilidadTienda = rootView.findViewById(id);
            if (btnDisponibilidadTienda == null) {
                break missingId;
            }

            id = R.id.btnEvmerex;
            EvmerexButton btnEvmerex = rootView.findViewById(id);
            if (btnEvmerex == null) {
                break missingId;
            }

            // Field names drop underscores from the id and camel-case it: button_1 becomes
            // button1, head_colection becomes headColection. Ids already in camelCase, such as
            // btnEvmerex, keep their name.
            id = R.id.button_1;
            Button button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button_back;
            ImageButton buttonBack = rootView.findViewById(id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.button_back1;
            ImageButton buttonBack1 = rootView.findViewById(id);
            if (buttonBack1 == null) {
                break missingId;
            }

            id = R.id.button_cart;
            ImageView buttonCart = rootView.findViewById(id);
            if (buttonCart == null) {
                break missingId;
            }

            id = R.id.button_disponibilidad;
            Button buttonDisponibilidad = rootView.findViewById(id);
            if (buttonDisponibilidad == null) {
                break missingId;
            }

            id = R.id.button_drawer;
            ImageButton buttonDrawer = rootView.findViewById(id);
            if (buttonDrawer == null) {
                break missingId;
            }

            id = R.id.button_fav;
            ImageButton buttonFav = rootView.findViewById(id);
            if (buttonFav == null) {
                break missingId;
            }

            id = R.id.button_share;
            ImageButton buttonShare = rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.button_tiendas;
            Button buttonTiendas = rootView.findViewById(id);
            if (buttonTiendas == null) {
                break missingId;
            }

            id = R.id.clButton;
            ConstraintLayout clButton = rootView.findViewById(id);
            if (clButton == null) {
                break missingId;
            }

            id = R.id.clGuidaDeTallas;
            ConstraintLayout clGuidaDeTallas = rootView.findViewById(id);
            if (clGuidaDeTallas == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.flag;
            TextView flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.head_colection;
            TextView headColection = rootView.findViewById(id);
            if (headColection == null) {
                break missingId;
            }

            id = R.id.headerSize;
            LinearLayout headerSize = rootView.findViewById(id);
            if (headerSize == null) {
                break missingId;
            }

            id = R.id.huella_cinco_bottom;
            ImageView huellaCincoBottom = rootView.findViewById(id);
            if (huellaCincoBottom == null) {
                break missingId;
            }

            id = R.id.huella_cuatro_bottom;
            ImageView huellaCuatroBottom = rootView.findViewById(id);
            if (huellaCuatroBottom == null) {
                break missingId;
            }

            id = R.id.huella_dos_bottom;
            ImageView huellaDosBottom = rootView.findViewById(id);
            if (huellaDosBottom == null) {
                break missingId;
            }

            id = R.id.huella_tres_bottom;
            ImageView huellaTresBottom = rootView.findViewById(id);
            if (huellaTresBottom == null) {
                break missingId;
            }

            id = R.id.huella_uno_bottom;
            ImageView huellaUnoBottom = rootView.findViewById(id);
            if (huellaUnoBottom == null) {
                break missingId;
            }

            id = R.id.ic_unfold;
            ImageView icUnfold = rootView.findViewById(id);
            if (icUnfold == null) {
                break missingId;
            }

            id = R.id.ic_unfolds;
            ImageView icUnfolds = rootView.findViewById(id);
            if (icUnfolds == null) {
                break missingId;
            }

            // If the tree repeats an id, findViewById returns a single match and the other views
            // with that id stay unbound.
            id = R.id.list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.list_colors;
            RecyclerView listColors = rootView.findViewById(id);
            if (listColors == null) {
                break missingId;
            }

            id = R.id.listColorsModal;
            RecyclerView listColorsModal = rootView.findViewById(id);
            if (listColorsModal == null) {
                break missingId;
            }

            id = R.id.list_sizes;
            RecyclerView listSizes = rootView.findViewById(id);
            if (listSizes == null) {
                break missingId;
            }

            id = R.id.list_suggestions;
            RecyclerView listSuggestions = rootView.findViewById(id);
            if (listSuggestions == null) {
                break missingId;
            }

            id = R.id.ll_attributes;
            LinearLayout llAttributes = rootView.findViewById(id);
            if (llAttributes == null) {
                break missingId;
            }

            id = R.id.ll_folds1;
            LinearLayout llFolds1 = rootView.findViewById(id);
            if (llFolds1 == null) {
                break missingId;
            }

            id = R.id.ll_guiaTallas;
            LinearLayout llGuiaTallas = rootView.findViewById(id);
            if (llGuiaTallas == null) {
                break missingId;
            }

            id = R.id.ll_unfolds;
            LinearLayout llUnfolds = rootView.findViewById(id);
            if (llUnfolds == null) {
                break missingId;
            }

            id = R.id.notification_dot_container;
            LinearLayout notificationDotContainer = rootView.findViewById(id);
            if (notificationDotContainer == null) {
                break missingId;
            }

            id = R.id.notification_dot_text;
            TextView notificationDotText = rootView.findViewById(id);
            if (notificationDotText == null) {
                break missingId;
            }

            // No lookup and no null check here, so this step can never break out of the block; it
            // can only fail on the cast.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // findViewById searches the whole tree under rootView. Where a view sits, for example
            // inside productInfoLayout or container, therefore does not change whether it is
            // found.
            id = R.id.product_info_layout;
            RelativeLayout productInfoLayout = rootView.findViewById(id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.product_name;
            TextView productName = rootView.findViewById(id);
            if (productName == null) {
                break missingId;
            }

            id = R.id.product_price;
            TextView productPrice = rootView.findViewById(id);
            if (productPrice == null) {
                break missingId;
            }

            id = R.id.product_price_with_discount;
            TextView productPriceWithDiscount = rootView.findViewById(id);
            if (productPriceWithDiscount == null) {
                break missingId;
            }

            id = R.id.progress;
            SpinKitView progress = rootView.findViewById(id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.rating_container;
            LinearLayout ratingContainer = rootView.findViewById(id);
            if (ratingContainer == null) {
                break missingId;
            }

            id = R.id.tallDisponible;
            TextView tallDisponible = rootView.findViewById(id);
            if (tallDisponible == null) {
                break missingId;
            }

            id = R.id.text_number_ratings;
            TextView textNumberRatings = rootView.findViewById(id);
            if (textNumberRatings == null) {
                break missingId;
            }

            id = R.id.text_placeholer;
            TextView textPlaceholer = rootView.findViewById(id);
            if (textPlaceholer == null) {
                break missingId;
            }

            id = R.id.text_rating;
            TextView textRating = rootView.findViewById(id);
            if (textRating == null) {
                break missingId;
            }

            id = R.id.text_size_american;
            TextView textSizeAmerican = rootView.findViewById(id);
            if (textSizeAmerican == null) {
                break missingId;
            }

            id = R.id.text_suggestions;
            TextView textSuggestions = rootView.findViewById(id);
            if (textSuggestions == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.txtNoGuideSize;
            TextView txtNoGuideSize = rootView.findViewById(id);
            if (txtNoGuideSize == null) {
                break missingId;
            }

            // Last lookup; once it passes, every required view exists and the constructor call
            // below runs.
            id = R.id.wb_sizes;
            WebView wbSizes = rootView.findViewById(id);
            if (wbSizes == null) {
                break missingId;
            }

            // Passes the root twice, as rootView and as parentLayout. Both casts act on the same
            // object, which already passed the parentLayout cast, so this one cannot fail.
            return new ActivityProductDetailBinding((RelativeLayout) rootView, LLSizes, barrier, btnCloseGuia,
                    btnDisponibilidadTienda, btnEvmerex, button1, buttonBack, buttonBack1, buttonCart,
                    buttonDisponibilidad, buttonDrawer, buttonFav, buttonShare, buttonTiendas, clButton,
                    clGuidaDeTallas, container, flag, headColection, headerSize, huellaCincoBottom,
                    huellaCuatroBottom, huellaDosBottom, huellaTresBottom, huellaUnoBottom, icUnfold, icUnfolds, list,
                    listColors, listColorsModal, listSizes, listSuggestions, llAttributes, llFolds1, llGuiaTallas,
                    llUnfolds, notificationDotContainer, notificationDotText, parentLayout, productInfoLayout,
                    productName, productPrice, productPriceWithDiscount, progress, ratingContainer, tallDisponible,
                    textNumberRatings, textPlaceholer, textRating, textSizeAmerican, textSuggestions, tvDescription,
                    txtNoGuideSize, wbSizes);
        }
        // Reached only after a failed lookup. getResourceName gives the full name in
        // package:type/entry form, for example com.cyvabex.th:id/wb_sizes when the web view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of bind and of both inflate overloads receive a missing view as this
        // NullPointerException, whose message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
