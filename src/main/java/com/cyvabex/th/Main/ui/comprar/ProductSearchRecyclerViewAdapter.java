/*
 * Binds a paged list of products into search result rows and runs a quick-add flow from each row
 * into the shopping bag. onBindViewHolder fills each row's image, wishlist state, badges,
 * promotion list, discount label, prices and colour dots. When the last position binds, it asks
 * the listener for the next page. The promotion checks read the product, promotion and id-list
 * fields that the bind step sets just before calling them. A row's add button refetches the
 * product and opens a bottom sheet through abrirDialog; printColors, internalColorSelected and
 * llenarTallas fill its colours and sizes and keep the chosen item's position in index, which
 * addItemToOrder sends, after createOrder when no order exists yet.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.emarsys.Emarsys;
import com.emarsys.predict.api.model.CartItem;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.cyvabex.th.BuildConfig;
import com.cyvabex.th.Bag.AddToBagActivity;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.search.BadgesAdapter;
import com.cyvabex.th.Main.ui.search.PromotionsAdapter;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.Products.ProductDetailActivity;
import com.cyvabex.th.Products.SizeRecyclerViewAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Orders.RequestAddOrUpdateOrder;
import com.cyvabex.th.Services.API.Models.Products.CommertialOffer;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.SkuSpecification;
import com.cyvabex.th.Services.API.Models.Products.Value;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductSearchRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // The items to display in your RecyclerView
    private final List<Product> mValues;
    Context context;
    AdapterInterface selectionListener;
    GeneralManager generalManager;
    BadgesAdapter badgesAdapter;
    PromotionsAdapter promotionsAdapter;
    ColorsAdapter.ColorInterface colorInterface;
    MyTools myTools;
    ProgressBar progressBar;
    NavigationActivity navigationActivity;
    /**
     * Shared current product. It is set on every bind to the row being bound, and again when the
     * add-button lookup returns. The isPromotionActive checks, printColors, internalColorSelected
     * and addItemToOrder all read this field rather than a parameter.
     */
    Product product;
    Dialog compraDialog;
    ImageView imagnes;
    TextView precio;
    TextView preciodescuento;
    TextView texsizelige;
    ColorsAdapter colorsAdapter;
    ProductDetailActivity productDetailActivity;
    public static final Integer SINGLE = 0;
    public static final Integer FULLSIZE = 1;
    public boolean allSingles = false;
    /**
     * Position in the sheet product's items of the item to add. The colour callback and the size
     * callback write it, llenarTallas reads it as the reference item, and addItemToOrder treats -1
     * as a sold-out choice. It goes back to 0 after that toast or after a successful add.
     */
    Integer index=0;
    AnalyticsManager analyticsManager;
    Boolean fixedSize=false;
    RecyclerView tallas;
    /**
     * Badges whose text the discounted-price branch of the bind step overwrites with the row's
     * highlight string before attaching them to rvPromotionBadges; the list starts empty.
     */
    List<Badge> activeDiscount = new ArrayList<>();

    /**
     * Id lists of the promotion being checked. For each active, featured, in-window promotion, the
     * bind step replaces all five with new lists before calling isPromotionActive, which reads
     * them together with the promotion field.
     */
    List<String> promotionIds;
    List<String> categoryIds;
    List<String> brandIds;
    List<String> productIds;
    List<String> skuIds;
    Badge.Promotion promotion;
    /**
     * Colour value that filters the sheet's size list. abrirDialog clears it and then sets it from
     * the first active COLOR specification; internalColorSelected and the colour callback change
     * it later. When it is null, llenarTallas lists the sizes of every item.
     */
    Value colorSelect=null;
    /**
     * Text for the hashtag view of a full-price row. It is cleared after one such row shows it, so
     * later full-price bindings do not set that view.
     */
    String activeHashtag;
    Activity activity;




    boolean isUnitalla=true;

    /**
     * Setting this makes getItemViewType take its first branch for every position.
     */
    public void setAllSingles(boolean allSingles) {
        this.allSingles = allSingles;
    }

    Integer tempIndex = 0;
    Integer firsAvailableItem = 0;

    /**
     * Each branch returns SINGLE, so onCreateViewHolder takes its default case and
     * onBindViewHolder its case 0 for the rows this method types.
     */
    @Override
    public int getItemViewType(int position) {
        if(allSingles ){
            return SINGLE;
        }
        else {
            if (position % 5 == 4 ) {
                return SINGLE;
            } else {
                return SINGLE;
            }
        }

    }

    /**
     * Keeps the caller's list itself, not a copy. getItemCount and onBindViewHolder therefore see
     * items the caller appends, once RecyclerView is notified.
     */
    public ProductSearchRecyclerViewAdapter(List<Product> items, Context context,
                                            AdapterInterface listener, ColorsAdapter.ColorInterface  listener2,
                                            GeneralManager generalManager, Boolean fixedSize, Activity activity, ProductDetailActivity productDetailActivity) {
        this.mValues = items;
        this.context = context;
        this.selectionListener = listener;
        this.generalManager = generalManager;
        this.myTools = new MyTools();
        this.fixedSize = fixedSize;
        // A single progress bar is created here and handed to myTools.freezeScreen and
        // unFreezeScreen around the add-to-order request.
        this.progressBar = new ProgressBar(context);
        this.colorInterface = listener2;
        this.activity=activity;
        this.productDetailActivity = productDetailActivity;




    }

    /**
     * View type 1 inflates the large layout for ViewHolderFullSize. Any other type inflates a
     * regular row, using the horizontal slider layout when fixedSize is true. The literal cases 1
     * and 0 match FULLSIZE and SINGLE.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                View viewFull = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_product_style_2, parent, false);
                ProductSearchRecyclerViewAdapter.ViewHolderFullSize viewHolderFullSize = new ProductSearchRecyclerViewAdapter.ViewHolderFullSize(viewFull);
                return viewHolderFullSize;
            default:

                View view = fixedSize ?
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_horizontal_product_slider, parent, false)
                        : LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_product_style_1, parent, false);
                ProductSearchRecyclerViewAdapter.ViewHolder viewHolder = new ProductSearchRecyclerViewAdapter.ViewHolder(view);

                return viewHolder;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The check runs on every bind of the last position, so scrolling that row off and back,
        // or rebinding after a notify, calls loadNextPage again for the same page.
        if (position + 1 == mValues.size()) {
            selectionListener.loadNextPage();
        }
        // A null entry hides the row instead of binding it. Because holders are reused, a non-null
        // row makes its view visible again.
        if (mValues.get(position) != null) {
            holder.itemView.setVisibility(View.VISIBLE);
            switch (holder.getItemViewType()) {
                case 1:
                    ProductSearchRecyclerViewAdapter.ViewHolderFullSize holderFullSize = (ProductSearchRecyclerViewAdapter.ViewHolderFullSize) holder;
                    holderFullSize.mItem = mValues.get(position);
                    // indexFirst ends as the position of the first item whose first seller offer
                    // is available, or 0 when none is. For example, items that are unavailable,
                    // available, available give 1.
                    Integer indexFirst = 0;
                    Integer index = 0;
                    for (Item itemOne:
                            holderFullSize.mItem.getItems()) {
                        if(itemOne.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                            indexFirst = index;
                            break;
                        }
                        index++;
                    }
                    // A failure here, such as an item with no images, is printed and binding goes
                    // on with the wishlist state.
                    try {
                        if (holderFullSize.mItem.getItems().get(indexFirst).getImages().size() > 2) {
                            Glide.with(context).load(holderFullSize.mItem.getItems().get(indexFirst).getImages().get(0).getImageUrl())
                                    .placeholder(R.color.white).fitCenter()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(holderFullSize.image);
                        } else {
                            Glide.with(context).load(holderFullSize.mItem.getItems().get(indexFirst).getImages().get(0).getImageUrl()).placeholder(R.color.white).fitCenter()
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(holderFullSize.image);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The wishlist state is set both ways on every bind because a recycled
                        // holder may still show the state of the product it held before.
                        if (generalManager.getWishlist().isProductInWishlist(mValues.get(position).getProductId())) {
                            holderFullSize.favButton.setSelected(true);
                        }
                        else {
                            holderFullSize.favButton.setSelected(false);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                    // The listener is set again on each bind and reads holder.mItem, which this
                    // bind has just replaced, so a tap reports the row's current product.
                    holderFullSize.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectionListener.onSelection(holderFullSize.mItem);
                        }
                    });

                    break;

                case 0:
                    ProductSearchRecyclerViewAdapter.ViewHolder viewHolder = (ProductSearchRecyclerViewAdapter.ViewHolder) holder;
                    viewHolder.mItem = mValues.get(position);
                    // The promotion checks later in this case read the product field, so it must
                    // point at this row's product before they run.
                    this.product = viewHolder.mItem;
                    // indexW is the list position of the first available item. When no item is
                    // available, indexW stays 0.
                    int index2 = 0;
                    int indexW = 0;
                    if (viewHolder.mItem!= null && !viewHolder.mItem.getItems().isEmpty()){
                        for (Item item : viewHolder.mItem.getItems()) {
                            if (item != null && item.getSellers() != null && item.getSellers().size() > 0) {
                                if (item.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                                    indexW = index2;
                                    break;
                                }
                            }
                            index2++;
                        }
                    }

                    try {

                        // Loads the first image of the first available item, cropped to fill the
                        // view. Any exception is dropped silently.
                        Glide.with(context).load(viewHolder.mItem.getItems().get(indexW).getImages().get(0).getImageUrl())
                                .centerCrop()
                                .placeholder(
                                        R.color.white
                                )
                                .transition(
                                        DrawableTransitionOptions.withCrossFade()
                                )

                                .into(viewHolder.image);
                    } catch (Exception e) {
                    }

                    try {
                        if (generalManager.getWishlist().isProductInWishlist(mValues.get(position).getProductId())) {
                            viewHolder.favButton.setSelected(true);
                        }
                        else {
                            viewHolder.favButton.setSelected(false);
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }


                    // init
                    viewHolder.priceDis.setVisibility(View.GONE);
                    // Every optional view is reset before the badge, promotion and price steps
                    // run, since a recycled holder may still show another product's labels and
                    // prices.
                    viewHolder.price.setVisibility(View.VISIBLE);
                    viewHolder.flag.setVisibility(View.INVISIBLE);
                    viewHolder.sustainableText.setVisibility(View.INVISIBLE);
                    viewHolder.sustainableLine.setVisibility(View.INVISIBLE);
                    viewHolder.rvBadges.setVisibility(View.GONE);
                    viewHolder.rvPromotionBadges.setVisibility(View.GONE);
                    viewHolder.exclusivoText.setVisibility(View.INVISIBLE);
                    viewHolder.exclusivoLine.setVisibility(View.GONE);
                    viewHolder.discountRate.setVisibility(View.GONE);
                    viewHolder.favButton.setVisibility(View.VISIBLE);
                    viewHolder.description.setText(viewHolder.mItem.getProductName().replace("Guess","GUESS"));
                    if(viewHolder.mItem != null && viewHolder.mItem.getProductName() != null
                            && !viewHolder.mItem.getProductName().isEmpty()){
                        // Only the exact name GIFT CARD hides the wishlist button; every other
                        // name keeps the VISIBLE state set in the reset above.
                        if(viewHolder.mItem.getProductName().equals("GIFT CARD")){
                            viewHolder.favButton.setVisibility(View.GONE);
                        }
                    }


                    //init

                    if (viewHolder.mItem.getFlag()!=null && !viewHolder.mItem.getFlag().isEmpty()){
                        // Only the first flag string is shown; the view stays INVISIBLE from the
                        // reset when the list is null or empty.
                        viewHolder.flag.setText(viewHolder.mItem.getFlag().get(0));
                        viewHolder.flag.setVisibility(View.VISIBLE);
                    }

                    try {
                        boolean shouldProcessSquareBadge = false;
                        Badge squareToProcess = null;
                        List<Badge> timedSquare = new ArrayList<>();
                        // A badge matches when its id, turned into a string, is a key of the
                        // product's cluster map. The first matching badge of type marco or texto
                        // becomes the single square badge, and later ones of those types are
                        // ignored. For other types, a badge whose text is the txt_new string is
                        // used only when the available item's price equals its price without
                        // discount; any other text is always used.
                        for (Badge badge: generalManager.getClusters()){
                            if (viewHolder.mItem.getProductClusters().containsKey(""+badge.getId()))
                                if (badge.getBadge() != null){
                                    if (badge.getBadge().getType().equals("marco") || badge.getBadge().getType().equals("texto")) {
                                        if (!shouldProcessSquareBadge) {
                                            shouldProcessSquareBadge = true;
                                            squareToProcess = badge;
                                        }
                                    }
                                    else {
                                        if (viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPrice().equals(viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount()) || !badge.getBadge().getText().equalsIgnoreCase(context.getString(R.string.txt_new))) {
                                            // Two fixed texts go to their own label and line views
                                            // instead of the badge list. Every other text is
                                            // collected into timedSquare.
                                            if (badge.getBadge().getText().equals("COLECCION ECO")) {
                                                viewHolder.sustainableText.setVisibility(View.VISIBLE);
                                                viewHolder.sustainableText.setText("Colección eco");
                                                viewHolder.sustainableLine.setVisibility(View.VISIBLE);
                                            }
                                            else if(badge.getBadge().getText().equals("EXCLUSIVO ONLINE")) {
                                                viewHolder.exclusivoText.setVisibility(View.VISIBLE);
                                                viewHolder.exclusivoText.setText("Exclusivo online");
                                                viewHolder.exclusivoLine.setVisibility(View.VISIBLE);
                                            }
                                            else
                                                timedSquare.add(badge);
                                        }
                                    }
                                }
                        }
                        if (shouldProcessSquareBadge && squareToProcess != null) {
                            // The alpha is inserted right after the hash. For example, colour
                            // #FF0000 with alpha 80 becomes #80FF0000, which Color.parseColor
                            // reads as alpha, red, green, blue.
                            String color = squareToProcess.getBadge().getColor().replace("#", "#"+squareToProcess.getBadge().getAlpha());
                            // The badge text is used when present, otherwise the badge name. Both
                            // label pairs receive the same text.
                            if (squareToProcess.getBadge().getText() != null) {
                                viewHolder.sustainableText.setText(squareToProcess.getBadge().getText());
                                viewHolder.exclusivoText.setText(squareToProcess.getBadge().getText());
                            }
                            else {
                                viewHolder.sustainableText.setText(squareToProcess.getName());
                                viewHolder.exclusivoText.setText(squareToProcess.getName());
                            }
                            // For hex badges, both texts take the colour and become visible. The
                            // line views take it as their background but stay INVISIBLE.
                            if (squareToProcess.getBadge().getRepresentation().equals("hex")) {
                                viewHolder.sustainableLine.setBackgroundColor(Color.parseColor(color));
                                viewHolder.sustainableText.setTextColor(Color.parseColor(color));
                                viewHolder.sustainableText.setVisibility(View.VISIBLE);
                                viewHolder.sustainableLine.setVisibility(View.INVISIBLE);

                                viewHolder.exclusivoLine.setBackgroundColor(Color.parseColor(color));
                                viewHolder.exclusivoText.setTextColor(Color.parseColor(color));
                                viewHolder.exclusivoText.setVisibility(View.VISIBLE);
                                viewHolder.exclusivoLine.setVisibility(View.INVISIBLE);
                            }
                            // For image badges, the colour field is handed to Glide as an image
                            // source and loaded into both line views, each with its own
                            // placeholder, and both lines become visible.
                            if (squareToProcess.getBadge().getRepresentation().equals("image")) {
                                Glide.with(context).load(squareToProcess.getBadge().getColor()).fitCenter().placeholder(R.color.sustainable)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(viewHolder.sustainableLine);
                                viewHolder.sustainableLine.setVisibility(View.VISIBLE);
                            }

                            if (squareToProcess.getBadge().getRepresentation().equals("image")){
                                Glide.with(context).load(squareToProcess.getBadge().getColor()).fitCenter().placeholder(R.color.red)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(viewHolder.exclusivoLine);
                                viewHolder.exclusivoLine.setVisibility(View.VISIBLE);
                            }

                        }
                        // The collected badges get a horizontal list and adapter, but the list is
                        // then set to GONE, so they do not show from this step.
                        if (!timedSquare.isEmpty()) {
                            viewHolder.rvPromotionBadges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            badgesAdapter = new BadgesAdapter(timedSquare, context);
                            viewHolder.rvPromotionBadges.setAdapter(badgesAdapter);
                            badgesAdapter.notifyDataSetChanged();
                            viewHolder.rvPromotionBadges.setVisibility(View.GONE);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // Holds the highlight keys of the first item's first offer. It stays empty
                    // when that offer has no highlight list.
                    String discountHighStr="";

                    // Any exception in this block is dropped, which leaves the discount label and
                    // the promotion list as the reset above set them.
                    try {
                        boolean shouldProcessPromotion = false;
                        List<Badge.Promotion> promotions = new ArrayList<>();
                        // Once one non-cumulative promotion has been accepted, later
                        // non-cumulative ones are skipped, while cumulative ones are still
                        // checked. A non-cumulative promotion goes to the front of the list and
                        // cumulative ones go to the end. The promotion field is reassigned on each
                        // turn because isPromotionActive and its helpers read it.
                        for (Badge.Promotion promotion1 : generalManager.getPromotions()) {
                           promotion = promotion1;
                            if (!promotion.getCumulative() && shouldProcessPromotion)
                                continue;
                            boolean timeout = false;
                            try {
                                // A promotion whose current time is outside its begin and end
                                // dates, both inclusive, is timed out. If either date fails to
                                // parse, timeout stays false and the promotion counts as inside
                                // its window.
                                Date begin = myTools.stringUTCToDateLocalTimeZone(promotion.getBeginDateUtc(), "yyyy-MM-dd HH:mm:ss:SSS");
                                Date end = myTools.stringUTCToDateLocalTimeZone(promotion.getEndDateUtc(), "yyyy-MM-dd HH:mm:ss:SSS");
                                timeout = (myTools.isDateInBetweenIncludingEndPoints(begin, end, new Date())) ? false : true;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // Each qualifying promotion gets fresh id lists, so ids collected for
                            // an earlier promotion cannot affect this check.
                            if (promotion.getActive() && promotion.getFeatured() && !timeout) {
                                promotionIds = new ArrayList<>();
                                brandIds = new ArrayList<>();
                                skuIds = new ArrayList<>();
                                categoryIds = new ArrayList<>();
                                productIds = new ArrayList<>();

                                try {
                                    // Each id list is filled in its own try block, so a failure in
                                    // one leaves the others filled. Null ids are skipped.
                                    if (promotion.getBrands() != null && !promotion.getBrands().isEmpty()) {
                                        for (Badge.Collection collectionBrand : promotion.getBrands()) {
                                            if (!(collectionBrand.getId() == null)) {
                                                brandIds.add(collectionBrand.getId());
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (promotion.getCategories() != null && !promotion.getCategories().isEmpty()) {
                                        for (Badge.Collection collectionCategories : promotion.getCategories()) {
                                            if (!(collectionCategories.getId() == null))
                                                categoryIds.add(collectionCategories.getId());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (promotion.getSkus() != null && !promotion.getSkus().isEmpty()) {
                                        for (Badge.Collection collectionSku : promotion.getSkus()) {
                                            if (!(collectionSku.getId() == null))
                                                skuIds.add(collectionSku.getId());
                                        }
                                        // Ids from the buy-together list are added to skuIds as
                                        // well, but only inside the branch where the promotion has
                                        // its own non-empty SKU list.
                                        for (Badge.Collection collectionSku1BuyTogether : promotion.getListSku1BuyTogether()) {
                                            if (!(collectionSku1BuyTogether.getId() == null))
                                                skuIds.add(collectionSku1BuyTogether.getId());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    if (promotion.getProducts() != null && !promotion.getProducts().isEmpty()) {
                                        for (Badge.Collection collectionProduct : promotion.getProducts()) {
                                            if (!(collectionProduct.getId() == null))
                                                productIds.add(collectionProduct.getId());
                                        }

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // isPromotionActive has to run after the promotion field and all
                                // five lists are set for this turn.
                                if (isPromotionActive()) {
                                    if (!promotion.getCumulative()) {
                                        promotions.add(0, promotion);
                                        shouldProcessPromotion = true;
                                    } else
                                        promotions.add(promotion);
                                }
                          }
                        }
                        // Descuentos en Productos
                        if (viewHolder.mItem.getItems().get(0).getSellers().get(0).getCommertialOffer().getDiscountHighLight() != null) {
                            // Each key is appended after a space. For example, a single key 20%
                            // produces a space followed by 20%.
                            for (CommertialOffer.DiscountHighlight itemDiscount:
                            viewHolder.mItem.getItems().get(0).getSellers().get(0).getCommertialOffer().getDiscountHighLight()) {
                                discountHighStr += " "+ itemDiscount.getDiscountKey();
                            }

                        }
                            // The accepted promotions get a horizontal list and adapter, but the
                            // list is set to GONE like the badge list above.
                            viewHolder.rvBadges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                            promotionsAdapter = new PromotionsAdapter(promotions, context);
                            viewHolder.rvBadges.setAdapter(promotionsAdapter);
                            promotionsAdapter.notifyDataSetChanged();
                            viewHolder.rvBadges.setVisibility(View.GONE);
                            // A minus sign is put in front unless the string already contains one.
                            // For example, the string built from key 20% shows as a minus, a space
                            // and 20%, while a key of -20% is shown unchanged with its leading
                            // space.
                            if (!discountHighStr.isEmpty()) {
                                String auxDiscountHighStr = "-"+discountHighStr;
                                if (discountHighStr.contains("-")){
                                    viewHolder.discountRate.setText(discountHighStr);
                                }else{
                                    viewHolder.discountRate.setText(auxDiscountHighStr);
                                }
                                viewHolder.discountRate.setVisibility(View.VISIBLE);
                            } else
                                viewHolder.discountRate.setVisibility(View.GONE);
                    } catch (Exception ex) {
                    }




                    // listar precios


                    try {

                        // A price that differs from the list price counts as discounted: the list
                        // price is shown struck through and the price in red. Both values come
                        // from the first available item's first offer. They are turned into text
                        // and parsed again by currencyFormat, whose Double.parseDouble ignores the
                        // trailing space added here.
                        if(!viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPrice().equals(viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getListPrice())){
                            viewHolder.priceDis.setVisibility(View.VISIBLE);
                            viewHolder.priceDis.setText( "$" +currencyFormat(""+viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getListPrice()));
                            viewHolder.priceDis.setPaintFlags(viewHolder.priceDis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            viewHolder.price.setText( "$" +currencyFormat(viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPrice()+" ")+" "+discountHighStr);
                            viewHolder.price.setText("$" + currencyFormat("" + viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPrice() + " "));
                            viewHolder.price.setTextColor(context.getResources().getColor(R.color.red));
                            viewHolder.hashtag.setText(this.activeHashtag);
                            // Every badge in activeDiscount has its text replaced by this row's
                            // highlight string, so the shared badges carry the discount of the row
                            // bound last.
                            for (int i = 0; activeDiscount.size() > i; i++) {
                                activeDiscount.get(i).getBadge().setText(discountHighStr);

                            }
                            // The badge adapter is attached when there is a highlight string or
                            // activeDiscount has badges. The list's visibility is not changed
                            // here, so it stays as the earlier steps set it.
                            if (!discountHighStr.isEmpty() || !activeDiscount.isEmpty()) {
                                viewHolder.rvPromotionBadges.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                                badgesAdapter = new BadgesAdapter(activeDiscount, context);
                                viewHolder.rvPromotionBadges.setAdapter(badgesAdapter);
                                badgesAdapter.notifyDataSetChanged();
                            }
                        } else {
                            viewHolder.price.setText( "$" +currencyFormat(""+viewHolder.mItem.getItems().get(indexW).getSellers().get(0).getCommertialOffer().getPrice()));
                            viewHolder.price.setTextColor(context.getResources().getColor(R.color.textLabelColor));
                            viewHolder.rvBadges.setVisibility(View.GONE);
                            // After a full-price row shows the hashtag, activeHashtag is cleared,
                            // so only the first such row shows it. Two specific texts also change
                            // the hashtag's colour.
                            if(this.activeHashtag != null && !this.activeHashtag.isEmpty()) {
                                viewHolder.hashtag.setText(this.activeHashtag);
                                if (this.activeHashtag.equalsIgnoreCase("COLECCION ECO")) {
                                    viewHolder.hashtag.setTextColor(context.getResources().getColor(R.color.sustainable));
                                }
                                if (this.activeHashtag.equalsIgnoreCase("EXCLUSIVO ONLINE")) {
                                    viewHolder.hashtag.setTextColor(context.getResources().getColor(R.color.red));
                                }
                                this.activeHashtag = "";
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    viewHolder.rvColors.setVisibility(View.VISIBLE);


                    // Only layouts that contain the add button get the quick-add flow; in other
                    // layouts findViewById returned null for this button.
                    if(viewHolder.btnAgregarCarrito != null){
                        viewHolder.btnAgregarCarrito.setVisibility(View.VISIBLE);
                        viewHolder.btnAgregarCarrito.setOnClickListener(v -> {
                                this.product = viewHolder.mItem;
                                // The product is fetched again by its id. An empty result shows a
                                // not-available toast and calls onBackPressed on the activity, and
                                // a null body does nothing. Otherwise the first product replaces
                                // the product field and opens the sheet.
                                Controller.getInstance().mainAPI.getProductById(generalManager.getVersion(),
                                        generalManager.getStoreKey(), "cyvabex", this.product.getProductId())
                                        .enqueue(new Callback<List<Product>>() {

                                @Override
                                public void onResponse(@NonNull Call<List<Product>> call, @NonNull Response<List<Product>> response) {

                                    List<Product> newProducts = response.body();

                                    if (newProducts != null && newProducts.isEmpty()){

                                        StyleableToast.makeText(context,"Producto no disponible por el momento.", R.style.mytoast_success ).show();
                                        activity.onBackPressed();

                                    }
                                    else if (newProducts != null) {

                                        // This assigns the adapter field, not a local variable, so
                                        // printColors, internalColorSelected and addItemToOrder,
                                        // which read the field, work on the same product as the
                                        // sheet.
                                        product=newProducts.get(0);
                                        abrirDialog(product);
                                    }
                                }

                                @Override
                                public void onFailure(@NonNull Call<List<Product>> call, @NonNull Throwable t) {
                                    StyleableToast.makeText(context,"Producto no disponible por el momento.", R.style.mytoast_success ).show();
                                    activity.onBackPressed();
                                }
                            });
                        });
                    }
                    // Colour dots come from the product's colour names when it has any, otherwise
                    // from the values of its COLOR specification. Each name is compared exactly
                    // with the catalogue names from generalManager, after a catalogue name equal
                    // to Metálico ignoring case has that exact spelling changed to Metalico. The
                    // contains check keeps each catalogue colour only once.
                    List<ResponseColors.Color> availableColors = new ArrayList<>();
                    if (viewHolder.mItem.getColor() != null && !viewHolder.mItem.getColor().isEmpty()){
                        for (String color: viewHolder.mItem.getColor()) {
                            for (ResponseColors.Color colorLocal : generalManager.getmColors()) {
                                String localString = colorLocal.getName().equalsIgnoreCase("Metálico") ? colorLocal.getName().replace("Metálico", "Metalico") : colorLocal.getName();
                                if (localString.equals(color) && !availableColors.contains(colorLocal)) {
                                    availableColors.add(colorLocal);
                                }
                            }

                        }
                    }else {
                        if (viewHolder.mItem.getSkuSpecifications()!= null && !viewHolder.mItem.getSkuSpecifications().isEmpty()){
                            for (SkuSpecification specification: viewHolder.mItem.getSkuSpecifications()){
                                // The field name is upper-cased, so COLOR, Color and color all
                                // match.
                                if (specification.getField().getName().toUpperCase().equals("COLOR")){
                                    for (Value value: specification.getValues()){
                                        for (ResponseColors.Color color1 : generalManager.getmColors()) {
                                            String localString = color1.getName().equalsIgnoreCase("Metálico") ? color1.getName().replace("Metálico", "Metalico") : color1.getName();
                                            if (localString.equals(value.getName()) && !availableColors.contains(color1)) {
                                                availableColors.add(color1);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // The colour adapter is replaced only when at least one colour matched the
                    // catalogue.
                    if (availableColors.size() > 0) {
                        viewHolder.rvColors.setVisibility(View.VISIBLE);
                        colorsAdapter = new ColorsAdapter(availableColors, context, colorInterface);
                        viewHolder.rvColors.setAdapter(colorsAdapter);
                    }
                    viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selectionListener.onSelection(viewHolder.mItem);
                        }
                    });
                    break;

            }

        } else
            holder.itemView.setVisibility(View.GONE);
    }


//    abrir dialog
    private void abrirDialog(Product product){
        // Both counters are reset on every opening. firsAvailableItem is the list position of the
        // first available item, the same rule as in onBindViewHolder.
        tempIndex = 0;
        firsAvailableItem = 0;
        if (product!= null && !product.getItems().isEmpty()){
            for (Item item : product.getItems()) {
                if (item != null && item.getSellers() != null && item.getSellers().size() > 0) {
                    if (item.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                        firsAvailableItem = tempIndex;
                        break;
                    }
                }
                tempIndex++;
            }
        }


        // The sheet is inflated with the activity's inflater and no parent, then set as the
        // dialog's content.
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        View sheet = this.activity.getLayoutInflater().inflate(R.layout.activity_add_to_size_bolsa, null);
        dialog.setContentView(sheet);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, this.activity.getResources().getDisplayMetrics());

        ImageView buttonClose = sheet.findViewById(R.id.ivClose);
        TextView productName = sheet.findViewById(R.id.product_name);
        TextView prices = sheet.findViewById(R.id.text_size_american);
        // These views are stored in fields so that printColors, llenarTallas and the colour
        // callback, which run later, update this sheet.
        precio = sheet.findViewById(R.id.product_price);
        tallas = sheet.findViewById(R.id.list_sizes);
        Button button = sheet.findViewById(R.id.btnEditBag);
        imagnes = sheet.findViewById(R.id.image);
        texsizelige = sheet.findViewById(R.id.tvEligeSize);
        preciodescuento = sheet.findViewById(R.id.product_descuento);
        // Clearing colorSelect keeps a colour chosen in an earlier sheet from filtering this
        // sheet's sizes.
        colorSelect = null;
        RecyclerView rvColors = sheet.findViewById(R.id.listColorsModal);
        rvColors.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));


        // método para cerrar dialog
        buttonClose.setOnClickListener(v -> dialog.dismiss());

        productName.setText(product.getProductName());

        // The prices label is shown when segment 1 of the second category path equals Calzado,
        // ignoring case. For example, a path /A/B/ splits into an empty string, A and B, so
        // segment 1 is A. The label is only changed when there are at least two categories and the
        // first path splits into more than one part.
        if (product.getCategories().size()>1){
            if (product.getCategories().get(0).split("/").length>1){

                if (product.getCategories().get(1).split("/")[1].equalsIgnoreCase("Calzado")){
                    prices.setVisibility(View.VISIBLE);
                }
                else{
                    prices.setVisibility(View.GONE);
                }
            }}


        // The first active specification named COLOR sets colorSelect to its first value. Without
        // any specifications, the image, prices and sizes are filled directly from the first item
        // and from the item at firsAvailableItem.
        if (product.getSkuSpecifications() != null) {
            for (SkuSpecification specification: product.getSkuSpecifications()){
                if(specification.getField().getName().toUpperCase().equals("COLOR") && specification.getField().getIsActive()){
                    colorSelect = specification.getValues().get(0);
                    break;

                }
            }

        } else {
            Glide.with(context).load(product.getItems().get(0).getImages().get(0).getImageUrl()).fitCenter().into(imagnes);
            CommertialOffer commertialOffer = product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer();
            // When price equals price without discount, a single price is shown and the other
            // label hidden. Otherwise the price without discount is struck through and the price
            // is shown in red.
            if (commertialOffer.getPrice().equals(commertialOffer.getPriceWithoutDiscount())) {
                precio.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
                precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
                preciodescuento.setVisibility(View.INVISIBLE);
                llenarTallas(product, tallas, texsizelige);
            } else {
                preciodescuento.setText( "$" +currencyFormat(""+commertialOffer.getPriceWithoutDiscount()));
                preciodescuento.setPaintFlags(preciodescuento.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                preciodescuento.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
                precio.setTextColor(context.getResources().getColor(R.color.red));
                precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
                llenarTallas(product, tallas, texsizelige);}
        }

        // With a colour set, printColors runs for the active COLOR specification and fills
        // colours, price and sizes. Then, while isUnitalla is true, the sheet shows the first
        // item's image and hides texsizelige for the Bolsas or Accesorios category segment or a
        // tipo containing Calcetines.
        if (colorSelect != null){
            for (SkuSpecification specification: product.getSkuSpecifications()){
                if(specification.getField().getName().toUpperCase().equals("COLOR") && specification.getField().getIsActive())
                {  printColors(specification.getValues(), rvColors);
                    if (isUnitalla == true) {
                        Glide.with(context).load(product.getItems().get(0).getImages().get(0).getImageUrl()).fitCenter().into(imagnes);
                        if (product.getCategories().size()>1){
                            if (product.getCategories().get(0).split("/").length>1){
                                String prueba = product.getCategories().get(1).split("/")[1];

                                if (prueba.equals("Bolsas") || prueba.equals("Accesorios") || (product.getTipo() != null && product.getTipo().contains("Calcetines"))){
                                    texsizelige.setVisibility(View.GONE);
                                }else {
                                    texsizelige.setVisibility(View.VISIBLE);
                                }
                            }
                        }                   }
                    else
                        colorsAdapter.selectItem(0);
                }
                if((specification.getField().getName().toUpperCase().equals("TALLA ROPA")|| specification.getField().getName().toUpperCase().equals("TALLA CALZADO") || specification.getField().getName().toUpperCase().equals("TALLA")) && specification.getField().getIsActive()){
                    isUnitalla = true;
                }
            }
        } else
        {
            // Without an active COLOR specification, printColors runs once for each active
            // specification. Here the Calcetines check reads the first item's complement name
            // instead of the product's tipo.
            if (product.getSkuSpecifications() != null) {
                for (SkuSpecification specification: product.getSkuSpecifications()){
                    if(specification.getField().getIsActive())
                    {  printColors(specification.getValues(), rvColors);
                        if (isUnitalla == true) {
                            Glide.with(context).load(product.getItems().get(0).getImages().get(0).getImageUrl()).fitCenter().into(imagnes);
                            if (product.getCategories().size()>1){
                                if (product.getCategories().get(0).split("/").length>1){
                                    String prueba = product.getCategories().get(1).split("/")[1];

                                    if (prueba.equals("Bolsas") || prueba.equals("Accesorios") || product.getItems().get(0).getComplementName().contains("Calcetines")){
                                        texsizelige.setVisibility(View.GONE);
                                    }else {
                                        texsizelige.setVisibility(View.VISIBLE);
                                    }
                                }
                            }                   }
                        else
                            colorsAdapter.selectItem(0);
                    }
                    if((specification.getField().getName().toUpperCase().equals("TALLA ROPA")|| specification.getField().getName().toUpperCase().equals("TALLA CALZADO") || specification.getField().getName().toUpperCase().equals("TALLA")) && specification.getField().getIsActive()){
                        isUnitalla = true;
                    }
                }
            } else
            {
                Glide.with(context).load(product.getItems().get(0).getImages().get(0).getImageUrl()).fitCenter().into(imagnes);
                CommertialOffer commertialOffer = product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer();
                if (commertialOffer.getPrice().equals(commertialOffer.getPriceWithoutDiscount())) {
                    precio.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
                    precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
                    preciodescuento.setVisibility(View.INVISIBLE);
                    llenarTallas(product, tallas, texsizelige);
                } else {
                    preciodescuento.setText( "$" +currencyFormat(""+commertialOffer.getPriceWithoutDiscount()));
                    preciodescuento.setPaintFlags(preciodescuento.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    preciodescuento.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
                    precio.setTextColor(context.getResources().getColor(R.color.red));
                    precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
                    llenarTallas(product, tallas, texsizelige);}
            }
        }
        // With no stored order id, createOrder makes an order and then adds the item; otherwise
        // the item is added to the stored order. The sheet closes right away, before either
        // request answers.
        button.setOnClickListener(v -> {
            if (generalManager.getOrderId() == null || generalManager.getOrderId().isEmpty()) {
                createOrder();
            } else {
                addItemToOrder();
            }
            dialog.dismiss();
        });
        // mostrar el dialog
        dialog.show();
    }

    /**
     * Rebuilds the sheet's colour list from the product field's specifications, then refreshes the
     * price and the size list. When colorSelect is set, only the active COLOR specification is
     * passed to internalColorSelected; otherwise every active specification is, and each call
     * replaces the colour adapter. The price shown is always that of the item at
     * firsAvailableItem.
     */
    private void printColors(List<Value> listaColor, RecyclerView rvColors){

        if (colorSelect != null) {
            for (SkuSpecification specification : product.getSkuSpecifications()) {
                if (specification.getField().getName().toUpperCase().equals("COLOR") && specification.getField().getIsActive()) {
                    internalColorSelected(specification.getValues(), rvColors);
                }

                if ((specification.getField().getName().toUpperCase().equals("TALLA ROPA") || specification.getField().getName().toUpperCase().equals("TALLA CALZADO") || specification.getField().getName().toUpperCase().equals("TALLA")) && specification.getField().getIsActive()) {
                    isUnitalla = true;
                }
            }
        }else {
            for (SkuSpecification specification : product.getSkuSpecifications()) {
                if (specification.getField().getIsActive()) {
                    internalColorSelected(specification.getValues(), rvColors);
                }

                if ((specification.getField().getName().toUpperCase().equals("TALLA ROPA") || specification.getField().getName().toUpperCase().equals("TALLA CALZADO") || specification.getField().getName().toUpperCase().equals("TALLA")) && specification.getField().getIsActive()) {
                    isUnitalla = true;
                }
            }
        }
        CommertialOffer commertialOffer = product.getItems().get(firsAvailableItem).getSellers().get(0).getCommertialOffer();
        if (commertialOffer.getPrice().equals(commertialOffer.getPriceWithoutDiscount())) {
            precio.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
            precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
            preciodescuento.setVisibility(View.INVISIBLE);
            llenarTallas(product, tallas, texsizelige);
        } else {
            preciodescuento.setText( "$" +currencyFormat(""+commertialOffer.getPriceWithoutDiscount()));
            preciodescuento.setPaintFlags(preciodescuento.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            preciodescuento.setTextColor(context.getResources().getColor(R.color.colorPrimaryDarkInverse));
            precio.setTextColor(context.getResources().getColor(R.color.red));
            precio.setText( "$" +currencyFormat(""+commertialOffer.getPrice()));
            llenarTallas(product, tallas, texsizelige);}
    }

    /**
     * Keeps a colour value only when an active item has it as its first colour, ignoring case, and
     * a catalogue colour has the same name; colorSelect becomes the value of the first kept
     * colour. The list view is hidden and shown again only for two or more colours. With no kept
     * colour, the view stays hidden and both colorSelect and the adapter stay as they were.
     */
    private void internalColorSelected(List<Value> listaColor, RecyclerView rvColors) {

        List<ResponseColors.Color> availableColors = new ArrayList<>();
        for (Value name: listaColor){
            for (Item item : product.getItems()){
                // The break stops the catalogue scan at the first match, and the contains check
                // keeps a colour once even when several items share it.
                if (item.getColor() != null  && item.getColor().get(0).toUpperCase().equals(name.getName().toUpperCase()) && item.isActiveProduct()) {
                    for (ResponseColors.Color colorLocal : generalManager.getmColors()) {
                        String localString = colorLocal.getName().equalsIgnoreCase("Metálico") ? colorLocal.getName().replace("Metálico", "Metalico") : colorLocal.getName();
                        if (localString.equals(name.getName()) && !availableColors.contains(colorLocal)) {
                            availableColors.add(colorLocal);
                            break;
                        }
                    }
                }
            }}
        rvColors.setVisibility(View.GONE);

        if (availableColors.size() > 0){
            for (Value value: listaColor){
                if(value.getName().toUpperCase().equals(availableColors.get(0).getName().toUpperCase())){
                    colorSelect = value;
                    break;
                }
            }

            // The tap callback recomputes the same list, so the tapped position lines up with the
            // adapter's list as long as the product and the catalogue have not changed.
            ColorsAdapter.ColorInterface colorInterfaceLocal = new ColorsAdapter.ColorInterface() {
                @Override
                public void onColorSelection(Integer item) {
                    for (SkuSpecification specification: product.getSkuSpecifications()){
                        if(specification.getField().getName().toUpperCase().equals("COLOR") && specification.getField().getIsActive()){
                            List<ResponseColors.Color> availableColors = new ArrayList<>();
                            for (Value nameInternal: listaColor){
                                for (Item itemInternal : product.getItems()){
                                    if (itemInternal.getColor() != null && itemInternal.getColor().get(0).toUpperCase().equals(nameInternal.getName().toUpperCase()) && itemInternal.isActiveProduct()) {
                                        for (ResponseColors.Color colorLocal : generalManager.getmColors()) {
                                            String localString = colorLocal.getName().equalsIgnoreCase("Metálico") ? colorLocal.getName().replace("Metálico", "Metalico") : colorLocal.getName() ;
                                            if (localString.equals(nameInternal.getName()) && !availableColors.contains(colorLocal)) {
                                                availableColors.add(colorLocal);
                                                break;
                                            }
                                        }
                                    }
                                }}
                            // Only the tapped position is marked as selected. The flags are set on
                            // the catalogue colour objects from generalManager, so they outlive
                            // this local list.
                            for (int i = 0; i<availableColors.size(); i++){
                                if (item == i)
                                    availableColors.get(i).setIsSelect(true);
                                else
                                    availableColors.get(i).setIsSelect(false);
                            }
                            // colorSelect becomes the last specification value whose name equals
                            // the tapped colour, ignoring case, after the Metálico spelling is
                            // mapped.
                            for (int j=0; j<specification.getValues().size(); j++){
                                String availableColorsName = availableColors.get(item).getName().equalsIgnoreCase("Metálico") ? availableColors.get(item).getName().replace("Metálico", "Metalico") : availableColors.get(item).getName();
                                if (availableColorsName.toUpperCase().equals(specification.getValues().get(j).getName().toUpperCase())){
                                    colorSelect = specification.getValues().get(j);
                                }
                            }
                           // index moves to the first item of that colour, and the sheet shows
                           // that item's first image. Items without a colour list are skipped.
                           for (int i = 0; i<product.getItems().size(); i++){
                               if (product.getItems().get(i).getColor() == null) continue;
                               String itemNameUpperCase =product.getItems().get(i).getColor().get(0).toUpperCase().equalsIgnoreCase("Metálico") ?product.getItems().get(i).getColor().get(0).toUpperCase().replace("Metálico", "Metalico"):product.getItems().get(i).getColor().get(0).toUpperCase();
                                if (itemNameUpperCase.equals(colorSelect.getName().toUpperCase())){
                                    index = i;
                                    Log.d("COLORESSELECT", colorSelect.getName());
                                    Log.d("COLORESSELECT", product.getItems().get(i).getColor().get(0).toUpperCase());
                                    Glide.with(context).load(product.getItems().get(i).getImages().get(0).getImageUrl()).fitCenter().into(imagnes);
                                    break;
                                }
                           }
                            // printColors then rebuilds the colour list and refreshes the price
                            // and the sizes for the current selection.
                            printColors(listaColor, rvColors);
                        }
                    }
                }
            };
            colorsAdapter = new ColorsAdapter(availableColors, context, colorInterfaceLocal, true);
            rvColors.setAdapter(colorsAdapter);
            if (availableColors.size()>1){
                rvColors.setVisibility(View.VISIBLE);
            }

        }



    }
    // metodo para disparar api
    private void addItemToOrder() {
        // The guards run in order. A missing product or a sold-out choice (-1) shows a toast and
        // resets index to 0. Missing items, or an index at or past the end, only unfreeze the
        // screen and return.
        if (this.product == null || this.index == -1) {
            index = 0;
            StyleableToast.makeText(context,"La talla que seleccionaste no se encuentra disponbile por el momento.", R.style.mytoast_success ).show();
            myTools.unFreezeScreen(activity,progressBar);
            return;
        }
        else if (this.product.getItems ()== null || this.product.getItems().isEmpty()) {
            myTools.unFreezeScreen(activity,progressBar);
            return;
        }
        else if (this.index == null || this.index >= this.product.getItems().size()) {
            myTools.unFreezeScreen(activity,progressBar);
            return;
        }

        // Attachments are cleared in the manager before its list is read into the new order item.
        GeneralManager.getInstance().saveAttachments(null);
        RequestAddOrUpdateOrder requestAddOrUpdateOrder = new RequestAddOrUpdateOrder();
        List<com.cyvabex.th.Services.API.Models.Orders.Item> items = new ArrayList<>();
        if(this.product.getItems().size() > this.index) {
            // One order item is built for the chosen item's id, and generalManager keeps that same
            // item as the order item.
            items.add(new com.cyvabex.th.Services.API.Models.Orders.Item(1, 0, "1", this.product.getItems().get(this.index).getItemID(), generalManager.getListAttachments()));
            requestAddOrUpdateOrder.setOrderItems(items);
            generalManager.setOrderItem(this.product.getItems().get(this.index));
            // Cart tracking reports the product id, the first item's list price and a quantity of
            // 1. Any failure in it is dropped, so the order request still goes out.
            try {
                final Product itemX = this.product;
                final ArrayList<CartItem> cartItems = new ArrayList<CartItem>();
                cartItems.add(new CartItem() {
                    @Override
                    public String getItemId() {
                        return itemX.getProductId();
                    }

                    @Override
                    public double getPrice() {
                        return itemX.getItems().get(0).getSellers().get(0).getCommertialOffer().getListPrice().doubleValue();
                    }

                    @Override
                    public double getQuantity() {
                        return Double.parseDouble("1.0");
                    }
                });
                Emarsys.getPredict().trackCart(cartItems);
                Log.d("EmarsysProductBag", cartItems.toString());
            } catch (Exception e) { }

            // icono de reload
            myTools.freezeScreen(activity,progressBar);

            // usar el controller y pasar los datos
            Controller.getInstance().mainAPI.addItemsToOrder(generalManager.getVersion(),
                    generalManager.getStoreKey(), "cyvabex", generalManager.getOrderId(),
                    requestAddOrUpdateOrder).enqueue(new Callback<Order>() {
                // cuando si pasa
                @Override
                public void onResponse(@NonNull Call<Order> call, @NonNull Response<Order> response) {

                    // A null body, which Retrofit gives for error responses, throws inside this
                    // try and ends in the toast. Otherwise the item count and the order are
                    // stored, the bag screen opens for a result and index goes back to 0. The
                    // screen is unfrozen on every path.
                    try {
                        Order order = response.body();
                        generalManager.setOrderNumItems(""+order.getItems().size());
                        generalManager.setOrder(order);
                        try {
                            // me muestra el activity
                            myTools.activity_to_activity_StartActivityForResult(activity, AddToBagActivity.class,AddToBagActivity.REQUEST_CODE_ADDTOBAG);
                            index = 0;
                        }catch (Exception e){
                            e.printStackTrace();
                        }}
                    catch (Exception e ){

                        StyleableToast.makeText(context,"La talla que seleccionaste no se encuentra disponbile por el momento.", R.style.mytoast_success ).show();
                    }
                    myTools.unFreezeScreen(activity,progressBar);
                }
                // cuando no pasa
                @Override
                public void onFailure(@NonNull Call<Order> call, @NonNull Throwable t) {
                    // A network failure unfreezes the screen and shows the same not-available
                    // toast as a failed response.
                    myTools.unFreezeScreen(activity,progressBar);
                    StyleableToast.makeText(context,"La talla que seleccionaste no se encuentra disponbile por el momento.", R.style.mytoast_success ).show();
                }
            });
        } else
        {myTools.unFreezeScreen(activity,progressBar);
            StyleableToast.makeText(context,"La talla que seleccionaste no se encuentra disponbile por el momento.", R.style.mytoast_success ).show();
        }
    }
    // disparar api crear orden
    private void createOrder() {
        // Creates an order tagged with the build's UTM source. Other status codes and failures end
        // quietly, so the item is not added.
        JsonObject body = new JsonObject();
        body.addProperty("utmSource", BuildConfig.UTMSOURCE);
        Controller.getInstance().mainAPI.createOrder(generalManager.getVersion(),
                generalManager.getStoreKey(), "cyvabex", body).enqueue(new Callback<Order>() {
            // metodo si pasa
            @Override
            public void onResponse(Call<Order> call, Response<Order> response) {
                if (response.code() == 200) {
                    Order order = response.body();
                    // The id is stored before addItemToOrder runs because that method sends it to
                    // the order by reading it from generalManager.
                    generalManager.setOrderId(order.getOrderFormId());
                    generalManager.setOrderNumItems(""+order.getItems().size());
                    generalManager.setOrder(order);
                    // continua el codigo
                    addItemToOrder();
                }
            }
            // metodo si no pasa
            @Override
            public void onFailure(Call<Order> call, Throwable t) {

            }
        });
    }

//    Se parsea la lista de tallas del objeto product y se muestra en un recycler view
    private void llenarTallas(Product product, RecyclerView tallas, TextView texsizelige){

        // Validates if the index is valid
        if(product.getItems() != null && this.index>=0 && this.index<product.getItems().size()){
            // The item at index is the reference: its size is preselected when it appears in the
            // list.
            Item item = product.getItems().get(index);
            // If the first item's name equals one of the listed Talla labels, or contains one of
            // the listed words or a hyphen, the size list and texsizelige are hidden instead, in
            // the else at the end.
            if (!product.getItems().get(0).getName().equals("Talla: ÚNICA") && !product.getItems().get(0).getName().equals("talla: única") && !product.getItems().get(0).getName().equals("Talla: Única") && !product.getItems().get(0).getName().equals("talla: SIN") && !product.getItems().get(0).getName().equals("talla: OS") && !product.getItems().get(0).getName().equals("Talla: UNITALLA") && !product.getItems().get(0).getName().equals("Talla: UNICA") && !product.getItems().get(0).getName().equals("Talla: Unitalla") && !product.getItems().get(0).getName().equals("Talla: SIN") && !product.getItems().get(0).getName().equals("talla: ÚNICA") && !product.getItems().get(0).getName().contains("Anillo") && !product.getItems().get(0).getName().contains("Collar") && !product.getItems().get(0).getName().contains("Fragancia") && !product.getItems().get(0).getName().contains("Funda") && !product.getItems().get(0).getName().contains("Vela") && !product.getItems().get(0).getName().contains("Brazalete") && !product.getItems().get(0).getName().contains("Guess ECO") && !product.getItems().get(0).getName().contains("Body") && !product.getItems().get(0).getName().contains("Bolsa") && !product.getItems().get(0).getName().contains("Monedero") && !product.getItems().get(0).getName().contains("Reloj") && !product.getItems().get(0).getName().contains("ONE") && !product.getItems().get(0).getName().contains("-")){

                // Aqui almacenamos las tallas segun el array de json
                List<String> talla = new ArrayList<>();

                List<String> outOfStock = new ArrayList<>();

                // currentSelected ends as the reference item's size when that size is available,
                // otherwise as the first available size. For example, with M and L both available
                // and L as the reference, it goes from M to L.
                String currentSelected ="";
                try {
                    outOfStock.clear();
                    // With colorSelect set, only items whose first colour matches it, ignoring
                    // case, are listed. An available item's size comes from its talla list or from
                    // its name minus a Talla:, talla:, TALLA: or GIFT CARD marker. Available items
                    // are skipped when the reference item is null. An unavailable item's size goes
                    // to both talla and outOfStock. A failure partway keeps the sizes gathered so
                    // far.
                    for (Item element: product.getItems()) {
                        if (colorSelect != null) {
                            if (element.getColor().get(0).toUpperCase().equals(colorSelect.getName().toUpperCase())) {
                                if (element.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                                    if (item != null) {
                                        if (element.getTalla() != null) {
                                            String value = element.getTalla().get(0);
                                            talla.add(value.trim());
                                            if (element.getTalla().equals(item.getTalla())) {
                                                currentSelected = value.trim();
                                            }
                                            if (currentSelected.isEmpty()) {
                                                currentSelected = value.trim();
                                            }
                                        } else {
                                            if (element.getName().contains("Talla:")) {
                                                String value = element.getName().replace("Talla:", "");
                                                talla.add(value.trim());
                                                if (element.getName().equals(item.getName())) {
                                                    currentSelected = value.trim();
                                                }
                                                if (currentSelected.isEmpty()) {
                                                    currentSelected = value.trim();
                                                }
                                            } else if (element.getName().contains("talla:")) {
                                                String value = element.getName().replace("talla:", "");
                                                talla.add(value.trim());
                                                if (element.getName().equals(item.getName())) {
                                                    currentSelected = value.trim();
                                                }
                                                if (currentSelected.isEmpty()) {
                                                    currentSelected = value.trim();
                                                }
                                            } else if (element.getName().contains("TALLA:")) {
                                                String value = element.getName().replace("TALLA:", "");
                                                talla.add(value.trim());
                                                if (element.getName().equals(item.getName())) {
                                                    currentSelected = value.trim();
                                                }
                                                if (currentSelected.isEmpty()) {
                                                    currentSelected = value.trim();
                                                }
                                            } else if (element.getName().contains("GIFT CARD")) {
                                                String value = element.getName().replace("GIFT CARD", "");
                                                talla.add(value.trim());
                                                if (element.getName().equals(item.getName())) {
                                                    currentSelected = value.trim();
                                                }
                                                if (currentSelected.isEmpty()) {
                                                    currentSelected = value.trim();
                                                }
                                            }
                                        }
                                    }
                                }
                                else {
                                    if (element.getTalla() != null)
                                    {
                                        String value = element.getTalla().get(0);
                                        talla.add(value.trim());
                                        outOfStock.add(value.trim());}
                                    else if (element.getName().contains("Talla:"))
                                    {
                                        String value = element.getName().replace("Talla:", "");
                                        talla.add(value.trim());
                                        outOfStock.add(value.trim());}
                                    else if (element.getName().contains("talla:"))
                                    {
                                        String value = element.getName().replace("talla:", "");
                                        talla.add(value.trim());
                                        outOfStock.add(value.trim());}
                                    else if (element.getName().contains("TALLA:"))
                                    {
                                        String value = element.getName().replace("TALLA:", "");
                                        talla.add(value.trim());
                                        outOfStock.add(value.trim());}
                                }
                            }

                        } else {
                            // Same rules as the colour branch above, applied to every item
                            // regardless of colour.
                            if (element.getSellers().get(0).getCommertialOffer().getIsAvailable()) {
                                if (item != null) {
                                    if (element.getTalla() != null) {
                                        String value = element.getTalla().get(0);
                                        talla.add(value.trim());
                                        if (element.getTalla().equals(item.getTalla())) {
                                            currentSelected = value.trim();
                                        }
                                        if (currentSelected.isEmpty()) {
                                            currentSelected = value.trim();
                                        }
                                    } else {
                                        if (element.getName().contains("Talla:")) {
                                            String value = element.getName().replace("Talla:", "");
                                            talla.add(value.trim());
                                            if (element.getName().equals(item.getName())) {
                                                currentSelected = value.trim();
                                            }
                                            if (currentSelected.isEmpty()) {
                                                currentSelected = value.trim();
                                            }
                                        } else if (element.getName().contains("talla:")) {
                                            String value = element.getName().replace("talla:", "");
                                            talla.add(value.trim());
                                            if (element.getName().equals(item.getName())) {
                                                currentSelected = value.trim();
                                            }
                                            if (currentSelected.isEmpty()) {
                                                currentSelected = value.trim();
                                            }
                                        } else if (element.getName().contains("TALLA:")) {
                                            String value = element.getName().replace("TALLA:", "");
                                            talla.add(value.trim());
                                            if (element.getName().equals(item.getName())) {
                                                currentSelected = value.trim();
                                            }
                                            if (currentSelected.isEmpty()) {
                                                currentSelected = value.trim();
                                            }
                                        }else if (element.getName().contains("GIFT CARD")) {
                                            String value = element.getName().replace("GIFT CARD", "");
                                            talla.add(value.trim());
                                            if (element.getName().equals(item.getName())) {
                                                currentSelected = value.trim();
                                            }
                                            if (currentSelected.isEmpty()) {
                                                currentSelected = value.trim();
                                            }
                                        }
                                    }
                                }
                            }
                            else {
                                if (element.getTalla() != null)
                                {
                                    String value = element.getTalla().get(0);
                                    talla.add(value.trim());
                                    outOfStock.add(value.trim());
                                }
                                else if (element.getName().contains("Talla:"))
                                {
                                    String value = element.getName().replace("Talla:", "");
                                    talla.add(value.trim());
                                    outOfStock.add(value.trim());
                                }
                                else if (element.getName().contains("talla:"))
                                {
                                    String value = element.getName().replace("talla:", "");
                                    talla.add(value.trim());
                                    outOfStock.add(value.trim());
                                }
                                else if (element.getName().contains("TALLA:"))
                                {
                                    String value = element.getName().replace("TALLA:", "");
                                    talla.add(value.trim());
                                    outOfStock.add(value.trim());
                                }
                            }
                        }
                    }
                }
                catch (Exception ex){
                    ex.printStackTrace();
                }

                //Keeps only the sizes found in the specifications, when any of them match.
                try {
                    // Keeps only sizes that equal some value of any specification, colour ones
                    // included. For example, sizes S and M against values S, M and L stay S and M.
                    // A size matching values in two specifications is kept twice. If nothing
                    // matches, the gathered list stays as it is.
                    List<String> correctTalla = new ArrayList<>();
                    correctTalla.clear();
                    for (SkuSpecification specification: product.getSkuSpecifications()){
                        for (String eachTalla: talla){
                            for (Value specificationValue: specification.getValues()){
                                if (specificationValue.getName().equals(eachTalla)){
                                    correctTalla.add(eachTalla);
                                }
                            }
                        }
                    }
                    if (correctTalla.size()>0){
                        talla.clear();
                        talla.addAll(correctTalla);
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }
                // exists is the in-stock subset handed to the adapter. It is taken before the
                // sorting below, so its order can differ from talla's.
                List<String> exists = new ArrayList<>();
                exists.addAll(talla);

                if (outOfStock.size()>0){
                    exists.removeAll(outOfStock);
                }
                // Try catch para las tallas numéricas (No las de letra)
                try {
                    // If every size parses as an integer, the list is sorted numerically; for
                    // example, 10, 8, 9 becomes 8, 9, 10 instead of string order. The first size
                    // that does not parse jumps to the catch.
                    List<Integer> convertInt = new ArrayList<>();
                    for (String s : talla) {
                        convertInt.add(Integer.parseInt(s));
                    }
                    Collections.sort(convertInt);
                    talla.clear();
                    for (Integer i : convertInt) {
                        talla.add(Integer.toString(i));
                    }
                }catch (Exception ex){
                    // Con estos pares de ifs nos aseguramos
                    // que ninguna talla de letra pase por las condiciones para las tallas de numero
                    if (talla.size()>0){
                        //Se revisan todas las posibilidades de tallas
                        if (!(talla.get(0).toUpperCase().contains("XS") ||
                                talla.get(0).toUpperCase().contains("XCH") ||
                                talla.get(0).toUpperCase().contains("ECH") ||
                                talla.get(0).toUpperCase().contains("S") ||
                                talla.get(0).toUpperCase().contains("CH") ||
                                talla.get(0).toUpperCase().contains("M") ||
                                talla.get(0).toUpperCase().contains("L") ||
                                talla.get(0).toUpperCase().contains("G") ||
                                talla.get(0).toUpperCase().contains("XL") ||
                                talla.get(0).toUpperCase().contains("XG") ||
                                talla.get(0).toUpperCase().contains("EG") ||
                                talla.get(0).toUpperCase().contains("XXL") ||
                                talla.get(0).toUpperCase().contains("XXG") ||
                                talla.get(0).toUpperCase().contains("XXXL") ||
                                talla.get(0).toUpperCase().contains("XXXG") ||
                                talla.get(0).toUpperCase().contains("4XL") ||
                                talla.get(0).toUpperCase().contains("4XG") ||
                                talla.get(0).toUpperCase().contains("5XL") ||
                                talla.get(0).toUpperCase().contains("5XG") ||
                                talla.get(0).toUpperCase().contains("6XL") ||
                                talla.get(0).toUpperCase().contains("6XG") ||
                                talla.get(0).toUpperCase().contains("7XL") ||
                                talla.get(0).toUpperCase().contains("0-3M") ||
                                talla.get(0).toUpperCase().contains("3-6M") ||
                                talla.get(0).toUpperCase().contains("6-9M") ||
                                talla.get(0).toUpperCase().contains("12M") ||
                                talla.get(0).toUpperCase().contains("18M") ||
                                talla.get(0).toUpperCase().contains("2T") ||
                                talla.get(0).toUpperCase().contains("3T"))) {

                            //Si contiene /
                            if (talla.get(0).contains("/")){
                                // When the first size has none of the letter tokens, sizes
                                // containing a slash, or a lower-case x, keep their gathered
                                // order.
                                List<String> exists2 = new ArrayList<>();
                                exists2.addAll(talla);
                                //No hacer nada
                            }
                            //Contiene x
                            else if (talla.get(0).contains("x")){
                                List<String> exists2 = new ArrayList<>();
                                exists2.addAll(talla);
                                //No hacer nada
                                // Contiene algo más
                            } else {
                                // Otherwise letter tokens are removed, the rest are parsed as
                                // decimals and sorted, and the text .0 is removed for display. For
                                // example, 8, 7.5 and 7 become 7, 7.5 and 8. If nothing remains,
                                // the in-stock list is used instead.
                                talla.removeAll(Arrays.asList("XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "EG", "XL", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL",
                                        "5XG", "6XL", "6XG", "7XL", "7XG", "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T"));
                                List<Double> convertInt = new ArrayList<>();
                                for (String s : talla) {
                                    convertInt.add(Double.parseDouble(s));
                                }
                                Collections.sort(convertInt);
                                talla.clear();
                                for (double i : convertInt) {
                                    talla.add(Double.toString(i).replace(".0",""));}
                                if (talla.size()==0){
                                    talla.addAll(exists);
                                }

                            }
                        } else {
                            // Las tallas de letra se ordenan segun la lista de referencia
                            List<String> includes = new ArrayList<>();
                            // Letter sizes are reordered to follow the reference list. Only sizes
                            // found in that list survive, in its order, so L, S, M becomes S, M,
                            // L, and a size missing from the list is dropped.
                            includes.addAll(talla);
                            talla.clear();
                            talla.addAll(Arrays.asList("XS", "XCH", "ECH", "S", "CH", "M", "L", "G", "XL", "EG", "XG", "XXL", "XXG", "XXXL", "XXXG", "4XL", "4XG", "5XL",
                                    "5XG", "6XL", "6XG", "7XL", "7XG", "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T"));
                            List<String> notIncluded = new ArrayList<>();
                            for (String size : talla) {
                                if (!includes.contains(size)) {
                                    notIncluded.add(size);
                                }
                            }
                            talla.removeAll(notIncluded);
                        }
                    }
                }

                // Se obtiene el manager de flexbox para mostrar en una columna o fila los elementos de la lista
                FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(context);
                // Sizes are laid out in centred rows that wrap.
                flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
                flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
                tallas.setLayoutManager(flexboxLayoutManager);
                // Se le pasa el arreglo de tallas al SizeRecyclerViewAdapter
                SizeRecyclerViewAdapter adapter = new SizeRecyclerViewAdapter(talla, talla, context, (selectedSize, existence, position) -> {
                    // existence is true for an in-stock size. index then becomes the position of
                    // the first item whose size equals selectedSize, compared case-insensitively with
                    // spaces removed, and of the chosen colour when one is set. Without a match,
                    // index ends at items.size(), which addItemToOrder rejects through its range
                    // check.
                    if(existence) {
                        int index2 = 0;
                        for (Item elementU: product.getItems()) {
                            String itemSize = "";
                            if (elementU.getTalla() != null){
                                itemSize = elementU.getTalla().get(0);}
                            else if (elementU.getName().contains("Talla:"))
                                itemSize = elementU.getName().replace("Talla:", "");
                            else if (elementU.getName().contains("talla:"))
                                itemSize = elementU.getName().replace("talla:", "");
                            else if (elementU.getName().contains("TALLA:"))
                                itemSize = elementU.getName().replace("TALLA:", "");
                            else if (elementU.getName().contains("GIFT CARD"))
                                itemSize = elementU.getName().replace("GIFT CARD", "");
                            if (colorSelect != null){
                                if (itemSize.replace(" ","").equalsIgnoreCase(selectedSize) && colorSelect.getName().toUpperCase().equals(elementU.getColor().get(0).toUpperCase())){
                                    break;
                                }}
                            else {
                                if (itemSize.replace(" ","").equalsIgnoreCase(selectedSize)){
                                    break;
                                }
                            }
                            index2++;
                        }
                        this.index = index2;
                    }
                    else{
                        // A sold-out size sets index to -1, and addItemToOrder answers that with a
                        // toast.
                        this.index = -1;
                    }
                    ((SizeRecyclerViewAdapter) Objects.requireNonNull(tallas.getAdapter())).setSelection(selectedSize);
                });
                // The preselected size and the in-stock names are given to the adapter before it
                // is attached. A single size hides texsizelige.
                adapter.setSelection(currentSelected);
                adapter.setExistencia(exists);
                tallas.setAdapter(adapter);
                if(talla.size()==1){
                    texsizelige.setVisibility(View.GONE);}
            }else{
                tallas.setVisibility(View.GONE);
                texsizelige.setVisibility(View.GONE);}}}

    /**
     * Decides whether the promotion field applies to the product field. A SKU match wins outright.
     * Otherwise, a product match passes, checked against the SKU list when there is one. A
     * collection match starts at true and is narrowed by the category, brand, product and SKU
     * lists. A brand match or a category match also starts at true and may be narrowed by the
     * later lists. For example, an inclusive promotion with only category 12 and a product path
     * /3/12/ fails every earlier check and passes on category.
     */
    public boolean isPromotionActive() {
        boolean result = false;
        if (isPromotionActiveForSKU())
            result = true;
        else {
            if (isPromotionActiveForProduct()){
                if  (!skuIds.isEmpty()){
                    result = isPromotionActiveForSKU();
                } else {
                    result = true;
                }
            }
            else if (isPromotionActiveForCollection()){
                result = true;
                if  (!categoryIds.isEmpty()) {
                    if (isPromotionActiveForCategory()) {
                        if  (!brandIds.isEmpty()) {
                            if (isPromotionActiveForBrand() && isPromotionActiveForProduct()) {
                                result = isPromotionActiveForSKU();
                            }
                        }
                        else if (!productIds.isEmpty()) {
                            if (isPromotionActiveForProduct()) {
                                result = isPromotionActiveForSKU();
                            } else {
                                result = isPromotionActiveForSKU();
                            }
                        }
                        else if (!skuIds.isEmpty()) {
                            result = isPromotionActiveForSKU();
                        }
                    }
                }
                else if (!brandIds.isEmpty()) {
                    if (isPromotionActiveForBrand()) {
                        if (!productIds.isEmpty() && isPromotionActiveForProduct()) {
                            result = isPromotionActiveForSKU();
                        }
                    } else if (!productIds.isEmpty()) {
                        if (isPromotionActiveForProduct() && !skuIds.isEmpty()) {
                            result = isPromotionActiveForSKU();
                        }
                    } else if (!skuIds.isEmpty()) {
                        result = isPromotionActiveForSKU();
                    }
                }
                else if (!productIds.isEmpty()) {
                    if (isPromotionActiveForProduct() && !skuIds.isEmpty()) {
                        result = isPromotionActiveForSKU();
                    }
                }
                else if (!skuIds.isEmpty()){
                    result = isPromotionActiveForSKU();
                }
            }
            else if (isPromotionActiveForBrand()){
                result = true;
                if (!productIds.isEmpty() && isPromotionActiveForProduct() && !skuIds.isEmpty()){
                    result = isPromotionActiveForSKU();
                }
            } else if (isPromotionActiveForCategory()) {
                result = true;
                if (!brandIds.isEmpty()) {
                    if (isPromotionActiveForBrand() && !productIds.isEmpty() && isPromotionActiveForProduct()
                            && !skuIds.isEmpty()) {
                        result = isPromotionActiveForSKU();
                    }
                } else if (!productIds.isEmpty()) {
                    if (isPromotionActiveForProduct() && !skuIds.isEmpty()) {
                        result = isPromotionActiveForSKU();
                    }
                } else if (!skuIds.isEmpty()){
                    result = isPromotionActiveForSKU();
                }

            }
        }
        return result;
    }

    /**
     * True when an item of this product has an id in skuIds and the promotion's SKU list is
     * inclusive, or when none has and the list is exclusive. An empty skuIds gives false.
     */
    public boolean isPromotionActiveForSKU () {
        boolean result = false;
        // Any exception in the lookup gives false.
        try {
            List<Item> itemList = new ArrayList<>();
            if (!skuIds.isEmpty()){
                // Each SKU id is looked up among the product's items and is counted at most once.
                for (String skuId: skuIds) {
                    for (Item item: product.getItems()) {
                        if (item.getItemID().equals(skuId)){
                            itemList.add(item);
                            break;
                        }
                    }
                }
            }
            if (!itemList.isEmpty() || (!skuIds.isEmpty() && !promotion.getSkusAreInclusive())){
                if (promotion.getSkusAreInclusive())
                    result = !itemList.isEmpty() ? true : false;
                else
                    result = itemList.isEmpty();
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * True when the product id appears in productIds and the promotion's product list is
     * inclusive, or when it does not appear and the list is exclusive.
     */
    public boolean isPromotionActiveForProduct () {
        boolean result = false;
        try {
            List<String> productToreveseID = new ArrayList<>();
            // An empty productIds gives false without reading the inclusive flag.
            if (!productIds.isEmpty()) {
                for (String productID : productIds) {
                    if (product.getProductId().equals(productID)) {
                        productToreveseID.add(product.getProductId());
                    }
                }
                if (!productToreveseID.isEmpty() || !promotion.getProductsAreInclusive()) {
                    if (promotion.getProductsAreInclusive())
                        result = !productToreveseID.isEmpty() ? true : false;
                    else
                        result = productToreveseID.isEmpty();
                }
            }
        } catch (Exception ex){
        }
        return result;
    }

    /**
     * The brand id is turned into a string with ""+ so a numeric id compares equal to the string
     * ids taken from the promotion. Only the first matching brand is considered. An exclusive brand
     * list gives true only when no brand matches.
     */
    public boolean isPromotionActiveForBrand () {
        boolean result = false;
        try {
            List<String> brandReceived = new ArrayList<>();
            if (!brandIds.isEmpty()) {
                for (String brandId : brandIds) {
                    // For example, with brand id 7 and brandIds holding 7, an inclusive list gives
                    // true and an exclusive list gives false.
                    if (( product.getBrandID() +"").equals(brandId)){
                        brandReceived.add(( product.getBrandID() +""));
                        if (!brandReceived.isEmpty()) {
                            if (promotion.getBrandsAreInclusive())
                                result = !brandReceived.isEmpty() ? true : false;
                            else
                                result = brandReceived.isEmpty();
                        }
                        break;
                    }
                }
                if (brandReceived.isEmpty()) result = !promotion.getBrandsAreInclusive();
            }
        } catch (Exception ex){
        }
        return result;
    }

    /**
     * When any promotion collection id is a key of the product's clusters, the result follows the
     * inclusive flag. With no match it is true only for exclusive collections, and with null or
     * empty collections it is false.
     */
    public boolean isPromotionActiveForCollection () {
        boolean result = false;
        try {
            List<String> notReceivedCollections = new ArrayList<>();
            if (promotion.getCollections() != null) {
                if (!promotion.getCollections().isEmpty()) {
                    for (Badge.Collection collectionBadge : promotion.getCollections()) {
                        // Collection ids are looked up as keys of the product's cluster map, and
                        // the loop stops at the first hit. For example, collections 5 and 9
                        // against clusters containing 9 give true when inclusive.
                        if (product.getProductClusters().containsKey(collectionBadge.getId())) {
                            notReceivedCollections.add(collectionBadge.getId());
                            break;
                        }
                    }
                    if (!notReceivedCollections.isEmpty() || !promotion.getCollectionsIsInclusive()) {
                        if (promotion.getCollectionsIsInclusive())
                            result = !notReceivedCollections.isEmpty() ? true : false;
                        else
                            result = notReceivedCollections.isEmpty();
                    }
                }
            }
        } catch (Exception ex){
        }
        return result;
    }

    /**
     * Splits only the first entry of the product's category ids on slashes and compares each
     * non-empty segment with every promotion category id. For example, path /3/12/ matches ids 3
     * and 12 but not 1. A match gives true for an inclusive list and false for an exclusive one,
     * and no match gives true only for an exclusive list. An empty categoryIds, or any exception,
     * gives false.
     */
    public boolean isPromotionActiveForCategory () {
        boolean result = false;
        try {
            List<String> notRecieveidCategory = new ArrayList<>();
            if (!categoryIds.isEmpty()) {
                for (String categorybdge : categoryIds) {
                    if (product.getCategoriesIDS() != null) {
                        if (!product.getCategoriesIDS().isEmpty()) {
                                String[] split = product.getCategoriesIDS().get(0).split("/");
                                for (String categoryOf: split) {
                                    if (!categoryOf.isEmpty()){
                                        if (categoryOf.equals(categorybdge)){
                                            notRecieveidCategory.add(categoryOf);}
                                    }
                                }
                        }
                    }
                }
                if (!notRecieveidCategory.isEmpty() || !promotion.getCategoriesAreInclusive()) {
                    if (promotion.getCategoriesAreInclusive())
                        result = !notRecieveidCategory.isEmpty() ? true : false;
                    else
                        result = notRecieveidCategory.isEmpty();
                }
            }
        } catch (Exception ex){
        }
        return result;
    }

    // método para concatenar
    public static String currencyFormat(String amount) {
        // Parses the text as a double and formats it with grouping and two decimals, using the
        // default locale's symbols. Where those are a comma and a dot, 1234.5 gives 1,234.50 and
        // 0.5 gives 0.50. Text that is not a number throws NumberFormatException.
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.parseDouble(amount));
    }
    @Override
    public int getItemCount() {
        // Null entries are counted too; onBindViewHolder hides their rows.
        return mValues.size();
    }

    /**
     * Rounds the drop as a share of the original price. For example, 80 against 100 gives (20 /
     * 100) * 100 = 20, so the result is -20%. An original price of 0 gives a float infinity, or
     * NaN when both prices are 0, before rounding.
     */
    static String discountPercentage(float discountedPrice, float originalPrice) {
        return "-" + Math.round(((originalPrice - discountedPrice) / originalPrice) * 100f) + "%";
    }

    /**
     * Row callbacks: onSelection fires with the product when a row is tapped, and loadNextPage
     * fires when the last position binds.
     */
    public interface AdapterInterface {
        void onSelection(Product product);

        void loadNextPage();
    }

    /**
     * Looks up every row view once per holder. Views missing from the inflated layout come back
     * null, such as the add button, which the bind step checks before use.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        ImageView image;
        public final TextView description;
        public final TextView hashtag;
        public final TextView price;
        Button btnAgregarCarrito;
        public final TextView priceDis;
        TextView discountRate;
        public final TextView flag;
        RecyclerView rvBadges;
        RecyclerView rvPromotionBadges;
        RecyclerView rvColors;
        ImageView pride;
        public ImageButton favButton;
        ConstraintLayout clDiscount, clDiscount2, clBlueBadge, clBlueBadge2;
        public final TextView tvDiscount, tvDiscount2, tvBlueBadge, tvBlueBadge2;
        ImageView sustainableLine, exclusivoLine;
        TextView sustainableText, exclusivoText;

        public Product mItem;


        public ViewHolder(View view) {

            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            hashtag = view.findViewById(R.id.hashtag);
            description = view.findViewById(R.id.description);
            price = view.findViewById(R.id.price);
            btnAgregarCarrito = view.findViewById(R.id.btn_Agregar_Carrito);
            priceDis = view.findViewById(R.id.priceDis);
            discountRate = view.findViewById(R.id.tv_disccount_search);
            flag = view.findViewById(R.id.flag);
            rvBadges = view.findViewById(R.id.rvBadges);
            rvPromotionBadges = view.findViewById(R.id.rvPromotions);
            rvColors = view.findViewById(R.id.rvColors);
            pride = view.findViewById(R.id.pride);
            this.favButton = view.findViewById(R.id.fav_button);
            clDiscount = view.findViewById(R.id.clDiscount);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            clDiscount2 = view.findViewById(R.id.clDiscount2);
            tvDiscount2 = view.findViewById(R.id.tvDiscount2);
            clBlueBadge = view.findViewById(R.id.clBlueBadge);
            tvBlueBadge = view.findViewById(R.id.tvBlueBadge);
            clBlueBadge2 = view.findViewById(R.id.clBlueBadge2);
            tvBlueBadge2 = view.findViewById(R.id.tvBlueBadge2);
            sustainableLine = view.findViewById(R.id.sustainable_line);
            sustainableText = view.findViewById(R.id.sustainable_text);
            exclusivoLine = view.findViewById(R.id.exclusive_line);
            exclusivoText = view.findViewById(R.id.exclusivo_text);
            // Each holder creation replaces the adapter-wide analyticsManager with a new instance.
            analyticsManager = new AnalyticsManager(context);

            this.favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Guests get the login prompt instead. For a signed-in user, the button's
                    // selected state flips first and the wishlist call follows. Only the success
                    // callbacks act: they refresh the wishlist, and on add also log two analytics
                    // events that differ in their first flag. A failed call leaves the flipped
                    // state.
                    if( GeneralManager.getInstance(context).getUser() != null )
                    {
                        view.setSelected(!view.isSelected());
                        if (view.isSelected()) {
                            generalManager.getWishlist().addProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String endPoint, String messaje, Object data) {
                                    generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                                    analyticsManager.logAddProductoToWishlistOrBag(true, mItem, false, true);
                                    analyticsManager.logAddProductoToWishlistOrBag(false, mItem, false, true);
                                }

                                @Override
                                public void failure(String endPoint, String messaje, String code) {

                                }

                                @Override
                                public void error(String endPoint, String messaje, Object data, String nameError) {

                                }
                            });
                        }
                        else {
                            generalManager.getWishlist().deleteProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String endPoint, String messaje, Object data) {
                                    generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                                }

                                @Override
                                public void failure(String endPoint, String messaje, String code) {
                                }

                                @Override
                                public void error(String endPoint, String messaje, Object data, String nameError) {
                                }
                            });
                        }

                    }
                    else {
                        GeneralManager.getInstance(context).showGuestLogin();
                    }
                }
            });
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
    /**
     * Large-image row with just an image and a wishlist button. Its button works like the regular
     * row's but logs no analytics.
     */
    public class ViewHolderFullSize extends RecyclerView.ViewHolder {
        public final View mView;
        ImageView image;
        public ImageButton favButton;
        public Product mItem;

        public ViewHolderFullSize(View view) {

            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            favButton = view.findViewById(R.id.fav_button);
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if( GeneralManager.getInstance(context).getUser() != null )
                    {
                        view.setSelected(!view.isSelected());
                        if (view.isSelected()) {
                            generalManager.getWishlist().addProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String endPoint, String messaje, Object data) {
                                    generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                                }

                                @Override
                                public void failure(String endPoint, String messaje, String code) {

                                }

                                @Override
                                public void error(String endPoint, String messaje, Object data, String nameError) {

                                }
                            });

                        }
                        else {
                            generalManager.getWishlist().deleteProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String endPoint, String messaje, Object data) {
                                    generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                                }

                                @Override
                                public void failure(String endPoint, String messaje, String code) {
                                }

                                @Override
                                public void error(String endPoint, String messaje, Object data, String nameError) {
                                }
                            });
                        }

                    }
                    else {
                        GeneralManager.getInstance(context).showGuestLogin();
                    }
                }
            });
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
    /**
     * Returns null for an index at or past the end, and also for a null entry. A negative index
     * still throws from List.get.
     */
    public Product getProduct(int index) {
        if (mValues.size() > index) {
            return mValues.get(index);
        } else {
            return null;
        }
    }
}
