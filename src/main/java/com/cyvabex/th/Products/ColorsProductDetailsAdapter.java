/*
 * Lists product-detail color options from a list of Value items in rows built from
 * item_color_watchs, and passes the tapped row's index to ColorInterface. Binding attaches only
 * the item and a click listener. No view in the row is filled from the item, so the layout's
 * defaults stay visible.
 */
package com.cyvabex.th.Products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Value;

import java.util.List;

public class ColorsProductDetailsAdapter extends RecyclerView.Adapter<ColorsProductDetailsAdapter.ViewHolder> {

    List<Value> productColorsList;
    Context context;
    ColorInterface colorInterface;

    public ColorsProductDetailsAdapter(List<Value> productColors, Context context, ColorInterface colorInterface) {
        this.productColorsList = productColors;
        this.context = context;
        this.colorInterface = colorInterface;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_watchs, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.color = productColorsList.get(position);

        // The position is captured when the row is bound, so a row moved without being bound again
        // reports its old index.
        holder.mView.setOnClickListener(v -> {
            colorInterface.onColorSelection(position);
        });
    }

    @Override
    public int getItemCount() {
        return productColorsList.size();
    }

    /**
     * Looks up the swatch card, container and image once per inflated row, so binding needs no
     * further findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public CardView cvColor;
        public LinearLayout llcolor;
        public ImageView ivColor;
        public Value color;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            cvColor = (CardView)mView.findViewById(R.id.cvColor);
            llcolor = view.findViewById(R.id.llColor);
            ivColor = (ImageView) view.findViewById(R.id.ivColor);

        }
    }

    /**
     * A separate type from ColorsAdapter.ColorInterface with the same method, so one listener
     * class must implement both to serve both adapters.
     */
    public interface ColorInterface{
        void onColorSelection(Integer position);
    }

}
