/*
 * Shows store rows with a name and a stock indicator. Only a store whose safety inventory is
 * greater than zero shows "Piezas: n" and responds to taps, which pass its StoreInformation to
 * ItemStoreSelected. A null or non-positive inventory hides the stock text, shows the noStock
 * view, and leaves the row without a click listener, because each bind clears the listener first.
 * The store list is held by reference, and getItemCount returns its current size.
 */
package com.cyvabex.th.Products.findStore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.FindStore.StoreInformation;

import java.util.ArrayList;

/**
 * Suppresses the lint warning for setting text built by string concatenation, as in the "Piezas: "
 * label below.
 */
@SuppressLint("SetTextI18n")
public class StoresInformationRecyclerViewAdapter extends RecyclerView.Adapter<StoresInformationRecyclerViewAdapter.ViewHolder> {

    ArrayList<StoreInformation> store ;
    ItemStoreSelected selectedStore;
    Context context;

    public StoresInformationRecyclerViewAdapter(Context context, ArrayList<StoreInformation> store, ItemStoreSelected selectedStore){
        this.context = context;
        this.store = store;
        this.selectedStore = selectedStore;
    }

    @Override
    public StoresInformationRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_store_information, parent, false);
        return new StoresInformationRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoresInformationRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.mItem = store.get(position);
        holder.name.setText(holder.mItem.getStore());
        // Recycled rows must not keep a listener from a previously bound in-stock store
        holder.store.setOnClickListener(null);

        // A missing inventory is shown the same way as zero stock, and the row stays unclickable.
        if (holder.mItem.getSafety_inventory() == null){
            holder.stock.setVisibility(View.GONE);
            holder.noStock.setVisibility(View.VISIBLE);
        } else {
            // Example: an inventory of 3 shows "Piezas: 3" and makes the row tappable, while 0 or
            // a negative value falls through to the out-of-stock branch.
            if (holder.mItem.getSafety_inventory().intValue() > 0){
                holder.stock.setText("Piezas: "+ holder.mItem.getSafety_inventory().toString());
                holder.stock.setVisibility(View.VISIBLE);
                holder.noStock.setVisibility(View.GONE);
                // mItem is read when tapped, so the callback receives the store this holder is
                // bound to at that moment.
                holder.store.setOnClickListener(view -> {
                    selectedStore.itemStoreSelected(holder.mItem);
                });
            } else {
                if (!holder.mItem.isCheckStore()){
                    holder.stock.setVisibility(View.GONE);
                    holder.noStock.setVisibility(View.VISIBLE);
                } else {
                    holder.stock.setVisibility(View.GONE);
                    holder.noStock.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Implemented by the caller to receive an in-stock store that was tapped.
     */
    public interface ItemStoreSelected{
        void itemStoreSelected(StoreInformation store);
    }

    @Override
    public int getItemCount() {
        return store.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ConstraintLayout store;
        TextView name;
        TextView stock;
        TextView noStock;

        public final View mView;
        public StoreInformation mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            stock = (TextView) view.findViewById(R.id.stock);
            noStock = (TextView) view.findViewById(R.id.noStock);

            // This row layout is the view that receives clicks, and only for in-stock stores.
            store = (ConstraintLayout) view.findViewById(R.id.store);
        }
    }
}
