/*
 * Shows size values as tappable rows and passes the tapped Value to the ItemSizeSelected callback
 * given at construction. Each row inflates fragment_size. onBindViewHolder writes the value's name
 * into txt_Talla, puts the click listener on sizeLL, and applies padding and a 14sp text size. The
 * list is held by reference, so its size at each getItemCount call decides how many rows appear.
 */
package com.cyvabex.th.Products.findStore;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Value;

import java.util.ArrayList;

public class SizesProductRecyclerViewAdapter extends RecyclerView.Adapter<SizesProductRecyclerViewAdapter.ViewHolder> {

    /**
     * Shared with the caller rather than copied, so changes to it appear only after the
     * RecyclerView is notified.
     */
    ArrayList<Value> mSizes;
    ItemSizeSelected selectedSize;
    Context context;

    public SizesProductRecyclerViewAdapter(Context context, ArrayList<Value> mSizes, ItemSizeSelected selectedSize){
        this.context = context;
        this.mSizes = mSizes;
        this.selectedSize = selectedSize;
    }

    @Override
    public SizesProductRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                             int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_size, parent, false);
        return new SizesProductRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SizesProductRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.mItem = mSizes.get(position);
        holder.size.setText(holder.mItem.getName());

        // The listener reads holder.mItem at tap time, so a recycled holder reports the value it
        // was last bound to.
        holder.body.setOnClickListener(view -> {
            selectedSize.itemSizeSelected(holder.mItem);
        });

        // These are 16 raw pixels rather than dp, so the physical spacing varies with screen
        // density.
        holder.size.setPadding(16, 0,16, 0);
        holder.size.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    }

    /**
     * Implemented by the caller to receive the Value of the tapped row.
     */
    public interface ItemSizeSelected {
        void itemSizeSelected(Value size);
    }

    @Override
    public int getItemCount() {
        return mSizes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView size;
        LinearLayout body;

        public final View mView;
        public Value mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            size = (TextView) view.findViewById(R.id.txt_Talla);
            body = (LinearLayout) view.findViewById(R.id.sizeLL);
        }
    }
}
