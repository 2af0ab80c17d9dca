/*
 * Binds a list of CategoryTree items into cards of two layouts, a regular card and a full-size
 * card, chosen per position from the public order field. Each card loads the category's first
 * image with Glide, shows its name and sends taps to the AdapterInterface listener. The list is
 * kept by reference, so whoever owns it must change it and notify the adapter.
 */
package com.cyvabex.th.Main.ui.comprar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class ComprarHeaderCategoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<CategoryTree> mValues;
    AdapterInterface selectionListener ;
    Context context;
    /**
     * View type values; onCreateViewHolder and onBindViewHolder switch on the literals 0 and 1, so
     * these must keep those values.
     */
    public static final Integer SINGLE = 0;
    public static final Integer FULLSIZE = 1;
    /**
     * Chooses the layout pattern in getItemViewType; it starts at 2, and values other than 1 to 4
     * behave like 2.
     */
    public int  order = 2;

    public ComprarHeaderCategoryRecyclerViewAdapter(List<CategoryTree> items, Context context, AdapterInterface selectionListener  ) {
        mValues = items;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    /**
     * order 1 makes positions 0, 3, 6... full size; order 2 makes everything full size with two
     * items or fewer, else positions 2, 5, 8..., so 5 items give single, single, full, single,
     * single; 3 is all full size and 4 all single.
     */
    @Override
    public int getItemViewType(int position) {
        switch (order){
            case 1:
                return position % 3 == 0 ? FULLSIZE : SINGLE;
            case 2:
                if (mValues.size() <=2){
                    return FULLSIZE;
                }else{
                    return position % 3 == 2 ? FULLSIZE : SINGLE;
                }
            case 3:
                return FULLSIZE;
            case 4:
                return SINGLE;
            default:
                if (mValues.size() <=2){
                    return FULLSIZE;
                }else{
                    return position % 3 == 2 ? FULLSIZE : SINGLE;
                }
        }
    }

    /**
     * Parses the text as a double and formats it with grouping and two decimals, e.g. "1234.5"
     * gives "1,234.50" where the default locale uses these separators; non-numeric text throws
     * NumberFormatException.
     */
    public static String currencyFormat(String amount) {
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(Double.parseDouble(amount));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1, including SINGLE, gets the regular layout.
        switch (viewType){
            default:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_category_header_style_1, parent, false);
                return new ViewHolder(view);
            case 1:
                View fullSizeView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.fragment_category_header_style_2, parent, false);
                return new ViewHolderFullSize(fullSizeView);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own type, so each cast below matches the layout created for it.
        final int viewType = holder.getItemViewType();
        switch (viewType){
            case 0:
                final ViewHolder viewHolder = (ViewHolder) holder;
                viewHolder.mItem = mValues.get(position);
                // A category without an image makes the load throw, and clearing then stops a
                // recycled view from keeping the previous category's image.
                try {
                    Glide.with(context)
                            .load(viewHolder.mItem.getImages().get(0).getFileUrl())
                            .centerCrop()
                            .placeholder(R.color.white)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(viewHolder.image);
                } catch(Exception e){
                    Glide.with(context).clear(viewHolder.image);
                }
                viewHolder.description.setText(viewHolder.mItem.getName());
                // Each word is capitalized after lowering, e.g. "ROPA NUEVA" becomes "Ropa Nueva",
                // and one specific word is then forced back to uppercase.
                viewHolder.button.setText(WordUtils.capitalize(viewHolder.mItem.getName().toLowerCase()).replace("Guess","GUESS"));
                // The listener reads the holder's mItem, which is reassigned on every bind, so a
                // tap always reports the category currently shown.
                viewHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.onSelection(viewHolder.mItem);
                    }
                });
                break;
            case 1:
                final ViewHolderFullSize fullSizeHolder = (ViewHolderFullSize) holder;
                fullSizeHolder.mItem = mValues.get(position);
                fullSizeHolder.description.setText(fullSizeHolder.mItem.getName());
                try {
                    Glide.with(context)
                            .load(fullSizeHolder.mItem.getImages().get(0).getFileUrl())
                            .centerCrop()
                            .placeholder(R.color.white)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(fullSizeHolder.image);
                } catch(Exception e){
                    Glide.with(context).clear(fullSizeHolder.image);
                }
                // StringUtils.capitalize raises only the first character, so "ROPA NUEVA" becomes
                // "Ropa nueva" here, unlike the regular cards.
                fullSizeHolder.button.setText( StringUtils.capitalize(fullSizeHolder.mItem.getName().toLowerCase()));
                fullSizeHolder.mView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectionListener.onSelection(fullSizeHolder.mItem);
                    }
                });
                break;
        }

    }

    /**
     * Callback to the owner of the list; both card types report taps only through onSelection.
     */
    public interface AdapterInterface{
        void onSelection(CategoryTree item );
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Both layouts must provide views with the ids image, text and button, which each holder looks
     * up once when it is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final Button button;
        public final TextView description;
        ImageView image;
        public CategoryTree mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = (ImageView) view.findViewById(R.id.image);
            description = (TextView) view.findViewById(R.id.text);
            button = (Button) view.findViewById(R.id.button);
        }
        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }

    public class ViewHolderFullSize extends RecyclerView.ViewHolder {
        public final View mView;
        public final Button button;
        public final TextView description;
        ImageView image;
        public CategoryTree mItem;


        public ViewHolderFullSize(View view) {
            super(view);
            mView = view;
            image = (ImageView) view.findViewById(R.id.image);
            description = (TextView) view.findViewById(R.id.text);
            button = (Button) view.findViewById(R.id.button);
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
}
