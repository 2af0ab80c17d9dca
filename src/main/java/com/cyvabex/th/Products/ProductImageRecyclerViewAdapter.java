/*
 * Binds each Image in a shared list to a zoomable image view, loading its URL through Glide with
 * fit-center scaling and a cross-fade. The list is held by reference, so the owner changes its
 * contents and then calls notifyDataSetChanged. When isCenterCrop is false, tapping an image
 * reports its position through AdapterInterface.onSelection.
 */
package com.cyvabex.th.Products;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.jsibbold.zoomage.ZoomageView;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Image;

import java.util.List;

public class ProductImageRecyclerViewAdapter extends RecyclerView.Adapter<ProductImageRecyclerViewAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in, stored without a copy. getItemCount reads its
     * current size.
     */
    private final List<Image> mValues;
    Context context;
    // Implementacion de interfaz para seccion.
    AdapterInterface selectionInterface;
    Boolean isCenterCrop = false;


    public ProductImageRecyclerViewAdapter(List<Image> items, Context context, AdapterInterface selectionInterface, Boolean isCenterCrop) {
        mValues = items;
        this.context = context;
        this.selectionInterface = selectionInterface;
        this.isCenterCrop = isCenterCrop;
    }

    @Override
    public ProductImageRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_product_image_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        try {
            // Sin la bandera la imagen tambien responde al toque.
            if (isCenterCrop) {
                Glide.with(context).load(holder.mItem.getImageUrl()).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.productImage);
            } else {
                Glide.with(context).load(holder.mItem.getImageUrl()).fitCenter()
                        .transition(DrawableTransitionOptions.withCrossFade()).into(holder.productImage);
                // The position is read with getBindingAdapterPosition at tap time rather than bind
                // time, so it stays correct after items shift. It can be RecyclerView.NO_POSITION
                // (-1) if the holder is no longer bound.
                holder.productImage.setOnClickListener(view -> selectionInterface.onSelection(holder.getBindingAdapterPosition()));
            }
        } catch (Exception e) {
            // Exceptions thrown while starting the Glide load are only logged under the tag
            // ERRORIMAGEN.
            Log.d("ERRORIMAGEN", e.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ZoomageView productImage;
        public Image mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            // The ivProduct view in fragment_product_image_slider must be a ZoomageView, or this
            // cast throws ClassCastException.
            productImage = (ZoomageView) mView.findViewById(R.id.ivProduct);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public interface AdapterInterface {
        void onSelection(Integer position);
    }
}
