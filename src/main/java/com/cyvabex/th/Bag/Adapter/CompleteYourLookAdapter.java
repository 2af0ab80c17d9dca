/*
 * Shows suggested products as a horizontal list of cards with image, name, price and a wishlist
 * heart. Image, price and heart state are each read through nested lists inside a try block, so a
 * product missing any level still binds. Tapping a card passes its product id to AdapterInterface.
 * Tapping the heart adds or removes the product through the wishlist held by the injected
 * GeneralManager and then refreshes it, while guests get the login prompt instead.
 */
package com.cyvabex.th.Bag.Adapter;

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
import com.cyvabex.th.Services.API.Models.bag.CompleteYourLookModel;

import java.text.DecimalFormat;
import java.util.List;

public class CompleteYourLookAdapter extends RecyclerView.Adapter<CompleteYourLookAdapter.ProductShippingViewHolder> {
    private List<CompleteYourLookModel> products;
    private Context context;

    /**
     * Receives the product id of a tapped card.
     */
    AdapterInterface adapterInterface;
    /**
     * Supplies the wishlist and the favorites view model used for heart state and wishlist
     * updates.
     */
    GeneralManager generalManager;

    public CompleteYourLookAdapter(Context context, List<CompleteYourLookModel> products, AdapterInterface adapterInterface, GeneralManager generalManager) {
        this.products = products;
        this.context = context;
        this.adapterInterface = adapterInterface;
        this.generalManager = generalManager;
    }

    @NonNull
    @Override
    public ProductShippingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_horizontal_product_slider, parent, false);
        return new ProductShippingViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductShippingViewHolder holder, final int position) {
        //Load img
        try {

            // Uses the first image of the first item. An empty list or a null along the way
            // throws, and that is only logged.
            Glide.with(context).load(products.get(position).getItems().get(0).getImages().get(0).getImageUrl())
                    .centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivProduct);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvProductDescription.setText(products.get(position).getProductName());
        // The pattern groups thousands and keeps at most two decimals without padding, so 1234.5
        // shows as 1,234.5 and 1234.567 as 1,234.57.
        DecimalFormat df = new DecimalFormat("#,###,###.##");
        // Like the image, this lookup is guarded. A product with no item or seller shows no
        // price.
        try {
            // The price is the commercial offer of the first seller of the first item.
            holder.tvProductPrice.setText("$" + df.format(products.get(position).getItems().get(0).getSellers().get(0).getCommertialOffer().getPrice()));
        } catch (Exception e) {
            holder.tvProductPrice.setText("");
        }
        // Sends only the product id, read from the list at click time through the position
        // captured at bind.
        holder.mView.setOnClickListener(v -> {
            adapterInterface.onSelection(products.get(position).getProductId());
        });
        // A recycled row keeps the last product's heart, so it is set from the wishlist here.
        try {
            holder.favButton.setSelected(generalManager.getWishlist().isProductInWishlist(products.get(position).getProductId()));
        } catch (Exception e) {
            // Any exception while reading the wishlist leaves the heart unselected.
            holder.favButton.setSelected(false);
        }

        holder.favButton.setOnClickListener(v -> {
            // Login is checked through the context-based singleton, while the wishlist calls go
            // through the injected manager.
            if (GeneralManager.getInstance(context).getUser() != null) {
                // The button state, bound from the wishlist, flips before the request is sent. The
                // new state decides whether to add or delete.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    generalManager.getWishlist().addProduct(context, products.get(position).getProductId(), new APIListener() {
                        @Override
                        public void success(String responseCode, String responseMessage, Object data) {
                            // The wishlist is reloaded only after the server accepts the change.
                            // On error or failure the button is switched back.
                            generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                        }

                        @Override
                        public void error(String responseCode, String responseMessage, Object data, String message) {
                            // Flipping again restores the state from before the tap, since the add
                            // was not accepted.
                            v.setSelected(!v.isSelected());
                        }

                        @Override
                        public void failure(String responseCode, String responseMessage, String message) {
                            v.setSelected(!v.isSelected());
                        }
                    });
                } else {
                    // Reached when the tap turned the heart off, so the product is removed from
                    // the wishlist.
                    generalManager.getWishlist().deleteProduct(context, products.get(position).getProductId(), new APIListener() {
                        @Override
                        public void success(String responseCode, String responseMessage, Object data) {
                            generalManager.getWishlist().refreshWishlist(context, generalManager.getFavViewModel());
                        }

                        @Override
                        public void error(String responseCode, String responseMessage, Object data, String message) {
                            // Puts the heart back to selected because the delete was not accepted.
                            v.setSelected(!v.isSelected());
                        }

                        @Override
                        public void failure(String responseCode, String responseMessage, String message) {
                            v.setSelected(!v.isSelected());
                        }
                    });
                }
            } else {
                // For guests the heart is left unchanged and only the login prompt appears.
                GeneralManager.getInstance(context).showGuestLogin();
            }
        });
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Implemented by the host to react to a tapped card's product id.
     */
    public interface AdapterInterface {
        void onSelection(String productId);
    }

    /**
     * Caches the card views once per inflated row, so binding does no view lookups.
     */
    public class ProductShippingViewHolder extends RecyclerView.ViewHolder {
        View mView;
        ImageView ivProduct;
        TextView tvProductColor;
        TextView tvProductPrice;
        TextView tvProductDescription;
        ImageButton favButton;


        public ProductShippingViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            ivProduct = mView.findViewById(R.id.image);
            tvProductColor = mView.findViewById(R.id.color);
            tvProductPrice = mView.findViewById(R.id.price);
            favButton = mView.findViewById(R.id.fav_button);
            tvProductDescription = mView.findViewById(R.id.description);

        }
    }
}
