/*
 * Shows a list of coupons, each with title, description and validity dates, and lets the user copy
 * an active coupon's code. onBindViewHolder keeps the bound CuponesRuleta on its holder, and the
 * copy handler reads its values from that holder when tapped. The copy button appears only for
 * coupons whose status is true.
 */
package com.cyvabex.th.Main.ui.perfil.ruleta;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.RuletaCupones.CuponesRuleta;

import java.util.List;

public class CuponesViewAdapter extends RecyclerView.Adapter<CuponesViewAdapter.ViewHolder> {

    private final List<CuponesRuleta> mValues;
    Context context;
    AdapterInterface selectionListener;

    public CuponesViewAdapter(List<CuponesRuleta> items, Context context, AdapterInterface listener) {
        mValues = items;
        this.context = context;
        this.selectionListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coupon, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.description.setText(holder.mItem.description);
        holder.title.setText(holder.mItem.title_coupon);
        holder.since.setText("Vigencia desde: "+ holder.mItem.valid_since);
        holder.until.setText("Vigencia hasta: "+ holder.mItem.valid_until);
        // Both branches set visibility because holders are recycled; without the else branch, a
        // row reused for an expired coupon would keep a visible button.
        if(holder.mItem.getStatus()) {
            holder.copy.setVisibility(View.VISIBLE);
        } else {
            holder.copy.setVisibility(View.GONE);
        }

        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts getCupon() on the system clipboard with the coupon title as the clip label,
                // then confirms with a short toast. An exception anywhere in these steps is
                // swallowed, and no toast appears.
                try {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(holder.mItem.title_coupon, holder.mItem.getCupon());
                    clipboard.setPrimaryClip(clip);
                    Toast toast = Toast.makeText(context, holder.mItem.getCupon() + "  se ha copiado al portapales." , Toast.LENGTH_SHORT);
                    toast.show();
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView description;
        public final TextView title;
        public final TextView since;
        public final TextView until;
        public final ImageButton copy;
        /**
         * The coupon currently bound; the copy handler reads it at tap time rather than capturing
         * the values at bind time.
         */
        public CuponesRuleta mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            description = view.findViewById(R.id.description);
            title = view.findViewById(R.id.title);
            since = view.findViewById(R.id.since);
            until = view.findViewById(R.id.until);
            copy = view.findViewById(R.id.copy);
        }

        @Override
        public String toString() {
            return super.toString() + "'" ;
        }
    }

    /**
     * Callback type passed in by the host fragment and stored as selectionListener.
     */
    public interface AdapterInterface {
        void onSelection(CuponesRuleta item);
    }
}
