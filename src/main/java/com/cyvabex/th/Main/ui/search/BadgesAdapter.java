/*
 * Shows each Badge in an item_badge row with its text and background colour. Every position gets
 * its own view type. Rows whose text is null or empty are hidden. Any exception while binding,
 * such as a null badge or an unparsable colour, is caught and only logged.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;

import java.util.List;

public class BadgesAdapter extends RecyclerView.Adapter<BadgesAdapter.ViewHolder> {

    private List<Badge> mList;
    Context mContext;

    public BadgesAdapter(List<Badge> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @Override
    public BadgesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_badge, parent, false);
        return new BadgesAdapter.ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // The item id is simply the position.
        return position;
    }

    @Override
    public void onBindViewHolder(BadgesAdapter.ViewHolder holder, final int position) {
        holder.mItem = mList.get(position);

        try {

            // A row hidden here still goes on to have its colour parsed and applied below.
            if (holder.mItem.getBadge().getText() == null || holder.mItem.getBadge().getText().isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.badgeText.setText(holder.mItem.getBadge().getText());
            }
            String color = holder.mItem.getBadge().getColor();
            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws on
            // anything else, including null. In that case the catch leaves the background as it
            // was.
            holder.badge.setBackgroundColor(Color.parseColor(color));
        } catch (Exception e) {
            Log.d("COLOR", "FAILED");
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        Badge mItem;
        ConstraintLayout badge;
        TextView badgeText;

        public ViewHolder(View view) {
            super(view);

            badge = view.findViewById(R.id.badge);
            badgeText = view.findViewById(R.id.badgeText);

        }

    }
}
