/*
 * Lists delivery addresses in a RecyclerView and lets the user pick one. Each row shows the
 * address receiver, a street line that starts with the signed-in user's name, the state, and the
 * user's email and phone taken from GeneralManager. Tapping a row stores its position in
 * lastCheckedPosition, redraws every row so only that row keeps the stroked background, and then
 * reports the position and address through ItemSelected.
 */
package com.cyvabex.th.Bag.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Main.ui.perfil.AddressesFragmentViewModel;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.User.Address;

import java.util.List;

public class AddressesDeliveryAdapter extends RecyclerView.Adapter<AddressesDeliveryAdapter.ViewHolder> {

    private final List<Address> mValues;
    private final AddressesFragmentViewModel viewModel;
    ItemSelected listener;
    Context context;
    /**
     * Position of the highlighted row. It starts at 0, so the first address is highlighted before
     * any tap if its getSetAddresses flag is true.
     */
    private int lastCheckedPosition = 0;

    public AddressesDeliveryAdapter(List<Address> items, AddressesFragmentViewModel viewModel, Context context, ItemSelected selected) {
        mValues = items;
        this.viewModel = viewModel;
        this.context = context;
        listener = selected;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_delivery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        // A row is highlighted only when its address flag is set and it is the last checked
        // position. Every other case falls back to the plain background color, which also clears a
        // stroke left on a recycled view.
        if (mValues.get(position).getSetAddresses()) {
            if (position == lastCheckedPosition) {
                holder.swipeableContent
                        .setBackground(context.getResources().getDrawable(R.drawable.button_white_with_stroke_without_anchor, null));
            } else {
                holder.swipeableContent.setBackgroundColor(context.getResources().getColor(R.color.backgroundColor, null));
            }

        } else {
            holder.swipeableContent.setBackgroundColor(context.getResources().getColor(R.color.backgroundColor, null));
        }
        holder.txtNameAddress.setText((holder.mItem.getReceiverName()));
        // The name comes from the current user, not from the address, so every row shows the same
        // person before its own street, number and neighborhood.
        holder.txtNameAndStreet.setText((GeneralManager.getInstance().getUser().getFirstName() + " " + GeneralManager.getInstance().getUser().getLastName() + ", " + holder.mItem.getStreet() + " " + holder.mItem.getNumber() + ", " + holder.mItem.getNeighborhood()));
        // Appending an empty string turns the state value into text for setText.
        holder.txtCityAndState.setText((holder.mItem.getState() + ""));
        holder.txtEmail.setText((GeneralManager.getInstance().getUser().getEmail()));
        holder.txtPhone.setText((GeneralManager.getInstance().getUser().getHomePhone()));

        // The lambda keeps the position it was bound with. notifyDataSetChanged rebinds all rows,
        // so the old highlight is cleared before the listener runs.
        holder.mView.setOnClickListener(v -> {
            lastCheckedPosition = position;
            notifyDataSetChanged();
            listener.itemSelec(position, holder.mItem);
        });
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    /**
     * Only stores the value. Rows show it after the next bind, so callers need to notify the
     * adapter themselves.
     */
    public void setLastCheckedPosition(int position) {
        this.lastCheckedPosition = position;
    }

    /**
     * Callback for a tapped row, given its position and address.
     */
    public interface ItemSelected {
        void itemSelec(int pos, Address address);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtNameAddress;
        TextView txtNameAndStreet;
        TextView txtCityAndState;
        TextView txtEmail;
        TextView txtPhone;
        public Address mItem;
        LinearLayout swipeableContent;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtNameAddress = view.findViewById(R.id.txtNameAddress);
            txtNameAndStreet = view.findViewById(R.id.txtNameAndStreet);
            txtCityAndState = view.findViewById(R.id.txtCityAndState);
            txtEmail = view.findViewById(R.id.txtEmail);
            txtPhone = view.findViewById(R.id.txtPhone);
            swipeableContent = itemView.findViewById(R.id.swipeable_content);
        }

        @Override
        @NonNull
        public String toString() {
            return super.toString();
        }
    }
}
