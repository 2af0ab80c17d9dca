/*
 * Shows one row per saved card, with its payment system name and card number, in the
 * fragment_address row layout. It reads the list it was given at construction, which
 * PaymentMethodsFragment clears and refills before calling notifyDataSetChanged.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Orders.CardInfo;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link CardInfo}.
 */
public class PaymentMethodsRecyclerViewAdapter extends RecyclerView.Adapter<PaymentMethodsRecyclerViewAdapter.ViewHolder> {

    /**
     * PaymentMethodsFragment passes its own list here, so getItemCount always reads that list's
     * current size.
     */
    private final List<CardInfo> mValues;

    Context context;

    public PaymentMethodsRecyclerViewAdapter(List<CardInfo> items, Context mContext) {
        mValues = items;
        context = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // Only text1 and text2 are filled, with the payment system name and the card number as the
        // model returns them.
        holder.text1.setText(holder.mItem.getPaymentSystemName());
        holder.text2.setText(holder.mItem.getCardNumber());
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        LinearLayout swipeableContent;
        TextView text1;
        TextView text2;
        TextView text3;
        TextView text4;
        TextView text5;
        public CardInfo mItem;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            text1 =  view.findViewById(R.id.text1);
            text2 =  view.findViewById(R.id.text2);
            text3 =  view.findViewById(R.id.text3);
            text4 =  view.findViewById(R.id.text4);
            text5 = view.findViewById(R.id.text5);
            // itemView is the same view passed to the constructor, so this lookup uses the same
            // row as the others.
            swipeableContent = (LinearLayout) itemView.findViewById(R.id.swipeable_content);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
