/*
 * Binds a list of products into a horizontal RecyclerView with two card layouts, chosen per
 * position by getItemViewType: a compact card with image, name and price, and a full-size card
 * with only an image. Binding the last position asks the listener for the next page, and a tap on
 * a card hands its product to the listener. Each holder's favorite button flips its selected state
 * at once and sends an add or delete request through the shared wishlist. On success the wishlist
 * is refreshed into the FavViewModel and onFavSelected is called, while a failure or error
 * restores the previous state. Users who are not logged in are sent to the guest login instead.
 */
package com.cyvabex.th.Main.ui.favoritos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class ProductHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied: getItemCount and binding read the caller's list directly, so
     * items the caller adds to it are counted and bound from it.
     */
    private final List<Product> mValues;
    /**
     * When true, every position uses the compact layout and the every-fifth full-size pattern is
     * turned off.
     */
    public boolean allSingles = false;

    /**
     * View type codes. onCreateViewHolder and onBindViewHolder test the literals 0 and 1, so these
     * values cannot change unless those checks change with them.
     */
    public static final Integer SINGLE = 0;
    public static final Integer FULLSIZE = 1;

    /**
     * Shared collaborators from the owner: the manager supplies the wishlist, the listener
     * receives taps, favorite changes and paging requests, and the view model is refreshed after a
     * wishlist change.
     */
    GeneralManager generalManager;
    AdapterInterface selectionListener;
    FavViewModel favViewModel;
    Context context;

    public ProductHorizontalRecyclerViewAdapter(List<Product> items, Context mcontext, AdapterInterface listener, GeneralManager manager, FavViewModel favViewModel) {
        mValues = items;
        context = mcontext;
        selectionListener = listener;
        generalManager = manager;
        this.favViewModel = favViewModel;
    }

    /**
     * Only affects view types asked for after the call. No change notification is sent here, so
     * rows already bound keep their layout until they are rebound.
     */
    public void setAllSingles(boolean newAllSingles) {
        allSingles = newAllSingles;
    }

    @Override
    public int getItemViewType(int position) {
        if (allSingles) {
            return SINGLE;
        }
        // Every fifth position is full size. Positions 4, 9 and 14 leave 4 after modulo 5 (e.g. 9
        // % 5 = 4), while positions 0 to 3 and 5 to 8 are compact.
        if (position % 5 == 4) {
            return FULLSIZE;
        } else {
            return SINGLE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 (FULLSIZE) gets the compact layout with price and description;
        // type 1 gets the image-only layout.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_product_style_3, parent, false);
            return new ViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fragment_product_style_2, parent, false);
            return new ViewHolderFullSize(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // Binding the last position requests another page. This fires each time that row is bound
        // again, for example after scrolling back to it, so the listener can get repeated calls
        // for the same end of the list.
        if (position + 1 == mValues.size()) {
            selectionListener.loadNextPage();
        }
        // Switches on the holder's own type, which matches the layout it was created with, so each
        // cast below fits its holder class.
        switch (holder.getItemViewType()) {
            case 0:
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mItem = mValues.get(position);
                try {
                    // Loads the first image of the first item. An empty list or a null anywhere in
                    // the chain skips the load and clears the image.
                    Glide.with(context).load(viewHolder.mItem.getItems().get(0).getImages().get(0).getImageUrl()).centerCrop().placeholder(R.color.white).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.image);
                } catch (Exception e) {
                    Glide.with(context).clear(viewHolder.image);
                }
                try {
                    // If the wishlist lookup throws, the button keeps whatever selected state the
                    // recycled holder already had.
                    if (generalManager.getWishlist().isProductInWishlist(mValues.get(position).getProductId())) {
                        viewHolder.favButton.setSelected(true);
                    } else {
                        viewHolder.favButton.setSelected(false);
                    }
                } catch (Exception e) {
                }
                viewHolder.description.setText(viewHolder.mItem.getProductName());
                Locale locale = Locale.US;
                NumberFormat format = NumberFormat.getCurrencyInstance(locale);
                String newPrice = "";
                try {
                    // Formats the price as US currency, e.g. 1234.5 becomes "$1,234.50". The value
                    // is formatted as a double.
                    double preciofinal = viewHolder.mItem.getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice();
                    newPrice = format.format(preciofinal);
                    viewHolder.price.setText(newPrice);
                } catch (Exception e) {
                    // A missing item, seller or offer anywhere in the chain leaves the price blank
                    // instead of keeping the value from a recycled row.
                    viewHolder.price.setText("");
                }

                // A new listener replaces the previous one on every bind. It reads mItem when
                // tapped, so it reports the product last bound to this holder.
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.onSelection(viewHolder.mItem);

                    }
                });
                break;
            case 1:
                // The full-size card shows no name or price, only the image and the favorite
                // button.
                final ViewHolderFullSize viewHolderFullSize = (ViewHolderFullSize) holder;
                viewHolderFullSize.mItem = mValues.get(position);
                try {
                    // The full-size card uses the third image (index 2) of the first item.
                    // Products with fewer than three images skip the load and clear the image.
                    Glide.with(context).load(viewHolderFullSize.mItem.getItems().get(0).getImages().get(2).getImageUrl()).centerCrop().placeholder(R.color.white).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolderFullSize.image);
                } catch (Exception e) {
                    Glide.with(context).clear(viewHolderFullSize.image);
                }
                try {
                    // Same wishlist lookup as the compact card; if it throws, the earlier selected
                    // state stays.
                    if (generalManager.getWishlist().isProductInWishlist(mValues.get(position).getProductId())) {
                        viewHolderFullSize.favButton.setSelected(true);
                    } else {
                        viewHolderFullSize.favButton.setSelected(false);
                    }
                } catch (Exception e) {
                }
                viewHolderFullSize.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.onSelection(viewHolderFullSize.mItem);

                    }
                });

                break;
        }

    }

    /**
     * Formats a numeric string with digit grouping and exactly two decimals, using the default
     * locale's symbols. For example, "1234.5" becomes "1,234.50" under a US locale. A string that
     * is not a number makes Double.parseDouble throw NumberFormatException.
     */
    public static String currencyFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.parseDouble(amount));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Holder for the full-size layout, which has no price or description views.
     */
    public class ViewHolderFullSize extends RecyclerView.ViewHolder {
        public final View mView;

        ImageView image;

        public Product mItem;
        public ImageButton favButton;

        public ViewHolderFullSize(View view) {
            super(view);
            mView = view;
            image = (ImageView) mView.findViewById(R.id.image);
            favButton = (ImageButton) mView.findViewById(R.id.fav_button);
            // Set once per holder. It uses mItem at click time, so it acts on whichever product
            // the holder is bound to at that moment.
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a logged-in user can change favorites. With no user, the guest login is
                    // shown and the button is left as it was.
                    if (GeneralManager.getInstance(context).getUser() != null) {
                        // The selection flips before the request as an optimistic update, and its
                        // new value decides between add and delete.
                        v.setSelected(!v.isSelected());
                        if (v.isSelected()) {
                            generalManager.getWishlist().addProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String tag, String method, Object object) {
                                    // On success the wishlist is reloaded into the view model and
                                    // the owner is told, so other views can update their
                                    // favorites.
                                    generalManager.getWishlist().refreshWishlist(context, favViewModel);
                                    selectionListener.onFavSelected();
                                }

                                @Override
                                public void failure(String tag, String method, String error) {
                                    // The add failed, so the button returns to unselected; the
                                    // delete branch below mirrors this by going back to selected.
                                    favButton.setSelected(false);
                                }

                                @Override
                                public void error(String tag, String method, Object object, String error) {
                                    favButton.setSelected(false);
                                }
                            });
                        } else {
                            generalManager.getWishlist().deleteProduct(context, mItem, new APIListener() {
                                @Override
                                public void success(String tag, String method, Object object) {
                                    generalManager.getWishlist().refreshWishlist(context, favViewModel);
                                    selectionListener.onFavSelected();
                                }

                                @Override
                                public void failure(String tag, String method, String error) {
                                    favButton.setSelected(true);
                                }

                                @Override
                                public void error(String tag, String method, Object object, String error) {
                                    favButton.setSelected(true);
                                }
                            });
                        }

                    } else {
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
     * Holder for the compact layout with image, name, price and favorite button.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView price;
        public final TextView description;
        ImageView image;

        public Product mItem;
        public ImageButton favButton;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = (ImageView) mView.findViewById(R.id.image);
            description = (TextView) view.findViewById(R.id.description);
            price = (TextView) view.findViewById(R.id.price);
            favButton = (ImageButton) mView.findViewById(R.id.fav_button);
            favButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (GeneralManager.getInstance(context).getUser() != null) {
                        v.setSelected(!v.isSelected());
                        // Unlike in the full-size holder, starting the request is wrapped in a
                        // try. If it throws, the exception is dropped and the flipped selection
                        // stays as it is.
                        try {
                            if (v.isSelected()) {
                                generalManager.getWishlist().addProduct(context, mItem, new APIListener() {
                                    @Override
                                    public void success(String tag, String method, Object object) {
                                        generalManager.getWishlist().refreshWishlist(context, favViewModel);
                                        selectionListener.onFavSelected();
                                    }

                                    @Override
                                    public void failure(String tag, String method, String error) {
                                        favButton.setSelected(false);
                                    }

                                    @Override
                                    public void error(String tag, String method, Object object, String error) {
                                        favButton.setSelected(false);
                                    }
                                });
                            } else {
                                generalManager.getWishlist().deleteProduct(context, mItem, new APIListener() {
                                    @Override
                                    public void success(String tag, String method, Object object) {
                                        generalManager.getWishlist().refreshWishlist(context, favViewModel);
                                        selectionListener.onFavSelected();
                                    }

                                    @Override
                                    public void failure(String tag, String method, String error) {
                                        favButton.setSelected(true);
                                    }

                                    @Override
                                    public void error(String tag, String method, Object object, String error) {
                                        favButton.setSelected(true);
                                    }
                                });
                            }
                        } catch (Exception e) {

                        }

                    } else {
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
     * Callbacks to the owner: onSelection for a card tap, onFavSelected after a wishlist add or
     * delete succeeds, and loadNextPage when the last item is bound.
     */
    public interface AdapterInterface {
        void onSelection(Product item);

        void onFavSelected();

        void loadNextPage();
    }
}
