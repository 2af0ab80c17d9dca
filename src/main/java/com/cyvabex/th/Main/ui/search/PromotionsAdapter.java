/*
 * Binds promotions to badge views in a RecyclerView. The badge text is chosen in order: the
 * general badge text, then a percent discount, then a nominal discount in dollars. If none
 * applies, the row is hidden. The background is the promotion's colour with its alpha inserted
 * after the '#'. Exceptions while choosing the text or the colour are caught, so one malformed
 * item does not stop binding.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;

import java.util.List;

public class PromotionsAdapter extends RecyclerView.Adapter<PromotionsAdapter.ViewHolder> {


    private List<Badge.Promotion> mList;
    Context mContext;


    public PromotionsAdapter(List<Badge.Promotion> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge, parent, false);
        ViewHolder hold = new ViewHolder(view);
        return hold;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.mItem = mList.get(position);
        try {
            if (holder.mItem.getGeneralValues() != null && !TextUtils.isEmpty(holder.mItem.getGeneralValues().getBadge())) {
                holder.badgeText.setText(holder.mItem.getGeneralValues().getBadge());
            } else if (holder.mItem.getPercentualDiscountValue() != null && holder.mItem.getPercentualDiscountValue()  > 0){
                // intValue truncates, so a discount of 15.7 shows as "15%".
                holder.badgeText.setText(holder.mItem.getPercentualDiscountValue().intValue() + "%" );
            } else if (holder.mItem.getNominalDiscountValue() != null && holder.mItem.getNominalDiscountValue()  > 0){
                holder.badgeText.setText("$"+holder.mItem.getNominalDiscountValue().intValue());
            }else{
                // A hidden row still counts toward getItemCount.
                holder.itemView.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            try {
                if (holder.mItem.getPercentualDiscountValue() != null && holder.mItem.getPercentualDiscountValue()  > 0){
                    holder.badgeText.setText(holder.mItem.getPercentualDiscountValue().intValue() + "%" );
                } else if (holder.mItem.getNominalDiscountValue() != null && holder.mItem.getNominalDiscountValue()  > 0){
                    holder.badgeText.setText("$"+holder.mItem.getNominalDiscountValue().intValue());
                }else{
                    holder.itemView.setVisibility(View.GONE);
                }
            } catch (Exception ex2) {
                // If the fallback also throws, binding stops before the colour step, leaving the
                // default background.
                return;
            }
        }
        try {
            // For colour "#FF0000" and alpha "80" this gives "#80FF0000", which Color.parseColor
            // reads as alpha, red, green, blue.
            String color = holder.mItem.getBadge().getColor().replace("#", "#" + holder.mItem.getBadge().getAlpha());
            holder.badge.setBackgroundColor(Color.parseColor(color));
        } catch (Exception ex) {
            // Missing or malformed badge color: keep the default background
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they are not tied to the item's content.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder

    {
        Badge.Promotion mItem;
        ConstraintLayout badge;
        TextView badgeText;

        public ViewHolder(View itemView) {
            super(itemView);
            badge = itemView.findViewById(R.id.badge);
            badgeText = itemView.findViewById(R.id.badgeText);

        }

    }
}
