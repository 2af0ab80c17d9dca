package com.cyvabex.th.Bag.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;

// create an adapter that shows a fixed number of schedule rows
public class ScheludeAdapter extends RecyclerView.Adapter<ScheludeAdapter.ProductShippingViewHolder> {
    private Context context;

    // create the adapter
    public ScheludeAdapter(Context context){
        this.context = context;
    }

    @Override
    public ProductShippingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the view layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        // return the view holder
        return new ProductShippingViewHolder(view);
    }

    /**
     * Nothing is bound, so every row shows item_schedule exactly as inflated.
     */
    @Override
    public void onBindViewHolder(ProductShippingViewHolder holder, int position) {
    }

    /**
     * The row count is fixed at five and does not depend on any data.
     */
    @Override
    public int getItemCount() { return 5; }

    // view holder for schedule rows
    public class ProductShippingViewHolder extends RecyclerView.ViewHolder {
        // attributes
        View mView;
        ImageView ivProduct;
        TextView tvProductColor;
        TextView tvProductPrice;
        TextView tvProductDescription;

        // constructor
        public ProductShippingViewHolder(View view){
            super(view);

            // set the main view
            mView = view;

        }
    }
}
