/*
 * Renders the line items of one order as RecyclerView rows, each with name, reference, a
 * dollar-formatted price and a product image loaded by Glide. onBindViewHolder reads every value
 * straight from the shared list by position. Taps go to the ItemSelected callback: a tap on the
 * row passes the Item, and a tap on the opinion label passes its position. Whether the opinion
 * label is active is decided once for the whole adapter by isReviewable.
 */
package com.cyvabex.th.Main.ui.perfil.orders.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.ViewHolder> {

    Context context;
    List<Item> list;
    ItemSelected listener;
    Boolean isReviewable;
    /**
     * Formats amounts as in the en-US locale, with a dollar sign, comma grouping and two decimals.
     */
    NumberFormat format = NumberFormat.getCurrencyInstance(new Locale("en", "US"));

    /**
     * isReviewable is unboxed on every bind, so it must not be null.
     */
    public OrderDetailAdapter(Context context, List<Item> list, ItemSelected listener, Boolean isReviewable) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.isReviewable = isReviewable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Replaces each occurrence of one mixed-case word in the product name with its upper-case
        // spelling; a null name would throw here.
        holder.txtName.setText(list.get(position).getName().replace("Guess", "GUESS"));
        holder.txtRef.setText("REF. " + list.get(position).getItemID());
        // The price is held in hundredths, so 12990 becomes 129.9 and is shown as $129.90.
        holder.txtPrice.setText(format.format(list.get(position).getPrice().doubleValue() / 100.0));
        holder.txtPrice.setTextColor(context.getResources().getColor(R.color.textLabelColor));

        // Any failure in this block, including a null image URL reaching contains(), is only
        // printed, so the row still binds its click handlers.
        try {
            String url = list.get(position).getImageUrl();
            // Swap the thumbnail size for a larger rendition
            if (list.get(position).getImageUrl().contains("-55-55")) {
                url = list.get(position).getImageUrl().replace("-55-55", "-230-300");
            }
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.imgDetail);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.itemSelec(list.get(position));
            }
        });

        // Every row of one adapter takes the same branch, since isReviewable is set only in the
        // constructor, so a hidden label never needs to be made visible again on a recycled
        // holder.
        if (isReviewable) {
            holder.txtOpinion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.reviewSelec(position);
                }
            });
        } else {
            holder.txtOpinion.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtName;
        TextView txtRef;
        TextView txtPrice;
        TextView txtOpinion;
        ImageView imgDetail;
        TextView txtDesc;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = view.findViewById(R.id.txtName);
            txtRef = view.findViewById(R.id.txtRef);
            txtPrice = view.findViewById(R.id.txtPrice);
            txtOpinion = view.findViewById(R.id.txtOpinion);
            imgDetail = view.findViewById(R.id.imgDetail);
            txtDesc = view.findViewById(R.id.txtDesc);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }

    /**
     * Implemented by the screen that hosts the list: itemSelec receives the tapped Item, and
     * reviewSelec receives the adapter position of the row whose opinion label was tapped.
     */
    public interface ItemSelected {
        void itemSelec(Item item);
        void reviewSelec(int position);
    }
}
