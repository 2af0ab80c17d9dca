/*
 * Shows state catalogue entries (ResponseCatalogoEstados.Estado) as item_locationl rows and passes
 * the tapped entry to the ItemStateSelected callback. onBindViewHolder writes the entry's name
 * into the TextView with id size and attaches the click listener to the ConstraintLayout body. The
 * list is held by reference, and getItemCount returns its current size.
 */
package com.cyvabex.th.Products.findStore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;

import java.util.ArrayList;

public class StatesRecyclerViewAdapter extends RecyclerView.Adapter<StatesRecyclerViewAdapter.ViewHolder> {

    /**
     * Not copied, so the caller's list and this adapter must be changed together and the
     * RecyclerView notified.
     */
    ArrayList<ResponseCatalogoEstados.Estado> state;
    ItemStateSelected selectedState;
    Context context;

    public StatesRecyclerViewAdapter(Context context, ArrayList<ResponseCatalogoEstados.Estado> state, ItemStateSelected selectedState){
        this.context = context;
        this.state = state;
        this.selectedState = selectedState;
    }

    @Override
    public StatesRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_locationl, parent, false);
        return new StatesRecyclerViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StatesRecyclerViewAdapter.ViewHolder holder, int position) {
        holder.mItem = state.get(position);
        holder.size.setText(holder.mItem.getName());

        // The listener reads holder.mItem at tap time, so a recycled row reports the entry it was
        // last bound to.
        holder.body.setOnClickListener(view -> {
            selectedState.itemStateSelected(holder.mItem);
        });

    }

    /**
     * Implemented by the caller to receive the tapped state entry.
     */
    public interface ItemStateSelected {
        void itemStateSelected(ResponseCatalogoEstados.Estado state);
    }

    @Override
    public int getItemCount() {
        return state.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView size;
        ConstraintLayout body;

        public final View mView;
        /**
         * Set on every bind and read by the click listener; it is null until the first bind.
         */
        ResponseCatalogoEstados.Estado mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            body = (ConstraintLayout) view.findViewById(R.id.body);
            size = (TextView) view.findViewById(R.id.size);
        }
    }
}
