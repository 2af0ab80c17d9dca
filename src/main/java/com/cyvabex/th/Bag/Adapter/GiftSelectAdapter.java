/*
 * Shows gift items with an image, a name and a checkbox, and lets one gift be checked at a time.
 * The selected flag lives on each Item, and the adapter also keeps the checked index in
 * selectedPosition. Checking a box clears every item's flag, sets the tapped one, stores its
 * position and redraws the list so the other boxes uncheck. Callers then read the choice through
 * getSelectedPosition or getSelectedGift.
 */
package com.cyvabex.th.Bag.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.util.List;

public class GiftSelectAdapter extends RecyclerView.Adapter<GiftSelectAdapter.ProductShippingViewHolder> {
    /**
     * Index of the checked gift, or -1 before any gift is checked.
     */
    Integer selectedPosition = -1;
    private List<Item> products;
    private Context context;


    public GiftSelectAdapter(List<Item> products, Context context) {
        this.products = products;
        this.context = context;
    }

    @NonNull
    @Override
    public ProductShippingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_gift_item, parent, false);
        return new ProductShippingViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ProductShippingViewHolder holder, final int position) {
        Item product = products.get(position);

        try {
            String url = product.getImageUrl();
            // Swaps the size part of the image address for a larger one, so a URL ending in
            // -55-55.jpg becomes -230-300.jpg. URLs without that text load unchanged.
            if (product.getImageUrl().contains("-55-55")) {
                url = product.getImageUrl().replace("-55-55", "-230-300");
            }

            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivProduct);


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The old listener is removed first. Otherwise, setting the checked state of a recycled
        // box would fire the handler of the row it was bound to before.
        holder.checkBox.setOnCheckedChangeListener(null);
        // The box mirrors the item's selected flag.
        if (product.getSelected()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(v -> {

        });

        holder.checkBox.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) ->
        {
            // Only a check changes state. Unchecking a box updates no item and does not move
            // selectedPosition.
            if (isChecked) {
                for (Item item : products) {
                    item.setSelected(false);
                }
                product.setSelected(true);

                if (selectedPosition > -1) {
                    products.get(selectedPosition).setSelected(false);
                }

                selectedPosition = position;
                // Rebinding every row makes each box match its item again, so only the new gift
                // stays checked.
                notifyDataSetChanged();
            }
        });

        holder.tvProductName.setText(product.getName());

    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Needs a prior selection. With selectedPosition at -1, list.get throws
     * IndexOutOfBoundsException.
     */
    public Item getSelectedGift() {
        return products.get(selectedPosition);
    }

    public class ProductShippingViewHolder extends RecyclerView.ViewHolder {
        View mView;
        CheckBox checkBox;
        ImageView ivProduct;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductDescription;
        TextView tvProductQty;


        public ProductShippingViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
            checkBox = mView.findViewById(R.id.checkBox);
            ivProduct = mView.findViewById(R.id.ivProduct);
            tvProductName = mView.findViewById(R.id.tvProductName);
            tvProductPrice = mView.findViewById(R.id.tvProductPrice);
            tvProductDescription = mView.findViewById(R.id.tvProductDescription);
            tvProductQty = mView.findViewById(R.id.tvProductQty);
        }
    }
}
