package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.Filter;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} for the options of one filter group in FilterFragment: a checkbox,
 * the option name and, for colors, a swatch or an image. Checking or unchecking an option is
 * reported to an {@link AdapterInterface}, which also tells which options are selected.
 */
public class FilterRecyclerViewAdapter extends RecyclerView.Adapter<FilterRecyclerViewAdapter.ViewHolder> {

    private final List<Filter> mValues;
    Context context;

    public interface AdapterInterface {
        void onCheckedFilter(Filter filter, boolean isChecked);

        boolean isFilterSelected(Filter filter);
    }

    AdapterInterface selectionListener;

    /**
     * Keeps the caller's list by reference. Later changes to it show only after a notify call.
     */
    public FilterRecyclerViewAdapter(List<Filter> items, Context context, AdapterInterface listener) {
        mValues = items;
        this.context = context;
        selectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.fragment_recycler_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);

        holder.mContentView.setText(holder.mItem.getName().replace("Guess", "GUESS"));
        // The old listener is dropped first, so setting the bound state reports nothing.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(selectionListener.isFilterSelected(holder.mItem));

        // Names are matched before the value. Tornasol and Multicolor show an image, and
        // Café oscuro gets a fixed color on the icon, not the swatch.
        if (holder.mItem.getName().equalsIgnoreCase("Tornasol") || holder.mItem.getName().equalsIgnoreCase("Multicolor")) {
            holder.ivColor.setVisibility(View.VISIBLE);
            holder.cvColor.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(R.drawable.multicolor3)
                    .centerCrop()
                    .into(holder.ivColor);
        } else if (holder.mItem.getName().equalsIgnoreCase("Transparente")) {
            holder.cvColor.setCardBackgroundColor(context.getResources().getColor(R.color.transparent, null));
            holder.cvColor.setVisibility(View.VISIBLE);
            holder.ivColor.setVisibility(View.GONE);
        } else if (holder.mItem.getName().contains("Negro/Amarillo")) {
            holder.cvColor.setCardBackgroundColor(context.getResources().getColor(R.color.black, null));
            holder.cvColor.setVisibility(View.VISIBLE);
            holder.ivColor.setVisibility(View.GONE);
        } else if (holder.mItem.getName().equalsIgnoreCase("Café oscuro")) {
            Glide.with(context).clear(holder.ivColor);
            holder.ivColor.setBackgroundColor(Color.parseColor("#663919"));
            holder.ivColor.setVisibility(View.VISIBLE);
            holder.cvColor.setVisibility(View.INVISIBLE);
        } else if (holder.mItem.getValue().startsWith("#")) {
            // Hex values are upper-cased and the letter O becomes zero, so "#ff00oo" parses as
            // "#FF0000". Only #RRGGBB and #AARRGGBB are parsed; anything else is transparent.
            int parsedColor;
            try {
                String normalized = holder.mItem.getValue().toUpperCase().replace("O", "0");
                if (normalized.length() == 7 || normalized.length() == 9) {
                    parsedColor = Color.parseColor(normalized);
                } else {
                    parsedColor = 0;
                }
            } catch (Exception e) {
                parsedColor = 0;
            }
            holder.cvColor.setCardBackgroundColor(parsedColor);
            holder.cvColor.setVisibility(View.VISIBLE);
            holder.ivColor.setVisibility(View.GONE);
        } else if (holder.mItem.getValue().contains("https")) {
            // Any value containing "https" is loaded as an image.
            holder.ivColor.setVisibility(View.VISIBLE);
            holder.cvColor.setVisibility(View.INVISIBLE);
            Glide.with(context)
                    .load(holder.mItem.getValue())
                    .centerCrop()
                    .into(holder.ivColor);
        } else {
            // Other values hide both the icon and the swatch.
            holder.cvColor.setVisibility(View.INVISIBLE);
            holder.ivColor.setVisibility(View.GONE);
        }

        // A tap anywhere on the row toggles the checkbox, which reports the change.
        holder.mView.setOnClickListener(view -> holder.checkBox.setChecked(!holder.checkBox.isChecked()));
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) ->
                selectionListener.onCheckedFilter(holder.mItem, isChecked));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final CheckBox checkBox;
        public final CardView cvColor;
        public final ImageView ivColor;
        public final TextView mContentView;
        public Filter mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            checkBox = (CheckBox) view.findViewById(R.id.checkbox);
            cvColor = (CardView) view.findViewById(R.id.cvColor);
            ivColor = (ImageView) view.findViewById(R.id.ivColor);
            mContentView = (TextView) view.findViewById(R.id.text);
        }

        @Override
        public String toString() {
            return super.toString() + " '" + mContentView.getText() + "'";
        }
    }
}
