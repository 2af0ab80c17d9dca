/*
 * Binds product cards in a RecyclerView and drives a single-product selection flow. For each row,
 * onBindViewHolder picks a SKU (the first priced one, or a per-position override) and loads its
 * image, wishlist state, cover style, price and color swatches. It also evaluates each session
 * promotion through shouldShowPromotion and the four match methods. Those methods share state
 * through fields: currentPromotion, the four filter lists and product are all written during a
 * bind and then read by the matchers. setupColors feeds setupColorOptions, which sets
 * selectedColor and selectedIndex and then calls updatePriceAndImage and setupSizeOptions, which
 * read those fields. addToBag sends the selected SKU to the cart API.
 */
package unnamed;

import com.cyvabex.th.Services.API.API;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.cyvabex.app.Products.ProductDetailActivity;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Raw RecyclerView.Adapter, so onBindViewHolder casts holders by view type; the holder class
 * returned by onCreateViewHolder for a type must be the one the bind branch for that type casts
 * to.
 */
public final class ProductSliderAdapter2 extends RecyclerView.Adapter {
   public final Activity hostActivity;
   public final ProductCallbacks callbacks;
   public final SessionManager2 appState;
   public final Context context;
   /**
    * Row data; entries may be null, and onBindViewHolder hides the row for a null entry instead of
    * failing.
    */
   public final List items;
   public final ProductListener listener;
   /**
    * The constructor forces this to TRUE; onCreateViewHolder unboxes it to choose between the fav
    * slider layout and the style 1 layout for view type 0.
    */
   public Boolean useFavLayout = false;
   public AnalyticsEvents helper;
   /**
    * Set for each promotion in turn while onBindViewHolder walks the session promotions; the match
    * methods read its inclusive flags, so it must be assigned before shouldShowPromotion runs.
    */
   public Product2.Promotion currentPromotion;
   public final ArrayList overlays = new ArrayList();
   /**
    * Maps an adapter position to a SKU index; onBindViewHolder uses the stored value only when it
    * is below the bound product's item count, otherwise it falls back to the first priced SKU.
    */
   public final HashMap selectedIndexByPosition = new HashMap();
   public final HashMap labelByPosition = new HashMap();
   /**
    * Overwritten with the row's product on every bind, so the match methods, setupColorOptions,
    * setupSizeOptions and addToBag all work on whichever product was assigned last.
    */
   public Product product;
   /**
    * Index into product.getItems(); addToBag treats -1 as no selection and requires the value to
    * be below the item count, and setupColorOptions sets it to the chosen SKU's index.
    */
   public Integer selectedIndex = 0;
   /**
    * Chosen color option; setupSizeOptions keeps only SKUs whose first skuId entry equals its
    * name, so with null no sizes are collected.
    */
   public ColorOption selectedColor = null;
   /**
    * When set, setupColors tries this color first, compared after trimming and ignoring case.
    */
   public String preferredColor = null;
   public Integer defaultIndex = 0;
   /**
    * Shown in the row's brand label; the non-discount branch of a bind clears it after use, so it
    * applies to a single bind.
    */
   public String collectionLabel;
   public FilterAdapter promotionAdapter;
   public BadgeAdapter2 imageStripAdapter;
   public SizeOptionAdapter sizeAdapter;
   public ColorAdapter colorAdapter;
   public Integer colorIndex = 0;
   /**
    * These four lists are rebuilt for each promotion in onBindViewHolder. They stay null until the
    * first enabled, in-schedule promotion is processed, and until then the matchers' isEmpty calls
    * throw inside their try blocks and they return false.
    */
   public java.util.ArrayList idFilters;
   public java.util.ArrayList variantFilters;
   public java.util.ArrayList categoryFilters;
   public java.util.ArrayList brandFilters;
   /**
    * Target of updatePriceAndImage; it is compared against loadedImageUrl so the same URL is not
    * requested twice.
    */
   public ImageView mainImage;
   public TextView priceView;
   public TextView oldPriceView;
   public TextView discountView;
   public TextView sizeLabel;
   public RecyclerView sizeRecycler;
   public RecyclerView secondaryRecycler;
   public Button addToCartButton;
   /**
    * Created in the constructor and passed to MyTools.showLoading and hideLoading around the cart
    * request.
    */
   public final ProgressBar loadingBar;
   public boolean imageLoaded;
   /**
    * URL most recently sent to mainImage; updatePriceAndImage skips the image request when the new
    * URL equals it.
    */
   public String loadedImageUrl;
   public Integer initialIndex = 0;
   /**
    * Fallback color-click handler used when no SKU positions were collected for a row's swatches.
    */
   public final ItemClickListener defaultClickHandler;

   /**
    * Stores the collaborators; view type 0 layouts depend on useFavLayout, which is set to TRUE
    * here.
    */
   public ProductSliderAdapter2(
           List items, Context context, ProductListener listener, ItemClickListener fallbackClickHandler,
           SessionManager2 sessionManager, ProductCallbacks productCallbacks, FragmentActivity fragmentActivity, ProductDetailActivity productDetailActivity
   ) {
      new ArrayList<>();
      this.imageLoaded = false;
      this.loadedImageUrl = null;
      this.items = items;
      this.context = context;
      this.listener = listener;
      this.appState = sessionManager;
      Object emailPattern = MyTools.EMAIL_PATTERN;
      this.useFavLayout = Boolean.TRUE;
      // Built from the given context rather than inflated, so it exists before any cart request is
      // made.
      this.loadingBar = new ProgressBar(context);
      this.defaultClickHandler = fallbackClickHandler;
      this.callbacks = productCallbacks;
      this.hostActivity = fragmentActivity;
   }

   /**
    * Parses with Double.parseDouble, which ignores surrounding whitespace; this lets callers pass
    * strings such as "199.0 ". It formats with grouping and exactly two decimals, so "1234.5"
    * becomes "1,234.50" and "0" becomes "0.00" (the separators follow the default locale). A
    * non-numeric string throws NumberFormatException.
    */
   public static String formatPrice(String price) {
      DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
      return formatter.format(Double.parseDouble(price));
   }

   /**
    * Shows a SKU's first image and its price pair in the detail views. The image is requested only
    * when the SKU has a non-empty image list and the URL differs from the last one loaded;
    * otherwise the current image stays. The price list must be non-empty, because entry 0's offer
    * supplies both numbers.
    */
   public final void updatePriceAndImage(ItemData itemData) {
      String imageUrl;
      if (itemData == null) {
         return;
      }

      // Obtener la primera imagen del ItemData
      if (itemData.getImages() != null && !itemData.getImages().isEmpty()) {
         imageUrl = ((ProductImage) itemData.getImages().get(0)).getUrl();
      } else {
         imageUrl = null;
      }

      Objects.toString(itemData.getSkuId());
      String previousUrl = loadedImageUrl;
      if (imageUrl != null) {
         imageUrl.equals(previousUrl);
      }
      ImageView imageView = mainImage;
      (imageView != null ? Integer.valueOf(System.identityHashCode(imageView)) : "null").toString();
      View attachedView = mainImage;
      if (attachedView != null) {
         attachedView.isAttachedToWindow();
      }

      Context context = this.context;

      // Cargar imagen SOLO SI la URL es válida y es DIFERENTE a la última cargada
      if (imageUrl != null && !imageUrl.equals(loadedImageUrl)) {
         ((ImageRequest) com.bumptech.glide.a.d(context)
                 .r(imageUrl)
                 .j()
         ).M(new ImageTransform(2))
          .L(mainImage);
         // Recorded after the request so a later call for the same SKU, for example when the size
         // changes within a color, does not reload the image.
         this.loadedImageUrl = imageUrl;
      }

      // Precios
      List prices1 = (List) itemData.getPriceList();
      Number currentPrice = ((VariantPrice) prices1.get(0)).getOffer().getPrice();
      List oldPrices = (List) itemData.getPriceList();
      Number oldPrice = ((VariantPrice) oldPrices.get(0)).getOffer().getListPrice();

      // A null price or list price counts as 0.0, so a missing list price next to a real price is
      // shown as a discount.
      double currentExcVat = currentPrice != null ? currentPrice.doubleValue() : 0.0;
      double oldExcVat = oldPrice != null ? oldPrice.doubleValue() : 0.0;

      // Exact double comparison. For example, price 799 and list price 999 give a red "$799.00"
      // and a struck-through "$999.00". Equal values show only the price in the normal color, and
      // setVisibility(8) hides the old price.
      if (currentExcVat == oldExcVat) {
         ImageLoader.applyTextColor(context, R.color.colorPrimaryDarkInverse, this.priceView);
         this.priceView.setText("$" + formatPrice(String.valueOf(currentExcVat)));
         this.oldPriceView.setVisibility(8);
      } else {
         ImageLoader.applyTextColor(context, R.color.red, this.priceView);
         this.priceView.setText("$" + formatPrice(String.valueOf(currentExcVat)));

         this.oldPriceView.setVisibility(View.VISIBLE);
         // Strikethrough
         this.oldPriceView.setPaintFlags(this.oldPriceView.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
         ImageLoader.applyTextColor(context, R.color.colorPrimaryDarkInverse, this.oldPriceView);
         this.oldPriceView.setText("$" + formatPrice(String.valueOf(oldExcVat)));
      }
   }

   /**
    * Creates a cart holding one unit of the selected SKU. It needs a non-null product, a
    * selectedIndex other than -1, a non-empty item list and an index below its size. A null
    * product or -1 resets the index to 0 and shows the unavailable-size toast. An empty item list
    * or an out-of-range index only hides the loading bar.
    */
   public final void addToBag() {
      int position = 0;
      // Validaciones iniciales
      if (product != null && selectedIndex != -1) {
         if (product.getItems() != null && !product.getItems().isEmpty()) {
            if (selectedIndex < product.getItems().size()) {
               // The active cart context on the shared session instance is cleared before the cart
               // item is built from this.appState's context.
               SessionManager2.getInstance2().activeCartContext = null;
               CartRequest cartRequest = new CartRequest();

               ArrayList<CartItem> cartItems = new ArrayList<>();

               if (product.getItems().size() > selectedIndex) {
                  // Quantity 1 at position 0, identified by the selected SKU's item id.
                  cartItems.add(
                          new CartItem(
                                  1,
                                  position,
                                  ((ItemData) this.product.getItems().get(this.selectedIndex)).getItemId(),
                                  this.appState.activeCartContext
                          )
                  );

                  cartRequest.setItems(cartItems);

                  // The selected SKU is kept in the session alongside the request.
                  this.appState.selectedSku = (ItemData) this.product.getItems().get(this.selectedIndex);

                  // The analytics event (type 4 for this product) is wrapped so a failure there
                  // cannot stop the cart request that follows.
                  try {
                     ArrayList<CartEvent> eventList = new ArrayList<>();
                     eventList.add(new CartEvent(4, this.product));
                     ServiceLocator.getInstance().sendEvents(eventList);
                     eventList.toString();
                  } catch (Exception e) {
                  }

                  // The loading bar is shown before enqueueing; the response goes to TaggedHolder3
                  // with tag 8 and this adapter, and the method returns without hiding the bar
                  // itself.
                  MyTools.showLoading(this.hostActivity, this.loadingBar);
                  ((API) ApiClient.getInstance().storeApi).createCart(this.appState.apiVersion, this.appState.loginType, "cyvabex", this.appState.orderId, cartRequest)
                          .enqueue(new TaggedHolder3(8, this));
                  return;
               }
               MyTools.hideLoading(this.hostActivity, this.loadingBar);
               MessageToaster.make(R.style.mytoast_success, this.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
               return;
            }
            MyTools.hideLoading(this.hostActivity, this.loadingBar);
            return;
         }
         MyTools.hideLoading(this.hostActivity, this.loadingBar);
         return;
      }
      this.selectedIndex = 0;
      MessageToaster.make(R.style.mytoast_success, this.context, "La talla que seleccionaste no se encuentra disponbile por el momento.").show();
      MyTools.hideLoading(hostActivity, loadingBar);
   }

   /**
    * Requests the wishlist for the logged-in user, with MultiTypeCallback tag 7 handling the
    * reply. Nothing happens without a user object. onBindViewHolder calls this for every bound
    * row, so each bind of a logged-in user issues one request.
    */
   public final void loadWishlist() {
      SessionManager2 appState = this.appState;
      if (appState.userObject != null) {
         StockQuery stockQuery = new StockQuery(appState.userObject.getUserId());
         ((API) ApiClient.getInstance().storeApi).fetchWishlist(appState.apiVersion, appState.loginType, "cyvabex", stockQuery)
                 .enqueue(new MultiTypeCallback(7, this));
      }
   }

   /**
    * Builds the swatch list for a product and chooses the starting SKU. The first pass collects
    * catalog colors that have at least one active SKU and picks the first priced SKU of
    * targetColor, or of any color when targetColor is null. Two fallbacks then look for
    * targetColor among priced SKUs regardless of the active flag, and then among any SKUs. Nothing
    * changes unless at least one active color and one SKU were found.
    */
   public final void setupColorOptions(List colorOptions, RecyclerView colorRecyclerView, String targetColor) {
      Product currentProduct = this.product;
      ArrayList<ColorCatalog.ColorItem> activeColorItems = new ArrayList<>();
      ItemData selectedItem = null;
      String foundValidColor = null;

      // Loop through each color option
      for (Object colorOptionObj : colorOptions) {
         ColorOption colorOption = (ColorOption) colorOptionObj;
         // Check if any SKU uses this color
         for (ItemData sku : (List<ItemData>) this.product.getItems()) {
            if (sku == null || !sku.isActive() || sku.getSkuId() == null || sku.getSkuId().isEmpty()) {
               continue;
            }

            // The first skuId entry is treated as the SKU's color name throughout this class.
            String skuColor = (String) sku.getSkuId().get(0);
            if (skuColor.equalsIgnoreCase(colorOption.getName())) {
               // Find corresponding ColorItem from app state
               for (ColorCatalog.ColorItem colorItem : (List<ColorCatalog.ColorItem>) this.appState.colorItems) {
                  String metalicoVariant = colorItem.getName();
                  // The catalog spelling with an accent is compared as "Metalico", so it matches
                  // option names written without it; the comparison ignores case.
                  if (metalicoVariant.equalsIgnoreCase("Metálico")) {
                     metalicoVariant = "Metalico";
                  }
                  // The contains check stops a color from being added again when several SKUs
                  // share it, and the break keeps only the first matching catalog entry.
                  if (metalicoVariant.equalsIgnoreCase(colorOption.getName()) && !activeColorItems.contains(colorItem)) {
                     activeColorItems.add(colorItem);
                     break;
                  }
               }

               // Try to find the color or the valid item
               if (targetColor == null || colorOption.getName().equalsIgnoreCase(targetColor)) {
                  // selectedItem == null keeps the first priced match across all options. For
                  // example, with targetColor null, options [Rojo, Negro] and priced SKUs in both,
                  // the Rojo SKU wins. The offer of price entry 0 must be non-null.
                  if (sku.getPriceList() != null && !sku.getPriceList().isEmpty() && ((VariantPrice) sku.getPriceList().get(0)).getOffer().hasPrice() && selectedItem == null) {
                     foundValidColor = colorOption.getName();
                     selectedItem = sku;
                  }
               }
            }
         }
      }

      // Fallback 1: Find the targetColor among priced SKUs without the active check
      if (selectedItem == null && targetColor != null) {
         for (ItemData sku : (List<ItemData>) this.product.getItems()) {
            if (sku.getSkuId() != null && !sku.getSkuId().isEmpty()) {
               String skuColor = ((String) sku.getSkuId().get(0)).trim();
               if (skuColor.equalsIgnoreCase(targetColor.trim())) {
                  if (sku.getPriceList() != null && !sku.getPriceList().isEmpty() && ((VariantPrice) sku.getPriceList().get(0)).getOffer().hasPrice()) {
                     selectedItem = sku;
                     foundValidColor = targetColor;
                     break;
                  }
               }
            }
         }
      }

      // Fallback 2: Find the targetColor regardless of stock or price
      if (selectedItem == null && targetColor != null) {
         for (ItemData sku : (List<ItemData>) this.product.getItems()) {
            if (sku.getSkuId() != null && !sku.getSkuId().isEmpty()) {
               String skuColor = ((String) sku.getSkuId().get(0)).trim();
               if (skuColor.equalsIgnoreCase(targetColor.trim())) {
                  selectedItem = sku;
                  foundValidColor = targetColor;
                  break;
               }
            }
         }
      }

      // Only continue when both a color and a SKU were found
      if (!activeColorItems.isEmpty() && selectedItem != null && foundValidColor != null) {

         // Find the matching ColorOption object to set it globally
         for (ProductOption option : (List<ProductOption>) this.product.getSkuSpecifications()) {
            if (option.getField().getName().equalsIgnoreCase("COLOR") && option.getField().isEnabled()) {
               for (ColorOption cOpt : (List<ColorOption>) option.getValues()) {
                  if (cOpt.getName().equalsIgnoreCase(foundValidColor)) {
                     this.selectedColor = cOpt;
                     break;
                  }
               }
            }
         }

         // selectedItem comes from this same list, so indexOf finds it; setupSizeOptions below
         // depends on this index.
         this.selectedIndex = this.product.getItems().indexOf(selectedItem);

         int selectedPosition = 0;
         for (ColorCatalog.ColorItem item : activeColorItems) {
            // Exactly the items whose name equals the chosen color are flagged, ignoring case, so
            // the adapter starts with that swatch marked.
            item.selected = item.getName().equalsIgnoreCase(foundValidColor);
         }

         final ArrayList<ColorCatalog.ColorItem> finalColorItems = activeColorItems;

         SwatchSelector ci = new SwatchSelector(this, currentProduct, finalColorItems, 15);

         colorRecyclerView.setAdapter(this.colorAdapter = new ColorAdapter(activeColorItems, this.context, ci, true));
         colorRecyclerView.setVisibility(0);

         // Order matters: selectedColor and selectedIndex are set above, and setupSizeOptions
         // reads both to filter sizes and pick the default one.
         this.updatePriceAndImage(selectedItem);
         this.setupSizeOptions(currentProduct, this.sizeRecycler);

         // The index within the swatch list, not the SKU list, is what SwatchSelector.select
         // expects; it stays 0 if no name matches.
         for (int i = 0; i < activeColorItems.size(); ++i) {
            if (activeColorItems.get((int) i).getName().equalsIgnoreCase(foundValidColor)) {
               selectedPosition = i;
               break;
            }
         }
         ci.select(selectedPosition);
      }
   }

   // Decides whether the current promotion applies to the current product
   public final boolean shouldShowPromotion() {

      if (!this.matchesVariantFilter()) {
         if (this.matchesBrandFilter()) {
            // Brand matched but variant did not: false when the promotion lists variants,
            // otherwise true.
            if (!this.variantFilters.isEmpty()) {
               return this.matchesVariantFilter();
            }
         } else {
            boolean matchesCategorySelected = false;

            // Sets matchesCategorySelected to true when some promotion cluster id is a key of the
            // product's cluster map; the first hit ends the loop. Running out of clusters leaves
            // matchedCategories empty and gives false. Any exception, such as a null promotion or
            // cluster map, also gives false.
            try {
               Product2.Promotion p = this.currentPromotion;
               ArrayList<String> matchedCategories = new ArrayList<>();
               if (p.getClusters() != null && !p.getClusters().isEmpty()) {
                  Iterator clusterIterator = p.getClusters().iterator();

                  while (true) {

                     if (!clusterIterator.hasNext()) {

                        if (matchedCategories.isEmpty()) {
                           matchesCategorySelected = false;
                           break;
                        }
                        if (!p.isClusterInclusive()) {
                           matchesCategorySelected = matchedCategories.isEmpty();
                           break;
                        }
                        if (matchedCategories.isEmpty()) {
                           matchesCategorySelected = false;
                           break;
                        }
                        matchesCategorySelected = true;
                        break;
                     }

                     Product2.NamedReference selectedCat = (Product2.NamedReference) clusterIterator.next();
                     if (this.product.getProductClusters().containsKey(selectedCat.getId())) {
                        matchedCategories.add(selectedCat.getId());
                        // the first matching cluster is enough
                        matchesCategorySelected = true;
                        break;
                     }
                  }
               }
            } catch (Exception e) {
               matchesCategorySelected = false;
            }

            // Cluster matched: the id, brand and variant lists are checked in that order of
            // presence. For example, with empty category, id and brand lists and a non-empty
            // variant list, the result is false; with all four lists empty it falls through to
            // true.
            if (matchesCategorySelected) {
               if (!this.categoryFilters.isEmpty()) {
                  if (this.matchesCategoryFilter()) {
                     if (!this.idFilters.isEmpty()) {
                        if (this.matchesIdFilter() && this.matchesBrandFilter()) {
                           return this.matchesVariantFilter();
                        }
                     } else {
                        if (!this.brandFilters.isEmpty()) {
                           if (this.matchesBrandFilter()) {
                              return this.matchesVariantFilter();
                           }
                           return this.matchesVariantFilter();
                        }
                        if (!this.variantFilters.isEmpty()) {
                           return this.matchesVariantFilter();
                        }
                     }
                  }
               } else if (!this.idFilters.isEmpty()) {
                  boolean idMatched = this.matchesIdFilter();
                  ArrayList brands = this.brandFilters;
                  if (idMatched) {
                     if (!brands.isEmpty() && this.matchesBrandFilter()) {
                        return this.matchesVariantFilter();
                     }
                  } else if (!brands.isEmpty()) {
                     if (this.matchesBrandFilter() && !this.variantFilters.isEmpty()) {
                        return this.matchesVariantFilter();
                     }
                  } else if (!this.variantFilters.isEmpty()) {
                     return this.matchesVariantFilter();
                  }
               } else if (!this.brandFilters.isEmpty()) {
                  if (this.matchesBrandFilter() && !this.variantFilters.isEmpty()) {
                     return this.matchesVariantFilter();
                  }
               } else if (!this.variantFilters.isEmpty()) {
                  return this.matchesVariantFilter();
               }
            } else if (this.matchesIdFilter()) {
               if (!this.brandFilters.isEmpty() && this.matchesBrandFilter() && !this.variantFilters.isEmpty()) {
                  return this.matchesVariantFilter();
               }
            } else {
               // With no cluster match and no id match, a category miss is a hard false; a
               // category hit then goes through the same brand and variant checks.
               if (!this.matchesCategoryFilter()) {
                  return false;
               }
               if (!this.idFilters.isEmpty()) {
                  if (this.matchesIdFilter() && !this.brandFilters.isEmpty() && this.matchesBrandFilter() && !this.variantFilters.isEmpty()) {
                     return this.matchesVariantFilter();
                  }
               } else if (!this.brandFilters.isEmpty()) {
                  if (this.matchesBrandFilter() && !this.variantFilters.isEmpty()) {
                     return this.matchesVariantFilter();
                  }
               } else if (!this.variantFilters.isEmpty()) {
                  return this.matchesVariantFilter();
               }
            }
         }
      }

      return true;
   }

   /**
    * Compares the product's brand id, as a string, with each id filter; the loop stops at the
    * first equal one. It returns true only when an id matches and the promotion is id-inclusive. A
    * match on an exclusive promotion, no match, an empty list, or an exception all give false. For
    * example, filters ["12","34"] and brand id 34 match on the second entry.
    */
   public final boolean matchesIdFilter() {

      try {
         ArrayList<String> matchedIds = new ArrayList<>();

         if (!this.idFilters.isEmpty()) {
            Iterator ite = this.idFilters.iterator();

            do {
               if (!ite.hasNext()) {
                  return false;
               }

               String selectedId = (String) ite.next();
               String productId = "" + this.product.getBrandID();
               if (productId.equals(selectedId)) {
                  matchedIds.add(productId);
               }
            } while (matchedIds.isEmpty());

            if (this.currentPromotion.isIdInclusive()) {
               return !matchedIds.isEmpty();
            }
            return matchedIds.isEmpty();
         }
      } catch (Exception e) {
      }

      return false;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final int getItemViewType(int position) {
      return 0;
   }

   /**
    * Splits only the first entry of the product's category id list on "/" and skips empty
    * segments. For example, "/10/25/" gives segments "10" and "25", so filter "25" matches. It
    * returns true only for a match on a category-inclusive promotion; a match on an exclusive one,
    * no match, or an exception gives false.
    */
   public final boolean matchesCategoryFilter()
   {
      try {
         ArrayList<String> matchedCategories = new ArrayList<>();
         if (!this.categoryFilters.isEmpty()) {
            for (String selectedCategory : (ArrayList<String>) this.categoryFilters) {
               if (this.product.getCategoriesIDS() != null && !this.product.getCategoriesIDS().isEmpty()) {
                  String[] categoryParts = ((String) this.product.getCategoriesIDS().get(0)).split("/");

                  for (String category : categoryParts) {
                     if (!category.isEmpty() && category.equals(selectedCategory)) {
                        matchedCategories.add(category);
                     }
                  }
               }
            }

            if (!matchedCategories.isEmpty()) {
               if (!this.currentPromotion.isCategoryInclusive()) {
                  return matchedCategories.isEmpty();
               }
               if (!matchedCategories.isEmpty()) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
      }
      return false;
   }

   /**
    * Compares the product id with each brand filter id. It returns true only when one matches and
    * the promotion is brand-inclusive. A null product id throws inside the try and gives false.
    */
   public final boolean matchesBrandFilter() {

      try {
         ArrayList<String> matchedBrands = new ArrayList<>();

         if (!this.brandFilters.isEmpty()) {
            for (String selectedBrand : (ArrayList<String>) this.brandFilters) {
               if (this.product.getProductId().equals(selectedBrand)) {
                  matchedBrands.add(this.product.getProductId());
               }
            }

            if (!matchedBrands.isEmpty()) {
               if (!this.currentPromotion.isBrandInclusive()) {
                  return matchedBrands.isEmpty();
               }
               if (!matchedBrands.isEmpty()) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
      }

      return false;
   }

   /**
    * Checks only the first variant filter id: the loop walks the product's SKUs until one has that
    * item id, and returns false if none does. The element added on a hit is only a marker that a
    * match occurred. The result is true only for a match on a variant-inclusive promotion.
    */
   public final boolean matchesVariantFilter() {

      try {
         ArrayList<ItemData> matchedVariants = new ArrayList<>();

         if (!this.variantFilters.isEmpty()) {
            Iterator filterIterator = this.variantFilters.iterator();

            if (filterIterator.hasNext()) {
               String selectedVariant = (String) filterIterator.next();

               Iterator ite = this.product.getItems().iterator();

               do {
                  if (!ite.hasNext()) {
                     return false;
                  }
               } while (!((ItemData) ite.next()).getItemId().equals(selectedVariant));

               matchedVariants.add((ItemData) this.product.getItems().get(0));
            }
         }

         if (!matchedVariants.isEmpty()) {
            if (!this.currentPromotion.isVariantInclusive()) {
               return matchedVariants.isEmpty();
            }
            if (!matchedVariants.isEmpty()) {
               return true;
            }
         }
      } catch (Exception e) {
      }
      return false;
   }

   /**
    * Builds the size picker for selectedColor from the SKU at selectedIndex. An out-of-range index
    * or a null SKU leaves the views untouched. The SKU's name decides whether a size picker is
    * shown at all.
    */
   public final void setupSizeOptions(Product product, RecyclerView sizeRecyclerView)
   {
      if (product.getItems() == null || this.selectedIndex < 0 || this.selectedIndex >= product.getItems().size())
      {
         return;
      }

      ItemData selectedSku = (ItemData) product.getItems().get(this.selectedIndex);
      if (selectedSku == null) return;

      String id = selectedSku.getName();
      // Case-insensitive; matches names such as "Camisa Talla: UNICA" or "Talla:OS", where the
      // space after the colon is optional.
      String singleSizePattern = "(?i).*Talla: ?(ÚNICA|UNICA|Unitalla|SIN|OS|NOSZ).*";
      // Any single-size name, or a name containing one of these words, "ONE" or any hyphen (all
      // checked case-sensitively), hides the picker and its label. For example, "Playera Talla: M"
      // builds sizes, while "Bolsa Talla: UNICA" is hidden.
      if (!id.matches(singleSizePattern) &&
              !id.contains("Anillo") &&
              !id.contains("Collar") &&
              !id.contains("Fragancia") &&
              !id.contains("Funda") &&
              !id.contains("Vela") &&
              !id.contains("Brazalete") &&
              !id.contains("Guess ECO") &&
              !id.contains("Body") &&
              !id.contains("Bolsa") &&
              !id.contains("Monedero") &&
              !id.contains("Reloj") &&
              !id.contains("ONE") &&
              !id.contains("-")) {
         ArrayList<String> tallasDisponibles = new ArrayList<>(); // Todas las tallas del color
         ArrayList<String> tallasSinPrecio = new ArrayList<>();   // Tallas de SKUs sin precio
         String selectedSize = null;

         try {

            // Only SKUs of the selected color contribute; with selectedColor null every SKU is
            // skipped and the lists stay empty.
            for (ItemData sku : (List<ItemData>) product.getItems())
            {
               if (selectedColor == null || sku.getSkuId() == null || sku.getSkuId().isEmpty())
               {
                  continue;
               }
               if (!selectedColor.getName().equalsIgnoreCase((String) sku.getSkuId().get(0)))
               {
                  continue;
               }

               // check whether this SKU has a price
               boolean skuHasPrice = sku.getPriceList() != null &&
                       !sku.getPriceList().isEmpty() &&
                       ((VariantPrice) sku.getPriceList().get(0)).getOffer().hasPrice();
               String skuSize = "";

               // The first sizes entry wins; otherwise the size is taken from the name with
               // "talla:" (any case) and "GIFT CARD" removed, so "Talla: 28" becomes "28".
               if (sku.getSizes() != null && !sku.getSizes().isEmpty()) {
                  skuSize = ((String) sku.getSizes().get(0)).trim();
               } else {
                  String name = sku.getName();
                  if (name == null) {
                     skuSize = "";
                  } else {
                     skuSize = name.replaceAll("(?i)talla:", "")
                             .replace("GIFT CARD", "")
                             .trim();
                  }
               }

               if (skuSize == null) continue;
               tallasDisponibles.add(skuSize);

               // A size from a priced SKU is offered as the preselection only if none was chosen
               // earlier in SKU order.
               if (skuHasPrice)
               {
                  if (selectedSize == null)
                  {
                     selectedSize = skuSize; // default a la primera que tenga precio
                  }
               } else
               {
                  tallasSinPrecio.add(skuSize);
               }
            }

         } catch (Exception e) {
            e.printStackTrace();
         }

         // filter by available size options
         try {

            // Keeps only sizes that also appear as a value name in any SKU specification, compared
            // case-sensitively; insertion order follows the specifications, then the collected
            // sizes.
            Set<String> availableSizes = new LinkedHashSet<>();

            for (ProductOption variation : (List<ProductOption>) product.getSkuSpecifications()) {
               for (String size : tallasDisponibles) {
                  for (ColorOption option : (List<ColorOption>) variation.getValues()) {
                     if (option.getName().equals(size)) {

                        availableSizes.add(size);

                     }
                  }
               }
            }
            // If no collected size matches a specification value, the unfiltered list is kept
            // instead of emptying the picker.
            if (!availableSizes.isEmpty()) {
               tallasDisponibles.clear();
               tallasDisponibles.addAll(availableSizes);
            }

         } catch (Exception e) {
            e.printStackTrace();
         }
         // Removes duplicates while keeping the first occurrence, since several SKUs of one color
         // can share a size.
         LinkedHashSet<String> uniqueTallas = new LinkedHashSet<>(tallasDisponibles);
         tallasDisponibles.clear();
         tallasDisponibles.addAll(uniqueTallas);

         // Fixed rank for letter and infant sizes, with English and Spanish abbreviations placed
         // side by side.
         String[] strOrder = { "0-3M", "3-6M", "6-9M", "12M", "18M", "2T", "3T", "XS", "XCH", "ECH", "S", "CH", "M", "L", "G",  "XL", "EG", "XG", "XXL", "XXG", "2XL", "2XG", "XXXL", "XXXG", "3XL", "3XG", "4XL", "4XG", "5XL", "5XG", "6XL", "6XG", "7XL", "7XG" };
         List<String> finalOrder = Arrays.asList(strOrder);
         ArrayList<String> strLetras = new ArrayList<>();
         ArrayList<Double> numTallas = new ArrayList<>();

         // organize size options
         ArrayList<String> otros = new ArrayList<>();
         for (String tallaStr : tallasDisponibles)
         {
            // Splits sizes into three groups: ranked letters, plain decimals such as "28" or
            // "7.5", and everything else, such as "28/30", which keeps its incoming order.
            if (finalOrder.contains(tallaStr.toUpperCase()))
            {
               strLetras.add(tallaStr);
            } else if (tallaStr.matches("^\\d+(\\.\\d+)?$"))
            {
               try {
                  double d = Double.parseDouble(tallaStr);
                  numTallas.add(d);
               } catch (NumberFormatException ignored) {

               }
            } else
            {

               otros.add(tallaStr);
            }
         }

         // Orders letter sizes by their position in strOrder; the sort is stable for equal ranks.
         strLetras.sort(Comparator.comparingInt(finalOrder::indexOf));
         Collections.sort(numTallas);

         // combine 3 lists into 1 to pass it to adapter
         tallasDisponibles.clear();

         tallasDisponibles.addAll(strLetras);

         for (Double numero : numTallas)
         {
            // Double.toString gives "28.0" for 28, and removing ".0" shows "28", while "7.5" is
            // kept as is.
            tallasDisponibles.add(numero.toString().replace(".0", ""));
         }

         tallasDisponibles.addAll(otros);

         // include only SKUs who has price assigned
         Set<String> tallasConPrecioUnicas = new LinkedHashSet<>(tallasDisponibles);
         tallasConPrecioUnicas.removeAll(tallasSinPrecio);
         ArrayList<String> tallasConPrecio = new ArrayList<>(tallasConPrecioUnicas);

         FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this.context);
         layoutManager.j1(0);
         layoutManager.k1();
         if (layoutManager.r != 2) {
            layoutManager.r = 2;
            layoutManager.x0();
         }
         layoutManager.i1(0);

         sizeRecyclerView.setLayoutManager(layoutManager);


         // The adapter receives both the full ordered list and the priced subset; size taps go to
         // CallbackDispatcher2 with tag 25, this adapter and the product.
         sizeAdapter = new SizeOptionAdapter(
                 tallasDisponibles,
                 tallasConPrecio,
                 this.context,
                 new CallbackDispatcher2(25, this, product)
         );
         sizeAdapter.setItems(tallasConPrecio);
         sizeRecyclerView.setAdapter(sizeAdapter);

         // 8 is GONE and 0 is VISIBLE: the size label is hidden when only one size remains.
         sizeLabel.setVisibility( tallasDisponibles.size() == 1 ? 8 : 0);

         // Preselects the first priced size found while walking the SKUs, if there was one.
         if (selectedSize != null && !selectedSize.isEmpty()) {
            sizeAdapter.selectItem(selectedSize);
         }

      }
      else
      {
         sizeRecyclerView.setVisibility(View.GONE);
         sizeLabel.setVisibility(View.GONE);
      }
   }

    /**
     * Chooses the starting color in three steps: preferredColor if present in the list, then the
     * first color in list order with a priced SKU, then none. setupColorOptions then makes the
     * final choice. selectedColor is set before each call, and setupColorOptions may replace it. A
     * null or empty list does nothing, and product must already be set.
     */
    public final void setupColors(List colors, RecyclerView colorRecyclerView) {
        if (colors != null && !colors.isEmpty()) {
            // Si hay un color preferido seleccionado, intenta usarlo
            if (preferredColor != null) {
                for (ColorOption color : (List<ColorOption>) colors) {
                    if (color.getName().trim().equalsIgnoreCase(preferredColor.trim())) {
                        selectedColor = color;
                        setupColorOptions(colors, colorRecyclerView, color.getName());
                        return;
                    }
                }
            }

            // Buscar color con stock disponible
            for (ColorOption color : (List<ColorOption>) colors) {
                for (ItemData sku : (List<ItemData>) product.getItems()) {
                    if (sku != null && sku.getSkuId() != null && !sku.getSkuId().isEmpty() &&
                            ((String) sku.getSkuId().get(0)).equalsIgnoreCase(color.getName()) &&
                            sku.getPriceList() != null && !sku.getPriceList().isEmpty() &&
                            ((VariantPrice) sku.getPriceList().get(0)).getOffer().hasPrice()) {
                        selectedColor = color;
                        setupColorOptions(colors, colorRecyclerView, color.getName());
                        return;
                    }
                }
            }

            // Si no hay ninguna opción en stock, usar el primero disponible
            setupColorOptions(colors, colorRecyclerView, null);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArrayList topRightImages = overlays;
        int variantIndex = 0;

        List dataList = this.items;
        dataList.size();
        if (dataList.get(position) == null) {
            holder.itemView.setVisibility(View.GONE);
            return;
        }

        int viewType = holder.getItemViewType();
        if (viewType == 0) {

            final ToggleEvent hl = (ToggleEvent) holder;

            RecyclerView colorList = hl.colorList;
            View borderImage = hl.borderImage;
            ImageView soldOutImage = hl.soldOutImage;
            ImageView coverImage = hl.coverImage;
            View wishlistIcon = hl.wishlistButton;
            RecyclerView imageStrip = hl.imageStrip;
            TextView flagLabel = hl.flagText;
            TextView productBrand = hl.labelText;
            RecyclerView tagList = hl.tagList;
            TextView productOldPrice = hl.oldPriceText;
            RecyclerView productTags = hl.highlightList;
            RecyclerView productHighlights = hl.promotionList;
            TextView productPrice = hl.priceText;

            final Product product2 = (Product) dataList.get(position);
            hl.product = product2;
            // Stored on the adapter so the promotion matchers and color methods see this row's
            // product.
            this.product = product2;

            // DEFAULT Sku Pointer: first SKU with a price
            if (product2 != null && !product2.getItems().isEmpty()) {
                int skuCounter = 0;
                for (ItemData sku : (List<ItemData>) hl.product.getItems()) {

                    if (sku != null && sku.getPriceList() != null && sku.getPriceList().size() > 0) {
                        if (((VariantPrice) sku.getPriceList().get(0)).getOffer().hasPrice()) {
                            variantIndex = skuCounter;
                            break;
                        }
                    }
                    skuCounter++;
                }
            }

            int indexToUse = variantIndex;

            // A stored choice for this position wins when it is still below the product's SKU
            // count.
            if (this.selectedIndexByPosition.containsKey(position) && (Integer) this.selectedIndexByPosition.get(position) < hl.product.getItems().size()) {
                indexToUse = (Integer) this.selectedIndexByPosition.get(position);
            }

            try {


                // Image failures, for example an empty image list, are swallowed so the rest of
                // the card still binds.
                try {

                    // FULL SIZE IMAGE
                    List imageGalleryUrls = ((ItemData) hl.product.getItems().get(indexToUse)).getImages();
                    ProductImage image = (ProductImage) imageGalleryUrls.get(0);

                    ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(this.context)
                            .r(image.getUrl())
                            .c())
                            .o(R.color.white))
                            .O(ImageTransitions.crossFade()).L(hl.productImage);
                } catch (Exception e) {

                }

                //WHISHLIST
                if (this.appState.wishlist.contains(((Product) dataList.get(position)).getProductId())) {
                    wishlistIcon.setSelected(true);
                } else
                    wishlistIcon.setSelected(false);

            } catch (Exception e)
            {
                e.printStackTrace();
            }


            // Holders are recycled, so every optional view is reset here before the stages below
            // decide which ones to show for this product.
            productOldPrice.setVisibility(View.GONE);
            productPrice.setVisibility(View.VISIBLE);
            flagLabel.setVisibility(View.GONE);
            hl.secondImage.setVisibility(View.GONE);
            coverImage.setVisibility(View.INVISIBLE);
            productHighlights.setVisibility(View.GONE);
            imageStrip.setVisibility(View.GONE);
            hl.infoView.setVisibility(View.GONE);
            soldOutImage.setVisibility(View.GONE);
            hl.bottomView.setVisibility(View.GONE);
            tagList.setVisibility(View.GONE);
            productTags.setVisibility(View.GONE);

            loadWishlist();

            // Uppercases one brand word in the product name for display.
            hl.nameText.setText(hl.product.getProductName().replace("Guess", "GUESS"));

            Product boundProduct = hl.product;
            // The gift card product gets no wishlist icon.
            if (boundProduct != null && boundProduct.getProductName() != null && !hl.product.getProductName().isEmpty() && hl.product.getProductName().equals("GIFT CARD")) {
                wishlistIcon.setVisibility(8);
            }
            if (hl.product.getFlag() != null && !hl.product.getFlag().isEmpty()) {
                flagLabel.setText((CharSequence) hl.product.getFlag().get(0));
                flagLabel.setVisibility(View.VISIBLE);
            }

            // 1. COVER IMAGES

            try {
                Boolean sustainableImageFound;
                sustainableImageFound = false;
                new ArrayList<>();

                Product2 singleCluster = null;

                // Uses the first session cluster that belongs to the product and whose style type
                // is "marco", "texto" or "text"; other styled clusters are skipped.
                for (Iterator clusterIterator = this.appState.clusters.iterator(); clusterIterator.hasNext(); ) {
                    Product2 path = (Product2) clusterIterator.next();
                    if (hl.product.getProductClusters().containsKey(path.getId() + "") && path.getStyle() != null) {
                        if (!path.getStyle().getType().equals("marco") && !path.getStyle().getType().equals("texto") && !path.getStyle().getType().equals("text")) {
                            continue;
                        }
                        if (!sustainableImageFound) {
                            sustainableImageFound = true;
                            singleCluster = path;
                        }
                    }
                }

                // An image-format style loads the same URL into both the cover and sold-out image
                // views, each with its own placeholder color.
                if (sustainableImageFound && singleCluster != null) {

                    if (singleCluster.getStyle().getFormat().equals("image")) {

                        ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(this.context).r(singleCluster.getStyle().getUrl()).j()).o(R.color.sustainable)).O(ImageTransitions.crossFade()).L(coverImage);
                    }

                    if (singleCluster.getStyle().getFormat().equals("image")) {

                        ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(this.context).r(singleCluster.getStyle().getUrl()).j()).o(R.color.red)).O(ImageTransitions.crossFade()).L(soldOutImage);
                    }

                }


                // The values of the product's cluster highlight map feed the badge list; an empty
                // map hides it.
                ArrayList highlights = new ArrayList(hl.product.getClusterHighlights().values());
                if (!highlights.isEmpty()) {
                    productTags.setVisibility(View.VISIBLE);
                    productTags.setLayoutManager(new LinearLayoutManager(1, false));
                    productTags.setAdapter(new BadgeAdapter(highlights, this.context, false));
                    productTags.setVisibility(View.VISIBLE);
                } else {
                    productTags.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // 2. PILL TAGS
            try {
                try {

                    Boolean foundPromotion;
                    foundPromotion = false;
                    ArrayList<Product2.Promotion> promotions = new ArrayList<>();
                    // At most one non-cumulative promotion is kept, and it goes to the front;
                    // cumulative ones are appended in order. For example, matching [A cumulative,
                    // B non-cumulative, C non-cumulative, D cumulative] yields [B, A, D], because
                    // C is skipped once B is found.
                    for (Iterator promotionIterator = this.appState.promotions.iterator(); promotionIterator.hasNext(); ) {
                        currentPromotion = (Product2.Promotion) promotionIterator.next();

                        if (!currentPromotion.isCumulative() && foundPromotion) {
                            continue;
                        }

                        // A start or end date that fails to parse is caught and leaves the
                        // promotion treated as in schedule.
                        Boolean scheduleExpired = false;
                        try {
                            String startDateString = currentPromotion.getStartDate();
                            String endDateString = currentPromotion.getEndDate();
                            Date startDateTime = MyTools.parseDate(startDateString);
                            Date endDateTime = MyTools.parseDate(endDateString);
                            Date currentDate = new Date();

                            boolean isWithinSchedule = MyTools.isWithinRange(startDateTime,
                                    endDateTime, currentDate);

                            if (!isWithinSchedule) {
                                scheduleExpired = true;
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (currentPromotion.isEnabled() && currentPromotion.isPublished() && !scheduleExpired) {

                            new ArrayList<>();
                            // New lists for each promotion, so ids from the previous promotion
                            // cannot affect this one's check.
                            idFilters = new ArrayList();
                            variantFilters = new ArrayList();
                            categoryFilters = new ArrayList();
                            brandFilters = new ArrayList();

                            try {
                                if (currentPromotion.getIds() != null && !currentPromotion.getIds().isEmpty()) {
                                    Iterator idIterator = currentPromotion.getIds().iterator();

                                    while (idIterator.hasNext()) {
                                        Product2.NamedReference id = (Product2.NamedReference) idIterator.next();
                                        if (id.getId() != null) {
                                            idFilters.add(id.getId());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try {
                                if (currentPromotion.getCategories() != null && !currentPromotion.getCategories().isEmpty()) {
                                    Iterator categoryIterator = currentPromotion.getCategories().iterator();

                                    while (categoryIterator.hasNext()) {
                                        Product2.NamedReference category = (Product2.NamedReference) categoryIterator.next();
                                        if (category.getId() != null) {
                                            categoryFilters.add(category.getId());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            try
                            {
                                if (currentPromotion.getVariants() != null && !currentPromotion.getVariants().isEmpty()) {
                                    Iterator variantIterator = currentPromotion.getVariants().iterator();

                                    while (variantIterator.hasNext()) {
                                        Product2.NamedReference variantItem = (Product2.NamedReference) variantIterator.next();
                                        if (variantItem.getId() != null) {
                                            variantFilters.add(variantItem.getId());
                                        }
                                    }

                                    // Extra variants are added only inside the non-empty variants
                                    // branch, after the regular variant ids.
                                    for (Product2.NamedReference variantItem : (List<Product2.NamedReference>) this.currentPromotion.getExtraVariants()) {
                                        if (variantItem.getId() != null) {
                                            variantFilters.add(variantItem.getId());
                                        }
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            try {
                                if (currentPromotion.getBrands() != null && !currentPromotion.getBrands().isEmpty()) {
                                    Iterator brandIterator = currentPromotion.getBrands().iterator();

                                    while (brandIterator.hasNext()) {
                                        Product2.NamedReference brand = (Product2.NamedReference) brandIterator.next();
                                        if (brand.getId() != null) {
                                            brandFilters.add(brand.getId());
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // shouldShowPromotion reads currentPromotion and the four lists filled
                            // just above.
                            if (shouldShowPromotion()) {
                                if (!currentPromotion.isCumulative()) {
                                    foundPromotion = true;
                                    promotions.add(0, currentPromotion);
                                } else {
                                    promotions.add(currentPromotion);
                                }
                            }
                        }
                    }

                    // Tag pills come from the offer of the SKU chosen for this row.
                    ArrayList tagTextList = new ArrayList(((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getTags());
                    if (!tagTextList.isEmpty()) {

                        tagList.setLayoutManager(new LinearLayoutManager(1, false));
                        tagList.setAdapter(new TagAdapter(tagTextList, this.context, false));
                        tagList.setVisibility(View.VISIBLE);


                    } else {
                        tagList.setVisibility(View.GONE);
                    }


                    // The accepted promotions are handed to the adapter in the order built above.
                    productHighlights.setLayoutManager(new LinearLayoutManager(0, false));
                    productHighlights.setAdapter(this.promotionAdapter = new FilterAdapter(this.context, promotions));
                    this.promotionAdapter.notifyDataSetChanged();
                    productHighlights.setVisibility(View.GONE);

                } catch (Exception e) {

                }

                // PRICE
                Number currentPrice = ((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getPrice();
                Number basePrice = ((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getBasePrice();

                // Discount branch: the base price is struck through and the price is shown in red.
                // The trailing space in the argument is accepted because parseDouble trims it.
                if (!currentPrice.equals(basePrice)) {

                    productOldPrice.setVisibility(View.VISIBLE);
                    productOldPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getBasePrice()));
                    productOldPrice.setPaintFlags(productOldPrice.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);

                    productPrice.setText("$" + formatPrice(((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getPrice() + " ") + " ");
                    productPrice.setText("$" + formatPrice(((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getPrice() + " "));
                    productPrice.setTextColor(this.context.getResources().getColor(R.color.red));

                    productBrand.setText(collectionLabel);

                    // Clears the label of every overlay style before the overlays are shown in the
                    // image strip.
                    for (int p = 0; topRightImages.size() > p; p++)
                    {
                        ((Product2) topRightImages.get(p)).getStyle().setLabel("");
                    }

                    if (!topRightImages.isEmpty()) {
                        imageStrip.setLayoutManager(new LinearLayoutManager(0, false));
                        imageStripAdapter = new BadgeAdapter2(topRightImages);

                        imageStrip.setAdapter(imageStripAdapter);
                        this.imageStripAdapter.notifyDataSetChanged();
                    }
                } else {
                    // No discount: the collection label is shown, colored for the two named
                    // collections, then cleared.
                    productPrice.setText("$" + formatPrice("" + ((VariantPrice) ((ItemData) hl.product.getItems().get(indexToUse)).getPriceList().get(0)).getOffer().getPrice()));
                    productPrice.setTextColor(this.context.getResources().getColor(R.color.textLabelColor));

                    productHighlights.setVisibility(View.GONE);
                    if (collectionLabel != null && !collectionLabel.isEmpty()) {
                        productBrand.setText(collectionLabel);
                        if (collectionLabel.equalsIgnoreCase("COLECCION ECO")) {
                            productBrand.setTextColor(this.context.getResources().getColor(R.color.sustainable));
                        }

                        if (collectionLabel.equalsIgnoreCase("EXCLUSIVO ONLINE")) {
                            productBrand.setTextColor(this.context.getResources().getColor(R.color.red));
                        }
                        collectionLabel = "";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 4. SHOW COLORS

            if (borderImage != null) {
                borderImage.setVisibility(View.VISIBLE);
                String defaultColor = null;
                if (hl.product.getItems() != null && indexToUse < hl.product.getItems().size()) {
                    ItemData defaultSku = (ItemData) hl.product.getItems().get(indexToUse);

                    if (defaultSku.getSkuId() != null && !defaultSku.getSkuId().isEmpty()) {
                        defaultColor = (String) defaultSku.getSkuId().get(0);
                    }
                }
                String storedLabel = (String) this.labelByPosition.get(position);

                borderImage.setOnClickListener(new ColorClickListener2(this, position, defaultColor, hl, 3));
            }

            // items, positions and activeColors are parallel lists: for each swatch j, items[j] is
            // the catalog color, positions[j] is the SKU index and activeColors[j] is the SKU's
            // color code.
            ArrayList<ColorCatalog.ColorItem> items = new ArrayList();
            ArrayList<Integer> positions = new ArrayList();
            ArrayList<String> activeColors = new ArrayList();
            if (hl.product.getSkuSpecifications() != null && !hl.product.getSkuSpecifications().isEmpty()) {
                for (ProductOption colorOption : (List<ProductOption>) hl.product.getSkuSpecifications()) {
                    if (!ImageLoader.hasName(colorOption, "COLOR")) {
                        continue;
                    }

                    for (ColorOption color : (List<ColorOption>) colorOption.getValues()) {

                        for (int i = 0; i < this.product.getItems().size(); ++i) {
                            ItemData sku = (ItemData) this.product.getItems().get(i);
                            // Only active SKUs whose first skuId equals the option name (compared
                            // in upper case) produce a swatch.
                            if (sku.getSkuId() != null && !sku.getSkuId().isEmpty() && ((String) sku.getSkuId().get(0)).toUpperCase().equals(color.getName().toUpperCase()) && sku.isActive()) {
                                Iterator colorItemIterator = this.appState.colorItems.iterator();

                                // only the first matching color item per SKU is added
                                while (colorItemIterator.hasNext()) {
                                    ColorCatalog.ColorItem dataItem = (ColorCatalog.ColorItem) colorItemIterator.next();
                                    String dataColor;
                                    // The accented catalog spelling is compared without its
                                    // accent, as in setupColorOptions, but case-sensitively here.
                                    if (dataItem.getName().equalsIgnoreCase("Metálico")) {
                                        dataColor = dataItem.getName().replace("Metálico", "Metalico");
                                    } else {
                                        dataColor = dataItem.getName();
                                    }

                                    if (dataColor.equals(color.getName()) && !items.contains(dataItem)) {
                                        // A copy is added so that flagging it selected below does
                                        // not change the shared catalog entry.
                                        items.add(dataItem.copy());
                                        positions.add(i);
                                        activeColors.add((String) sku.getSkuId().get(0));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Flags the first swatch whose color code matches the chosen SKU's color, ignoring
            // case.
            if (!activeColors.isEmpty() && indexToUse < this.product.getItems().size()) {
                ItemData defaultSku = (ItemData) this.product.getItems().get(indexToUse);
                if (defaultSku.getSkuId() != null && !defaultSku.getSkuId().isEmpty()) {
                    String defaultColor = (String) defaultSku.getSkuId().get(0);

                    for (int j = 0; j < activeColors.size(); ++j) {
                        if (((String) activeColors.get(j)).equalsIgnoreCase(defaultColor)) {
                            ((ColorCatalog.ColorItem) items.get(j)).selected = Boolean.TRUE;
                            break;
                        }
                    }
                }
            }

            if (items.size() > 0) {
                colorList.setVisibility(View.VISIBLE);
                ItemClickListener clickHandler;

                if (!positions.isEmpty()) {
                    ArrayList<Integer> finalPositions = positions;
                    int currentPosition = position;
                    ArrayList<String> finalColorCodes = activeColors;

                    // AdapterItemUpdater (tag 1) receives the parallel SKU positions and color
                    // codes plus this row's position.
                    clickHandler = new AdapterItemUpdater(this, finalPositions, currentPosition, finalColorCodes, 1);
                } else {
                    clickHandler = this.defaultClickHandler;
                }

                colorList.setAdapter(this.colorAdapter = new ColorAdapter(items, this.context, clickHandler));
            } else {
                // INVISIBLE rather than GONE keeps the row height when a product has no swatches.
                colorList.setVisibility(View.INVISIBLE);
            }

            // Card taps go to DispatchingClickListener tag 11 with this holder.
            hl.container.setOnClickListener(new DispatchingClickListener(11, this, hl));
        } else if (viewType == 1) {
            // Simpler card: it uses the first SKU with a priced offer, or index 0 when none is
            // priced. Every SKU up to that one must have a non-empty price list, since entry 0 is
            // read without checks.
            ResetEvent viewHolder2 = (ResetEvent) holder;
            viewHolder2.product = (Product) dataList.get(position);

            int productPriceIndex = 0;
            int skuCounter = 0;

            for (ItemData item : (List<ItemData>) viewHolder2.product.getItems()) {
                if (((VariantPrice) item.getPriceList().get(0)).getOffer().hasPrice()) {
                    productPriceIndex = skuCounter;
                    break;
                }
                ++skuCounter;
            }

            try {
                List imageList = ((ItemData) viewHolder2.product.getItems().get(productPriceIndex)).getImages();
                ((ImageRequest) ((ImageRequest) com.bumptech.glide.a.d(this.context).r(((ProductImage) imageList.get(0)).getUrl()).j()).o(R.color.white)).O(ImageTransitions.crossFade()).L(viewHolder2.productImage);

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                //WHISHLIST
                if (this.appState.wishlist.contains(((Product) dataList.get(position)).getProductId())) {
                    viewHolder2.wishlistButton.setSelected(true);


                } else
                    viewHolder2.wishlistButton.setSelected(false);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Card taps go to DispatchingClickListener tag 12 with this holder.
            viewHolder2.container.setOnClickListener(new DispatchingClickListener(12, this, viewHolder2));


        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1)
        {
            View fragment_product_style_2 = EmptyChecker.inflate(parent, R.layout.fragment_product_style_2, parent, false);
            return new ResetEvent(this, fragment_product_style_2);
        } else {
            View v;
            if (useFavLayout) {
                v = EmptyChecker.inflate(parent, R.layout.fragment_horizontal_product_slider_fav, parent, false);
            } else {
                v = EmptyChecker.inflate(parent, R.layout.fragment_product_style_1, parent, false);
            }

            return new ToggleEvent(this, v);

        }
    }
}
