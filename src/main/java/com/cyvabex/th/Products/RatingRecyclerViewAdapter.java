/*
 * Renders a list of Review objects as fragment_review rows, each showing the reviewer name,
 * message, date and a five-star score. onCreateViewHolder inflates a row and ViewHolder looks up
 * its child views once; onBindViewHolder then fills a holder every time a row is shown or reused.
 * The adapter keeps the very list passed to its constructor, so its owner changes rows by editing
 * that list and calling a notify method. A tap on a row hands that row's Review to the
 * AdapterInterface listener.
 */
package com.cyvabex.th.Products;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Review;

import java.util.List;

public class RatingRecyclerViewAdapter extends RecyclerView.Adapter<RatingRecyclerViewAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount and onBindViewHolder, so edits made by the owner appear only
     * after a notify call.
     */
    private final List<Review> mValues;
    /**
     * Used only to load the star drawables during binding.
     */
    Context context;
    /**
     * Called with the tapped Review; onClick calls it without a null check, so it must be set
     * before rows can be tapped.
     */
    AdapterInterface selectionListener;


    public RatingRecyclerViewAdapter(List<Review> items, Context contextReceived, AdapterInterface listener) {
        mValues = items;
        context = contextReceived;
        selectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Holders are reused, so mItem is reassigned on every bind; the click listener reads it at
        // tap time and reports the Review bound last.
        holder.mItem = mValues.get(position);

        holder.name.setText(holder.mItem.getUserName());
        holder.description.setText(holder.mItem.getMessage());
        // Appending an empty string turns whatever getDate returns into text; a null date shows as
        // the word null.
        holder.date.setText(holder.mItem.getDate()+"");

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               selectionListener.onSelection(holder.mItem);
            }
        });

        // Maps the score to lit stars by rounding up: 1 or less lights one, 2 lights two, 3 three,
        // 4 four, anything above 4 all five. For example, a score of 3 lights stars one to three
        // and dims four and five, while 0 or a negative score still lights one.
        Integer score = holder.mItem.getScore();
        // Each branch sets all five images because a reused holder still shows the previous row's
        // stars.
        if(score<=1){
            holder.huella1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella4.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella5.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(score<=2){
            holder.huella1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella4.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella5.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(score<=3){
            holder.huella1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella4.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
            holder.huella5.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else if(score<=4){
            holder.huella1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella4.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella5.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_inactive, null));
        }
        else{
            holder.huella1.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella2.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella3.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella4.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
            holder.huella5.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_star_active, null));
        }

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Implemented by the screen hosting the list to learn which Review was tapped.
     */
    public interface AdapterInterface {

        public void onSelection(Review review);
    }

    /**
     * Caches the row's child views so binding does not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;

        ImageView huella1;
        ImageView huella2;
        ImageView huella3;
        ImageView huella4;
        ImageView huella5;
        TextView name;
        TextView description;
        TextView date;

        /**
         * Null until the first onBindViewHolder call on this holder.
         */
        public Review mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            huella1 = (ImageView) view.findViewById(R.id.huella_uno_bottom);
            huella2 = (ImageView) view.findViewById(R.id.huella_dos_bottom);
            huella3 = (ImageView) view.findViewById(R.id.huella_tres_bottom);
            huella4 = (ImageView) view.findViewById(R.id.huella_cuatro_bottom);
            huella5 = (ImageView) view.findViewById(R.id.huella_cinco_bottom);
            name = (TextView) view.findViewById(R.id.name);
            description = (TextView) view.findViewById(R.id.description);
            date = (TextView) view.findViewById(R.id.date);

        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }
    }
}
