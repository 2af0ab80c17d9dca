/*
 * Binds addresses to rows that show the receiver name, street line, neighborhood, postal code with
 * state, and reference. Tapping a row publishes its address to the shared
 * AddressesFragmentViewModel. The list is held by reference, so the owner changes it in place and
 * then notifies the adapter. Each ViewHolder exposes its bound Address and its inner swipeable
 * layout so that swipe handling code can read and move them.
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
import com.cyvabex.th.Services.API.Models.User.Address;

import java.util.List;

import org.apache.commons.lang3.text.WordUtils;

public class AddressesRecyclerViewAdapter extends RecyclerView.Adapter<AddressesRecyclerViewAdapter.ViewHolder> {

    /**
     * Shared with the owning fragment, which clears and refills this same list.
     */
    private final List<Address> mValues;
    private final AddressesFragmentViewModel viewModel;
    Context context;


    public AddressesRecyclerViewAdapter(List<Address> items, AddressesFragmentViewModel viewModel, Context context) {
        mValues = items;
        this.viewModel = viewModel;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_address, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        //Validar cada uno de los items
        if (holder.mItem != null) {
            String address = null;

            // The street line is built from street, number and complement. For example, street
            // "Main", number "12" and complement "Apt 3" give "Main 12, Apt 3". An empty or
            // null complement gives "Main 12".
            if (holder.mItem.getComplement() != null) {
                holder.text1.setText(holder.mItem.getReceiverName());

                if (holder.mItem.getComplement() != null && !holder.mItem.getComplement().isEmpty()) {
                    address = holder.mItem.getStreet() + " " + holder.mItem.getNumber() + ", " + holder.mItem.getComplement();

                } else {
                    address = holder.mItem.getStreet() + " " + holder.mItem.getNumber();

                }
            } else {
                holder.text1.setText(holder.mItem.getReceiverName());
                address = holder.mItem.getStreet() + " " + holder.mItem.getNumber();
            }
            holder.text2.setText(address);
        }

        holder.text3.setText(holder.mItem.getNeighborhood());

        // The state is lowercased and then the first letter of each word is capitalized. For
        // example, postal code "01000" and state "NEW YORK" become "01000 New York".
        String state = holder.mItem.getState().toLowerCase();
        holder.text4.setText(holder.mItem.getPostalCode() + " " + WordUtils.capitalize(state));

        holder.text5.setText(holder.mItem.getReference());

        // The listener reads holder.mItem when clicked, so a recycled holder reports the address
        // it is currently bound to.
        holder.mView.setOnClickListener(view -> {
            viewModel.selectAddress(holder.mItem);
        });

    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        /**
         * Set on every bind; swipe handling reads its id to choose the address to delete.
         */
        public Address mItem;
        TextView text1, text2, text3, text4, text5;
        /**
         * The part of the row that swipe drawing translates, leaving the rest of the row in place.
         */
        LinearLayout swipeableContent;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            text1 = view.findViewById(R.id.text1);
            text2 = view.findViewById(R.id.text2);
            text3 = view.findViewById(R.id.text3);
            text4 = view.findViewById(R.id.text4);
            text5 = view.findViewById(R.id.text5);
            swipeableContent = itemView.findViewById(R.id.swipeable_content);
        }

        @Override
        public String toString() {
            return super.toString();
        }
    }
}
