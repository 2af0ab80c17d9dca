/*
 * Shows Item objects as tappable size rows in fragment_size and passes the tapped Item to the
 * ItemSizeSelectedGS callback. Before display, the label prefixes "Talla:" and "TALLA:" are
 * stripped from each name. The bind step also sets the click listener on sizeLL, 16-pixel side
 * padding and a 14sp text size. The list is held by reference, and getItemCount reads its current
 * size.
 */
package com.cyvabex.th.Products.findStore;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.util.ArrayList;

public class SizesProductRecyclerViewAdapterGS extends RecyclerView.Adapter<SizesProductRecyclerViewAdapterGS.ViewHolder> {

    /**
     * Shared with the caller, so additions or removals show only once the RecyclerView is
     * notified.
     */
    ArrayList<Item> mSizes;
    ItemSizeSelectedGS selectedSizeGS;
    Context context;

    public SizesProductRecyclerViewAdapterGS(Context context, ArrayList<Item> mSizes, ItemSizeSelectedGS selectedSizeGS){
        this.context = context;
        this.mSizes = mSizes;
        this.selectedSizeGS = selectedSizeGS;
    }

    @Override
    public SizesProductRecyclerViewAdapterGS.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                         int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_size, parent, false);
        return new SizesProductRecyclerViewAdapterGS.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SizesProductRecyclerViewAdapterGS.ViewHolder holder, int position) {
        holder.mItem = mSizes.get(position);
        // Only these two exact spellings are removed, and every occurrence, not just a leading
        // one; any following space stays. For example, "Talla: M" displays as " M", while "talla:
        // M" is shown unchanged.
        holder.size.setText(holder.mItem.getName().replace("Talla:","").replace("TALLA:",""));

        // mItem is read when the tap happens, so the callback always receives the item most
        // recently bound to this holder.
        holder.body.setOnClickListener(view -> {
            selectedSizeGS.itemSizeSelectedGS(holder.mItem);
        });

        holder.size.setPadding(16, 0,16, 0);
        holder.size.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

    }

    /**
     * Implemented by the caller to receive the Item of the tapped row.
     */
    public interface ItemSizeSelectedGS {
        void itemSizeSelectedGS(Item size);
    }

    @Override
    public int getItemCount() {
        return mSizes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView size;
        LinearLayout body;

        public final View mView;
        public Item mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            size = (TextView) view.findViewById(R.id.txt_Talla);
            body = (LinearLayout) view.findViewById(R.id.sizeLL);
        }
    }
}
