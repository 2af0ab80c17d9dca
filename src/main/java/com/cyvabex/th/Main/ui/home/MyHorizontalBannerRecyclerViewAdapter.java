/*
 * Renders home-page banner entries as a horizontal RecyclerView list, choosing the row layout from
 * componentType and, for the two carousel types, from orientation. onCreateViewHolder inflates the
 * layout and the ViewHolder finds only the views that type uses; onBindViewHolder then fills
 * either a banner image with optional buttons or a full product card with price, badges, promotion
 * label, colour count and wishlist heart. For product cards, the bind loop writes the product, the
 * current promotion and five id lists into adapter fields, and only then calls isPromotionActive,
 * whose helpers read those fields. Taps forward the bound entry, or one of its buttons, to
 * HomeViewModel.setSelectedHomeBannerItem.
 */
package com.cyvabex.th.Main.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.search.BadgesAdapter;
import com.cyvabex.th.Main.ui.search.PromotionsAdapter;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.Products.ColorsAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;
import com.cyvabex.th.Tools.AnalyticsManager;

import io.github.muddz.styleabletoast.StyleableToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyHorizontalBannerRecyclerViewAdapter extends RecyclerView.Adapter<MyHorizontalBannerRecyclerViewAdapter.ViewHolder> {

    /**
     * Backing list, kept by reference; getItemCount reads its size on every call, so the caller
     * must notify the adapter after changing it.
     */
    private final List<HomePageBannerItem> mValues;
    /**
     * componentType picks the layout, the views the ViewHolder looks up and the bind branch:
     * "carousel", "carouselWithButtons", "collectionSlider" and "productsSlider" are handled, and
     * anything else takes the default paths. orientation is read only for the two carousel types.
     */
    String componentType,orientation;
    Context context;
    GeneralManager generalManager;
    /**
     * Receives every selection. Only the carousel image listener checks it for null; the row and
     * button listeners call it directly.
     */
    HomeViewModel viewModel;
    BadgesAdapter badgesAdapter;
    /**
     * Scratch state for product rows: set at the start of each product bind and read by all the
     * isPromotionActive helpers, so it always holds the most recently bound product.
     */
    Product product;
    AnalyticsManager analyticsManager;
    /**
     * Set to each promotion in the bind loop before isPromotionActive runs, since the helpers read
     * this field rather than a parameter.
     */
    Badge.Promotion promotion;
    /**
     * Recreated empty for every promotion that passes the active, featured and date checks, then
     * filled from that promotion's collections.
     */
    List<String> promotionIds;
    /**
     * Brand, category, product and SKU ids of the promotion being tested, rebuilt alongside
     * promotionIds. An empty list means that dimension places no filter; each helper returns false
     * for it.
     */
    List<String> brandIds,categoryIds,productIds,skuIds;
    ColorsAdapter colorsAdapter; ColorsAdapter.ColorInterface colorInterface;
    PromotionsAdapter promotionsAdapter;
    /**
     * Used only to parse promotion begin and end dates and test the current time against them.
     */
    MyTools myTools;

    /**
     * Only stores the list and its collaborators; no views are touched until RecyclerView asks for
     * a holder.
     */
    public MyHorizontalBannerRecyclerViewAdapter(List<HomePageBannerItem> items,String componentType,
                                                 String orientation, Context context,HomeViewModel viewModel,
                                                 GeneralManager generalManager) {
        mValues = items;
        this.context = context;
        this.orientation = orientation;
        this.componentType = componentType;
        this.viewModel = viewModel;
        this.generalManager = generalManager;
        this.myTools = new MyTools();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The switch on a String throws NullPointerException if componentType is null. Example:
        // "carousel" with "portrait" inflates the portrait slider, while "carousel" with
        // "landscape" or any other value falls to the landscape slider.
        switch (componentType){
            case "carousel":
                switch (orientation){
                    case "portrait":
                           view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.fragment_horizontal_portrait_slider, parent, false);
                        break;
                    default:
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.fragment_horizontal_landscape_slider, parent, false);
                        break;
                }
                break;
            case "carouselWithButtons":
                switch (orientation){
                    case "portrait":
                         view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.fragment_horizontal_buttons_portrait_slider, parent, false);
                        break;
                    default:
                        view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.fragment_horizontal_buttons_landscape_slider, parent, false);
                        break;
                }
                break;
            // "collectionSlider", "productsSlider" and any unrecognised type share the product
            // layout, but the ViewHolder looks up product views only for the two slider names.
            default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_horizontal_product_slider, parent, false);
                break;
        }

        // The ViewHolder constructor reads componentType again to decide which view ids to find,
        // so the same type must be used for inflation and lookup.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Stored on the holder because every listener below reads holder.mItem when tapped, not
        // when bound; after recycling, a tap reports the entry last bound to that holder.
        holder.mItem = mValues.get(position);
        // The row tap always forwards the entry. Only product-style rows also log an analytics
        // selection, labelled "ProductsSlider" whatever the actual type.
        holder.mView.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                viewModel.setSelectedHomeBannerItem(holder.mItem);
                switch (componentType){
                    case "carousel":
                    case "carouselWithButtons":
                        break;
                    default:
                        // A new AnalyticsManager is built on each tap instead of reusing the
                        // adapter-wide field.
                        AnalyticsManager analyticsManager = new AnalyticsManager(context);
                        analyticsManager.selectItemHome(holder.mItem,"ProductsSlider");
                        break;
                }
            }
        });
        // The carousel image gets its own listener, so a tap on the image reaches this
        // null-checked path instead of the row listener.
        if(componentType.equals("carousel")){
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(viewModel != null){
                        viewModel.setSelectedHomeBannerItem(holder.mItem);

                    }
                }
            });
        }
        // Both buttons start hidden on every bind, so a recycled holder never keeps the buttons of
        // the entry it showed before.
        if(componentType.equals("carouselWithButtons")){
            holder.buttonLeft.setVisibility(View.GONE);
            holder.buttonRight.setVisibility(View.GONE);
            try {
                // A button is shown only when its entry exists and its text is non-empty. With a
                // one-entry list, get(1) throws after the left button is set. The catch then
                // leaves the right button hidden.
                if(holder.mItem.getButtons() != null){
                    if(holder.mItem.getButtons().get(0) != null){
                        if(holder.mItem.getButtons().get(0).getText() != null){
                            if(!holder.mItem.getButtons().get(0).getText().isEmpty()){
                                holder.buttonLeft.setVisibility(View.VISIBLE);
                                holder.buttonLeft.setText(holder.mItem.getButtons().get(0).getText());
                            }
                        }
                    }
                    if(holder.mItem.getButtons().get(1) != null){
                        if(holder.mItem.getButtons().get(1).getText() != null){
                            if(!holder.mItem.getButtons().get(1).getText().isEmpty()){
                                holder.buttonRight.setVisibility(View.VISIBLE);
                                holder.buttonRight.setText(holder.mItem.getButtons().get(1).getText());
                            }
                        }
                    }
                }
            }catch (Exception e){

            }
            // Attached even when the button stays hidden; a GONE view receives no clicks, so the
            // listener only fires for buttons that were shown. It forwards the button entry, not
            // the banner entry.
            holder.buttonLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        viewModel.setSelectedHomeBannerItem(holder.mItem.getButtons().get(0));

                }
            });
            // Reads index 1 at tap time; it is only reachable when the right button was made
            // visible, which required that entry to exist.
            holder.buttonRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.setSelectedHomeBannerItem(holder.mItem.getButtons().get(1));
                }
            });
        }
        // Any exception not caught by an inner try, such as a product with no items or sellers,
        // ends the bind here and shows the exception message in an error toast.
        try {
            switch (componentType){
                case "carousel":
                    // Both carousel types show the entry's file URL, centre-cropped with a
                    // cross-fade; they differ only in the buttons set up above.
                    Glide.with(context)
                            .load(holder.mItem.getFileUrl())
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView);
                    break;
                case "carouselWithButtons":
                    Glide.with(context)
                            .load(holder.mItem.getFileUrl())
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView);

                    break;
                case "collectionSlider":
                case "productsSlider":
                    // Written to the adapter field here so isPromotionActive and its helpers,
                    // called further down, test this product.
                    product = holder.mItem.getVtexProduct();
                    // Everything optional is reset before the checks below, because holders are
                    // recycled. INVISIBLE keeps the space of the badge views in the layout, while
                    // the original-price text is removed with GONE.
                    holder.priceDis.setVisibility(View.GONE);
                    holder.flag.setVisibility(View.GONE);
                    holder.sustainableText.setVisibility(View.INVISIBLE);
                    holder.sustainableLine.setVisibility(View.INVISIBLE);
                    holder.exclusivoText.setVisibility(View.INVISIBLE);
                    holder.exclusivoLine.setVisibility(View.INVISIBLE);
                    holder.discountRate.setVisibility(View.INVISIBLE);
                    // Index of the first item whose first seller has it available
                    Integer noAvailableItems = 0;
                    // Worked example: if items 0 and 1 are unavailable and item 2 is available,
                    // the loop breaks with position2 = 2. If no item is available, position2 stays
                    // 0 and the first item is shown. An item with no sellers makes get(0) throw
                    // outside any inner try, ending the bind at the outer catch.
                    Integer position2 = 0;
                    for (Item item:product.getItems()){
                        if(item.getSellers().get(0).getCommertialOffer().getIsAvailable()){
                            position2 = noAvailableItems;
                            break;
                        }
                        noAvailableItems ++;
                    }
                    try {
                        // Set both ways so a recycled heart does not keep the previous product's
                        // state. If the wishlist lookup throws, the heart keeps whatever state it
                        // had.
                        if (generalManager.getWishlist().isProductInWishlist(holder.mItem.getProductId())) {
                            holder.favButton.setSelected(true);
                        } else {
                            holder.favButton.setSelected(false);
                        }
                    }catch (Exception e){

                    }
                    try {
                        // First price text, shown even if the block near the end throws before
                        // writing its own. Example: a price of 1234.5 becomes "1234.5", then
                        // "$1,234.50" under an English default locale.
                        holder.price.setText("$"+currencyFormat(product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPrice().toString()));
                    }catch (Exception e){

                    }
                    try {
                        //----COLECCIONES
                        Boolean featured = false; Badge collectionFeatured = null;
                        List<Badge> badges = new ArrayList<>();
                        for (Badge collection:generalManager.getClusters()){
                            // The id is turned into a string with ""+ because the product's
                            // cluster map is looked up by string keys. Clusters without a badge
                            // are skipped entirely.
                            if(product.getProductClusters().containsKey(""+collection.getId()) && collection.getBadge() != null){
                                if(collection.getBadge().getType().equals("marco") || collection.getBadge().getType().equals("texto")){
                                    if(!featured){
                                        featured = true;
                                        collectionFeatured = collection;
                                    }
                                }else{
                                    // Matched on exact upper-case badge text, while the label
                                    // shown is a fixed string, not the badge text.
                                    if(collection.getBadge().getText().equals("COLECCION ECO")){
                                        holder.sustainableText.setVisibility(View.VISIBLE);
                                        holder.sustainableText.setText("Colección eco");
                                        holder.sustainableLine.setVisibility(View.VISIBLE);

                                    }else if(collection.getBadge().getText().equals("EXCLUSIVO ONLINE")){
                                            holder.exclusivoText.setVisibility(View.VISIBLE);
                                        holder.exclusivoText.setText("Exclusivo online");
                                        holder.exclusivoLine.setVisibility(View.VISIBLE);
                                    }else{
                                        badges.add(collection);
                                    }
                                }
                            }
                        }

                        // Example: colour "#FF0000" with alpha "80" becomes "#80FF0000", which
                        // Color.parseColor reads as alpha 0x80 over red. If the badge colour lacks
                        // a '#', the alpha is not inserted.
                        String color = "";
                        if(featured && collectionFeatured != null){
                            color = collectionFeatured.getBadge().getColor();
                            color = color.replace("#","#"+collectionFeatured.getBadge().getAlpha());

                            // The featured label reuses the eco views; because this runs after the
                            // loop, a featured collection's text and colour replace the eco label
                            // when both apply.
                            if(collectionFeatured.getBadge().getText() != null){
                                holder.sustainableText.setText(collectionFeatured.getBadge().getText());
                            }else{
                                holder.sustainableText.setText(collectionFeatured.getName());
                            }
                            // "hex" tints both the line and the text; "image" treats the colour
                            // field as an image URL loaded into the line view; any other
                            // representation leaves the line's previous look but still shows it.
                            if(collectionFeatured.getBadge().getRepresentation().equals("hex")){
                                holder.sustainableLine.setBackgroundColor(Color.parseColor(color));
                                holder.sustainableText.setTextColor(Color.parseColor(color));
                            }else if(collectionFeatured.getBadge().getRepresentation().equals("image")){
                                Glide.with(context)
                                        .load(collectionFeatured.getBadge().getColor())
                                        .fitCenter()
                                        .placeholder(R.color.white)
                                        .transition(DrawableTransitionOptions.withCrossFade())
                                        .into(holder.sustainableLine);
                            }
                            holder.sustainableLine.setVisibility(View.VISIBLE);
                            holder.sustainableText.setVisibility(View.VISIBLE);

                            //featured
                            holder.sustainableText.setVisibility(View.VISIBLE);
                        }

                        // Badges are handed to a new BadgesAdapter, yet the badge list stays GONE
                        // in both branches, and the promotion list is hidden here as well.
                        if(!badges.isEmpty()){
                            holder.rvBadges.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                            badgesAdapter = new BadgesAdapter(badges,context);
                            holder.rvBadges.setAdapter(badgesAdapter);
                            badgesAdapter.notifyDataSetChanged();
                            holder.rvBadges.setVisibility(View.GONE);
                            holder.rvPromotionBadges.setVisibility(View.GONE);
                        }else{
                            holder.rvBadges.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }
                    try {
                        // Once a non-cumulative promotion matches, countedAll makes later
                        // non-cumulative promotions skip all checks; cumulative ones are still
                        // tested.
                        Boolean countedAll =false;
                        List<Badge.Promotion> badges = new ArrayList<>();
                        for (Badge.Promotion promotion: generalManager.getPromotions()){
                            //Verificar que exista cosas para el producto en curso
                            this.promotion = promotion;
                            if(promotion.getCumulative() ||  !countedAll){
                                Boolean outOfDate = false;
                                try {
                                    // The pattern uses HH, the 24-hour field. If either date fails
                                    // to parse, outOfDate stays false and the promotion is treated
                                    // as in date.
                                    Date beginDate = myTools.stringUTCToDateLocalTimeZone(promotion.getBeginDateUtc(),"yyyy-MM-dd HH:mm:ss:SSS");
                                    Date endDate = myTools.stringUTCToDateLocalTimeZone(promotion.getEndDateUtc(),"yyyy-MM-dd HH:mm:ss:SSS");
                                    // outOfDate becomes true only when both dates parse and the
                                    // current time lies outside the inclusive range.
                                    outOfDate = myTools.isDateInBetweenIncludingEndPoints(beginDate,endDate,new Date()) ? false : true;
                                }catch (Exception e){

                                }
                                // Only active, featured, in-date promotions get id lists built and
                                // are tested against the product; all others are ignored.
                                if(promotion.getActive() && promotion.getFeatured() && !outOfDate){
                                    // Fresh lists for each promotion, so ids from an earlier
                                    // promotion never leak into this one's match.
                                    promotionIds = new ArrayList<>();
                                    brandIds = new ArrayList<>();
                                    skuIds = new ArrayList<>();
                                    categoryIds = new ArrayList<>();
                                    productIds = new ArrayList<>();
                                    // Each dimension has its own try, so an exception while
                                    // reading one list leaves the ids already gathered for the
                                    // others intact.
                                    try {
                                        if(promotion.getCollections() != null){
                                            if(!promotion.getCollections().isEmpty()){
                                                for (Badge.Collection collection:promotion.getCollections()){
                                                    if(collection.getId() != null){
                                                        // Entries with a null id are skipped in every
                                                        // dimension, so a list holding only null ids behaves
                                                        // like an empty filter.
                                                        promotionIds.add(collection.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                    try {
                                        if(promotion.getBrands() != null){
                                            if(!promotion.getBrands().isEmpty()){
                                                for (Badge.Collection collection:promotion.getBrands()){
                                                    if(collection.getId() != null){
                                                        brandIds.add(collection.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                    try {
                                        if(promotion.getCategories() != null){
                                            if(!promotion.getCategories().isEmpty()){
                                                for (Badge.Collection collection:promotion.getCategories()){
                                                    if(collection.getId() != null){
                                                        categoryIds.add(collection.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                    try {
                                        if(promotion.getSkus() != null){
                                            if(!promotion.getSkus().isEmpty()){
                                                for (Badge.Collection collection:promotion.getSkus()){
                                                    if(collection.getId() != null){
                                                        skuIds.add(collection.getId());
                                                    }
                                                }
                                                // Buy-together SKUs join the same list, but only
                                                // when the promotion's own SKU list is non-empty. If
                                                // this second list is null, the loop throws and the
                                                // catch keeps the SKUs already added.
                                                for (Badge.Collection collection:promotion.getListSku1BuyTogether()){
                                                    if(collection.getId() != null){
                                                        skuIds.add(collection.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                    try {
                                        if(promotion.getProducts() != null){
                                            if(!promotion.getProducts().isEmpty()){
                                                for (Badge.Collection collection:promotion.getProducts()){
                                                    if(collection.getId() != null){
                                                        productIds.add(collection.getId());
                                                    }
                                                }
                                            }
                                        }
                                    }catch (Exception e){

                                    }
                                    // A matching non-cumulative promotion goes to the front and a
                                    // cumulative one to the back. Example: cumulative A matches,
                                    // then non-cumulative B: the list is [B, A] and countedAll is
                                    // true, so a later non-cumulative C is skipped.
                                    if(isPromotionActive()){
                                        if(!promotion.getCumulative()){
                                            countedAll  = true;
                                            badges.add(0,promotion);
                                        }else{
                                            badges.add(promotion);
                                        }
                                    }

                                }
                            }
                        }
                        String discountRate = "";
                        if(!badges.isEmpty()){
                            // Each badge overwrites discountRate in the general-values and nominal
                            // branches, but the percentage branch appends the promotion name.
                            // Example: [B with a 20 percent value and name "20%", A with nominal
                            // 100.0] yields "20%" and then "$100".
                            for(int a =0; badges.size() > a; a++){
                                Badge.Promotion promotion = badges.get(a);
                                try {
                                    if(promotion.getGeneralValues() != null){
                                        if(promotion.getGeneralValues() != null){
                                            discountRate = promotion.getGeneralValues().getBadge();
                                        }
                                    }else if(promotion.getPercentualDiscountValue() != null && promotion.getPercentualDiscountValue() > 0){
                                        discountRate = discountRate+promotion.getName();
                                    }else if(promotion.getNominalDiscountValue() != null && promotion.getNominalDiscountValue() > 0){
                                        discountRate = "$"+promotion.getNominalDiscountValue().intValue();
                                    }
                                }catch (Exception e){
                                    // Only reached when reading the values above throws; it
                                    // retries with the numbers themselves, so 15.0 percent gives
                                    // "15%" and nominal 200.0 gives "$200", the fraction dropped
                                    // by intValue().
                                    try {
                                        if(promotion.getPercentualDiscountValue() != null && promotion.getPercentualDiscountValue() > 0){
                                            discountRate = promotion.getPercentualDiscountValue().intValue()+"%";
                                        }else if(promotion.getNominalDiscountValue() != null && promotion.getNominalDiscountValue() > 0){
                                            discountRate = "$"+promotion.getNominalDiscountValue().intValue();

                                        }
                                    }catch (Exception e1){

                                    }
                                }
                            }
                            // Only the last badge's text is appended. Continuing the example, text
                            // "extra" on A gives "$100 extra".
                            if(badges.get(badges.size()-1).getText() != null){
                                if(!badges.get(badges.size()-1).getText().isEmpty()){
                                    discountRate = discountRate+" "+badges.get(badges.size()-1).getText();
                                }
                            }
                        }
                        // The promotion adapter is rebuilt on every bind, even for an empty list,
                        // and the list itself remains hidden.
                        holder.rvPromotionBadges.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
                        promotionsAdapter = new PromotionsAdapter(badges,context);
                        holder.rvPromotionBadges.setAdapter(promotionsAdapter);
                        promotionsAdapter.notifyDataSetChanged();
                        holder.rvPromotionBadges.setVisibility(View.GONE);
                        // Example: "$100 extra" is shown as "-$100 extra". An empty string hides
                        // the label but keeps its space.
                        if(!discountRate.isEmpty()){
                            discountRate = "-"+discountRate;
                            holder.discountRate.setText(discountRate);
                            holder.discountRate.setVisibility(View.VISIBLE);
                        }else{
                            holder.discountRate.setVisibility(View.INVISIBLE);
                        }
                    }catch (Exception e){

                    }
                    try {

                        // Compares the chosen item's price and original price with equals on the
                        // returned objects. Equal values show one price in the label colour;
                        // different values show the original struck through in priceDis and the
                        // current price in red.
                        if(product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPrice().equals(product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount())){

                            holder.price.setText("$"+currencyFormat(""+product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPrice()));
                            holder.price.setTextColor(context.getResources().getColor(R.color.textLabelColor));

                        }else {
                            holder.priceDis.setVisibility(View.VISIBLE);
                            holder.priceDis.setText("$"+currencyFormat(""+product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPriceWithoutDiscount()));
                            // ORs the strike-through flag onto the existing flags, so other paint
                            // flags stay set; priceDis is hidden again at the next bind.
                            holder.priceDis.setPaintFlags(holder.priceDis.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                            holder.price.setText("$"+currencyFormat(""+product.getItems().get(position2).getSellers().get(0).getCommertialOffer().getPrice()));
                            holder.price.setTextColor(context.getResources().getColor(R.color.red));
                        }
                    }catch (Exception e){
                    }
                    // Outside any inner try: a null product name ends the bind at the outer catch,
                    // before the colour text and image are set.
                    holder.description.setText(product.getProductName().replace("Guess","GUESS"));

                    // Example: a list of three colours shows "3 color"; a null or empty list shows
                    // "1 color".
                    if(product.getColor() != null){
                        if(!product.getColor().isEmpty()){
                            holder.color.setText(product.getColor().size()+" color");
                        }else{
                            holder.color.setText("1 color");
                        }
                    }else{
                        holder.color.setText("1 color");
                    }
                    // Shows the first image of the item chosen by position2; an item with no
                    // images ends the bind at the outer catch after all text has been filled.
                    Glide.with(context)
                            .load(product.getItems().get(position2).getImages().get(0).getImageUrl())
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView);
                    break;
                default:
                    // Unknown types are treated like a banner: only the file URL is loaded into
                    // the image.
                    Glide.with(context)
                            .load(holder.mItem.getFileUrl())
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder.imageView);
                    break;
            }
        }catch (Exception e){
            StyleableToast.makeText(context,e.getMessage(),R.style.mytoast_error).show();
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * An inner, non-static class so it can read the adapter's componentType, context,
     * generalManager and analyticsManager.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView imageView;
        /**
         * Found only for "carouselWithButtons" and null otherwise; only that type's bind code
         * touches them.
         */
        Button buttonLeft,buttonRight;
        public  HomePageBannerItem mItem;

        /**
         * Found only for "collectionSlider" and "productsSlider"; for other types they stay null,
         * matching the bind branches that never read them.
         */
        public  TextView price, description, color;public ImageButton favButton;
        public  ImageView sustainableLine;
        public  TextView sustainableText;
        ConstraintLayout clBlueBadge;
        public  TextView tvBlueBadge;
        RecyclerView rvBadges,rvPromotionBadges;
        public  ImageView exclusivoLine;
        public  TextView exclusivoText;
        public  TextView discountRate;
        RecyclerView rvColors;
        ImageView image;
        public  TextView priceDis;
        public  TextView flag;
        ConstraintLayout clDiscount; public  TextView tvDiscount;
        ConstraintLayout clDiscount2; public  TextView tvDiscount2;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // Every layout used here must contain R.id.image; the image field further down looks
            // up the same id.
            imageView = view.findViewById(R.id.image);
            if(componentType.equals("carouselWithButtons")){
                buttonLeft = view.findViewById(R.id.button_left);
                buttonRight = view.findViewById(R.id.button_right);
            }
            if(componentType.equals("collectionSlider") || componentType.equals("productsSlider")){
                price = (TextView) view.findViewById(R.id.price);
                description = (TextView) view.findViewById(R.id.description);
                color = (TextView) view.findViewById(R.id.color);
                favButton =  (ImageButton) view.findViewById(R.id.fav_button);
                sustainableLine = (ImageView) view.findViewById(R.id.sustainable_line);
                sustainableText = (TextView) view.findViewById(R.id.sustainable_text);
                clBlueBadge = (ConstraintLayout) view.findViewById(R.id.clBlueBadge);
                tvBlueBadge = (TextView) view.findViewById(R.id.tvBlueBadge);
                rvBadges = (RecyclerView) view.findViewById(R.id.rvBadges);
                rvPromotionBadges = (RecyclerView) view.findViewById(R.id.rvPromotions);
                exclusivoLine = (ImageView) view.findViewById(R.id.exclusive_line);
                exclusivoText = (TextView) view.findViewById(R.id.exclusivo_text);
                discountRate = (TextView) view.findViewById(R.id.tv_disccount_search);
                rvColors = (RecyclerView) view.findViewById(R.id.rvColors);
                image = (ImageView) view.findViewById(R.id.image);
                priceDis = (TextView) view.findViewById(R.id.priceDis);
                flag = (TextView) view.findViewById(R.id.flag);

                clDiscount = view.findViewById(R.id.clDiscount); tvDiscount = (TextView) view.findViewById(R.id.tvDiscount);
                clDiscount2 = view.findViewById(R.id.clDiscount2); tvDiscount2 = (TextView) view.findViewById(R.id.tvDiscount2);

                // Writes the adapter-wide field, so every holder's wishlist listener uses the
                // instance made by the holder created last.
                analyticsManager = new AnalyticsManager(context);
                // Set once per holder; it reads mItem at tap time, so it always acts on the
                // product currently bound to this holder.
                favButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Guests are sent to login and the heart is not toggled. For signed-in
                        // users the selection flips before the request, and failure or error
                        // callbacks flip it back.
                        if(GeneralManager.getInstance(context).getUser() != null){
                            // Toggling first decides the request: a newly selected heart adds the
                            // product, a newly cleared one deletes it.
                            view.setSelected(!view.isSelected());
                            try {
                                if(view.isSelected()){
                                    generalManager.getWishlist().addProduct(context, mItem.getProductId(), new APIListener() {
                                        @Override
                                        public void success(String requestId, String status, Object object) {
                                                // After a successful add, the wishlist is reloaded
                                                // into the shared favourites view model and the add
                                                // is logged; a successful delete only reloads.
                                                generalManager.getWishlist().refreshWishlist(context,generalManager.getFavViewModel());
                                            analyticsManager.logWishListFromHorizontalSliderHome(true,mItem);
                                        }

                                        @Override
                                        public void failure(String requestId, String status, String object) {
                                            view.setSelected(false);
                                        }

                                        @Override
                                        public void error(String requestId, String status, Object object, String message) {
                                            view.setSelected(false);
                                        }
                                    });
                                }else{
                                    generalManager.getWishlist().deleteProduct(context, mItem.getProductId(), new APIListener() {
                                        @Override
                                        public void success(String requestId, String status, Object object) {
                                            generalManager.getWishlist().refreshWishlist(context,generalManager.getFavViewModel());
                                        }

                                        @Override
                                        public void failure(String requestId, String status, String object) {
                                            view.setSelected(true);
                                        }

                                        @Override
                                        public void error(String requestId, String status, Object object, String message) {
                                            view.setSelected(true);
                                        }
                                    });
                                }
                            }catch (Exception e){

                            }
                        }else{
                            // Guests are shown the login prompt through the shared GeneralManager
                            // instance.
                            GeneralManager.getInstance(context).showGuestLogin();
                        }
                    }
                });
            }
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * The pattern groups digits in threes and forces two decimals, with separators taken from the
     * default locale. Example under an English locale: "1234.5" gives "1,234.50" and "0" gives
     * "0.00"; text that is not a number, such as "null", makes parseDouble throw.
     */
    public static String currencyFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.parseDouble(amount));
    }

    // Decides whether the current promotion applies to the current product,
    // combining the SKU, product, collection, category and brand filters
    public boolean isPromotionActive(){
        // An inclusive SKU match alone makes the promotion apply. Otherwise product, then collection, then
        // brand, then category are tried in that order. Every helper returns false for an empty
        // list, so an empty filter never matches by itself.
        boolean isPromotionActive = false;

        // None of the helpers changes any field, so every later isPromotionActiveForSKU call in
        // this method returns the same false this first call did; each branch below that assigns
        // its result therefore sets false.
        if(isPromotionActiveForSKU()){
            isPromotionActive = true;
        }else{
            // Example: productIds contains this product, inclusive, and skuIds is empty gives
            // true; with any SKU ids listed, the result is false, since the SKU check already
            // failed above.
            if(isPromotionActiveForProduct()){
                if(!skuIds.isEmpty()){
                    isPromotionActive = isPromotionActiveForSKU();
                }else{
                    isPromotionActive = true;
                }
            }else{
                // A collection match sets true, which only a fully matching chain of deeper checks
                // can reset to false. If categoryIds is non-empty but the category check fails,
                // nothing below runs and the collection match stands.
                if(isPromotionActiveForCollection()){
                    isPromotionActive = true;
                    if(!categoryIds.isEmpty()){
                        if(isPromotionActiveForCategory()){
                            if(!brandIds.isEmpty()){
                                if(isPromotionActiveForBrand()){
                                    if(isPromotionActiveForProduct()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }else{
                                if(!productIds.isEmpty()){
                                    if(isPromotionActiveForProduct()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }else{
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }else{
                                    if(!skuIds.isEmpty()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }
                        }
                    }else{
                        // With no category filter, a brand match followed by a product match
                        // (product list non-empty) gives false; a brand mismatch gives false only
                        // when products match and SKUs are listed, or when only SKUs are listed.
                        if(!brandIds.isEmpty()){
                            if(isPromotionActiveForBrand()){
                                if(!productIds.isEmpty()){
                                    if(isPromotionActiveForProduct()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }else{
                                if(!productIds.isEmpty()){
                                    if(isPromotionActiveForProduct()){
                                        if(!skuIds.isEmpty()){
                                            isPromotionActive = isPromotionActiveForSKU();
                                        }
                                    }
                                }else{
                                    if(!skuIds.isEmpty()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }
                        }else{
                            // Example: no category or brand ids, productIds contains this product
                            // and skuIds is non-empty: the result becomes false; with skuIds
                            // empty, the collection match stays true.
                            if(!productIds.isEmpty()){
                                if(isPromotionActiveForProduct()){
                                    if(!skuIds.isEmpty()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }else{
                                if(!skuIds.isEmpty()){
                                    isPromotionActive = isPromotionActiveForSKU();
                                }
                            }
                        }
                    }
                }else{
                    // Brand is tried only when collections did not match. Example: brand matches
                    // and productIds is empty gives true; productIds matching plus non-empty
                    // skuIds gives false.
                    if(isPromotionActiveForBrand()){
                        isPromotionActive = true;
                        if(!productIds.isEmpty()){
                            if(isPromotionActiveForProduct()){
                                if(!skuIds.isEmpty()){
                                    isPromotionActive = isPromotionActiveForSKU();
                                }
                            }
                        }
                    }else{
                        // Category is the last dimension tried. A category match gives true unless
                        // the product matches with a non-empty SKU list, or, with no brand or
                        // product ids, any SKU ids are listed.
                        if(isPromotionActiveForCategory()){
                            isPromotionActive = true;
                            if(!brandIds.isEmpty()){
                                if(isPromotionActiveForBrand()){
                                    if(!productIds.isEmpty()){
                                        if(isPromotionActiveForProduct()){
                                            if(!skuIds.isEmpty()){
                                                isPromotionActive = isPromotionActiveForSKU();
                                            }
                                        }
                                    }
                                }
                            }else{
                                if(!productIds.isEmpty()){
                                    if(isPromotionActiveForProduct()){
                                        if(!skuIds.isEmpty()){
                                            isPromotionActive = isPromotionActiveForSKU();
                                        }
                                    }
                                }else{
                                    if(!skuIds.isEmpty()){
                                        isPromotionActive = isPromotionActiveForSKU();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Stays false when no dimension matched at all.
        return isPromotionActive;
    }
    /**
     * Returns true when any of the product's item IDs appears in skuIds and the SKUs are inclusive,
     * or when none appears and the SKUs are exclusive. Returns false otherwise, when skuIds is
     * empty, or when a lookup throws.
     */
    public boolean isPromotionActiveForSKU(){
        boolean isFullDeterminant = false;
        try {
            List<Item> full = new ArrayList<>();
            if(!skuIds.isEmpty()){
                // Records at most one item per SKU id, stopping at the first item whose id equals
                // it, so full can hold one entry per listed id.
                for(String ids:skuIds){
                    for (Item item:product.getItems()){
                        if(item.getItemID().equals(ids)){
                            full.add(item);
                            break;
                        }
                    }
                }
            }
            // Example: skuIds ["9"], exclusive, items "1" and "2": full is empty, so the result is
            // true; the same list marked inclusive gives false.
            if(!full.isEmpty() || (!skuIds.isEmpty() && !promotion.getSkusAreInclusive())){
                if(promotion.getSkusAreInclusive()){
                    if(!full.isEmpty()){
                        isFullDeterminant = true;
                    }
                }else{
                    isFullDeterminant = full.isEmpty();
                }
            }
        }catch (Exception e){

        }
        return isFullDeterminant;
    }

    /**
     * True when the product ID is listed and the products are inclusive, or when it is not listed
     * and the list is exclusive.
     */
    public boolean isPromotionActiveForProduct(){
        boolean skuDeterminant = false;
        try {
            List<String> h = new ArrayList<>();
            // An empty productIds returns false whether the list is inclusive or exclusive.
            if(!productIds.isEmpty()){
                for (String s:productIds){
                    // A product id listed twice is added twice; only whether the list is empty
                    // matters below.
                    if(product.getProductId().equals(s)){
                        h.add(product.getProductId());
                    }
                }
                if(!h.isEmpty() || !promotion.getProductsAreInclusive()){
                    if(promotion.getProductsAreInclusive()){
                        if(!h.isEmpty()){
                            skuDeterminant = true;
                        }
                    }else{
                        skuDeterminant = h.isEmpty();
                    }
                }
            }

        }catch (Exception e){

        }
        return skuDeterminant;
    }

    /**
     * Compares the brand id in string form, for example 2000001 as "2000001", against each listed
     * id and stops at the first match. Inclusive means true on a match, exclusive means true when
     * none matches; an empty brandIds list always returns false.
     */
    public boolean isPromotionActiveForBrand(){
        boolean brandDeterminant = false;
        try {
            List<String>  m = new ArrayList<>();
            if(!brandIds.isEmpty()){
                for(String s:brandIds){
                    if((""+product.getBrandID()).equals(s)){
                        m.add(""+product.getBrandID());
                    }
                    if(!m.isEmpty()){
                        break;
                    }
                }
                if(!m.isEmpty() || !promotion.getBrandsAreInclusive()){
                    if(promotion.getBrandsAreInclusive()){
                        if(!m.isEmpty()){
                            brandDeterminant = true;
                        }
                    }else{
                        brandDeterminant = m.isEmpty();
                    }
                }
            }

        }catch (Exception e){

        }
        return brandDeterminant;
    }

    /**
     * Reads promotion.getCollections() directly instead of promotionIds. It returns true when a
     * collection ID is a key of the product's clusters and the collections are inclusive, or when
     * none is and they are exclusive.
     */
    public boolean isPromotionActiveForCollection(){
        boolean clusterDeterminant = false;
        try {
            List<String> collected  = new ArrayList<>();
            // A null or empty collection list returns false even when the collections are marked
            // exclusive.
            if(promotion.getCollections() != null){
                if(!promotion.getCollections().isEmpty()){
                    for(Badge.Collection collection: promotion.getCollections()){
                        // Looks up the product's cluster map with the collection id as it stands
                        // and stops at the first match.
                        if(product.getProductClusters().containsKey(collection.getId())){
                            collected.add(collection.getId());
                            break;
                        }
                    }
                    if(!collected.isEmpty() || !promotion.getCollectionsIsInclusive()){
                        if(promotion.getCollectionsIsInclusive()){
                            if(!collected.isEmpty()){
                                clusterDeterminant = true;
                            }
                        }else{
                            clusterDeterminant = collected.isEmpty();
                        }
                    }
                }
            }

        }catch (Exception e){

        }
        return clusterDeterminant;
    }

    /**
     * Only the first entry of getCategoriesIDS is used, split on '/'. For example, "/1/25/300/"
     * yields "", "1", "25", "300". The empty piece is skipped, so the id "25" matches. The result
     * is true when a match exists and the categories are inclusive, or none does and they are
     * exclusive.
     */
    public boolean isPromotionActiveForCategory(){
        boolean categoryDeterminant = false;
        try {
            List<String> catg = new ArrayList<>();
            if(!categoryIds.isEmpty()){
                // Each listed id is checked against the same first path. Example: ids ["25",
                // "300"] and path "/1/25/300/" add both. If the product has no category paths,
                // catg stays empty, so an exclusive list gives true and an inclusive one false.
                for (String id:categoryIds){
                    if(product.getCategoriesIDS() != null){
                        if(!product.getCategoriesIDS().isEmpty()){
                            String todos = product.getCategoriesIDS().get(0);
                            String[] persona = todos.split("/");
                            for (String s:persona){
                                if(!s.isEmpty()){
                                    if(s.equals(id)){
                                        catg.add(s);
                                    }
                                }
                            }
                        }
                    }
                }
                if(!catg.isEmpty() || !promotion.getCategoriesAreInclusive()){
                    if(promotion.getCategoriesAreInclusive()){
                        if(!catg.isEmpty()){
                            categoryDeterminant = true;
                        }
                    }else{
                        categoryDeterminant = catg.isEmpty();
                    }
                }
            }

        }catch (Exception e){

        }
        return categoryDeterminant;
    }
}
