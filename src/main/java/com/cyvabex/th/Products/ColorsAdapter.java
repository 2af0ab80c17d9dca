/*
 * Shows color swatches in a RecyclerView and reports taps back through ColorInterface. Each row
 * draws its ResponseColors.Color value in one of three ways: a hex code becomes a solid
 * background, a value containing "http" is loaded as an image, and an empty value named Multicolor
 * uses a bundled image. A selection card is shown when the item's isSelect flag is true. The
 * adapter never changes that flag itself, so the card only changes when the list's flags change
 * and the rows are bound again.
 */
package com.cyvabex.th.Products;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseColors;

import java.util.List;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ViewHolder> {

    List<ResponseColors.Color> productColorsList;
    Context context;
    ColorInterface colorInterface;
    /**
     * Chooses the row layout: true inflates item_color_watchs_pdp and false inflates
     * item_color_watchs. The three-argument constructor leaves it false.
     */
    boolean isPDPDValue  = false;

    public ColorsAdapter(List<ResponseColors.Color> productColors, Context context, ColorInterface colorInterface) {
        this.productColorsList = productColors;
        this.context = context;
        this.colorInterface = colorInterface;
        isPDPDValue = false;
    }

    public ColorsAdapter(List<ResponseColors.Color> productColors, Context context, ColorInterface colorInterface, boolean isPDPDvalue) {
        this.productColorsList = productColors;
        this.context = context;
        this.colorInterface = colorInterface;
        this.isPDPDValue = isPDPDvalue;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(isPDPDValue){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_color_watchs_pdp, parent, false);
            return new ViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_color_watchs, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Keeps the row's current item on the holder so the checks below read the right value
        // after recycling.
        holder.color = productColorsList.get(position);

        // Recycled holders may still carry an image or background from an earlier row
        Glide.with(context).clear(holder.ivColor);
        holder.llcolor.setBackgroundColor(Color.TRANSPARENT);

        // The color value is either a hex code, an image URL, or empty for multicolor
        if(holder.color.getValue().startsWith("#")){
            try{
                // A malformed code such as "#12" makes parseColor throw. The exception is only
                // printed, and the swatch stays transparent from the reset above.
                holder.llcolor.setBackgroundColor(Color.parseColor(holder.color.getValue()));
            }catch (Exception e){ e.printStackTrace(); }

        }else if(holder.color.getValue().contains("http")){
            Glide.with(context).load(holder.color.getValue()).centerCrop().into(holder.ivColor);
        }else{
            // Any other value, for example an empty one whose name is not Multicolor, leaves the
            // row blank because the image and background were cleared above.
            if(holder.color.getValue().isEmpty() && holder.color.getName().equalsIgnoreCase("Multicolor")){
                Glide.with(context).load(R.drawable.multicolor3).centerCrop().into(holder.ivColor);
            }
        }

        if(holder.color.getIsSelect()){
            holder.cvColorSelected.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE rather than GONE keeps the card's space in the layout.
            holder.cvColorSelected.setVisibility(View.INVISIBLE);
        }
        // The index is captured at bind time, so the listener receives the position this row had
        // when it was last bound.
        holder.mView.setOnClickListener(v -> {
            colorInterface.onColorSelection(position);
        });
    }

    /**
     * Acts like a tap on row pos by calling the listener directly. A null list or an index at or
     * past the end is ignored, and no flag in the list is changed here.
     */
    public void selectItem(int pos){
        if(productColorsList != null && productColorsList.size() > pos ){
            colorInterface.onColorSelection(pos);
        }
    }

    @Override
    public int getItemCount() {
        return productColorsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public CardView cvColor;
        public CardView cvColorSelected;
        public LinearLayout llcolor;
        public ImageView ivColor;
        public ResponseColors.Color color;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            cvColor = (CardView)mView.findViewById(R.id.cvColor);
            cvColorSelected = (CardView)mView.findViewById(R.id.cvColorsSelect);
            llcolor = view.findViewById(R.id.llColor);
            ivColor = (ImageView) view.findViewById(R.id.ivColor);

        }
    }

    /**
     * Receives the index of a tapped row, or of one passed to selectItem.
     */
    public interface ColorInterface {
        void onColorSelection(Integer position);
    }

}
