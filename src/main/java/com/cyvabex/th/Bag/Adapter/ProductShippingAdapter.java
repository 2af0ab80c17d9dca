package com.cyvabex.th.Bag.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

// create an adapter to show the products in the shipping view
public class ProductShippingAdapter extends RecyclerView.Adapter<ProductShippingAdapter.ProductShippingViewHolder>{
    private List<Item> products;
    private Context context;

    // create the adapter
    public ProductShippingAdapter(List<Item> products, Context context){
        this.products = products;
        this.context = context;
    }

    /**
     * Rows come from item_product_checkout; the layout must contain every id the view holder looks
     * up.
     */
    @Override
    public ProductShippingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the view layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_checkout, parent, false);
        // return the view holder
        return new ProductShippingViewHolder(view);
    }

    /**
     * The image URL is rewritten to ask for a larger variant, e.g. "shoe-55-55.jpg" becomes
     * "shoe-230-300.jpg"; URLs without "-55-55" load unchanged.
     */
    @Override
    public void onBindViewHolder(ProductShippingViewHolder holder, int position) {
        // get the product to show
        final Item product = products.get(position);

        // try to load the image
        try {
            // get the image url
            String imageUrl = product.getImageUrl();

            // change image size
            if(product.getImageUrl().contains("-55-55")) imageUrl = product.getImageUrl().replace("-55-55", "-230-300");

            // put the image in the image view
            Glide.with(context).load(imageUrl).centerCrop().transition(DrawableTransitionOptions.withCrossFade()).into(holder.ivProduct);
        }
        catch (Exception ex){
            // A failed image load is only printed; the name, quantity, price and description are
            // still bound.
            ex.printStackTrace();
        }

        // create a currency to set the price
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.US);

        // set the product name
        holder.tvProductName.setText(product.getName().replace("Guess", "GUESS"));
        holder.tvProductQty.setText("Cantidad: " + product.getQuantity());

        // This block runs before the gift check below, so a gift's price text always ends up as
        // "Gratis".
        try {
            // set the product price
            String price = formatter.format(product.getPrice()/100f);
            // Prices are in hundredths: 12999 becomes 129.99 and is formatted with US currency
            // rules as "$129.99".
            holder.tvProductPrice.setText(price);

            // A second price is shown only when a selling price exists and differs in value from
            // the regular price.
            if (product.getSellingPrice() != null && !product.getSellingPrice().equals(product.getPrice()) ) {
                holder.tvSellingPrice.setPaintFlags(holder.tvProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                holder.tvProductPrice.setTextColor(context.getResources().getColor(R.color.red,null));
                String sellingPrice = formatter.format(product.getSellingPrice()/100f);
                holder.tvSellingPrice.setVisibility(View.VISIBLE);
                // The swap is intended: the struck-through label shows the regular price, and the
                // red main label shows the selling price.
                holder.tvSellingPrice.setText(price);
                holder.tvProductPrice.setText(sellingPrice);
            }
            else {
                // Without a differing selling price, only the regular price label stays visible.
                holder.tvSellingPrice.setVisibility(View.GONE);
                holder.tvProductPrice.setTextColor(holder.defaultPriceColor);
            }
        }
        catch (Exception ex) {}

        // set free if it is a gift
        if (product.isGift()) holder.tvProductPrice.setText("Gratis");

        // set the product description
        holder.tvProductDescription.setText(product.getComplementName());
    }

    @Override
    public int getItemCount() { return products.size(); }

    // view holder for product shipping
    public class ProductShippingViewHolder extends RecyclerView.ViewHolder {
        // attributes
        View mView;
        ImageView ivProduct;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductDescription;
        TextView tvProductQty;

        // for the selling price
        TextView tvSellingPrice;
        int defaultPriceColor;

        // constructor
        public ProductShippingViewHolder(View view){
            super(view);

            // set the main view
            mView = view;
            ivProduct = view.findViewById(R.id.ivProduct);
            tvProductName = view.findViewById(R.id.tvProductName);
            tvProductPrice = view.findViewById(R.id.tvProductPrice);
            defaultPriceColor = tvProductPrice.getCurrentTextColor();
            tvProductDescription = view.findViewById(R.id.tvProductDescription);
            tvProductQty = view.findViewById(R.id.tvProductQty);

            tvSellingPrice = view.findViewById(R.id.tvSellingPrice);

        }
    }
}
