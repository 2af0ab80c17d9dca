/*
 * Lists pickup options, where each Sla entry is shown from its PickupStoreInfo in the normal flow
 * or from its LogisticsInfoStock otherwise. Normal-flow rows show a capitalized store name, the
 * street and the straight-line distance from the given location. The other rows show name,
 * address, the first delivery option's SLA and its cost. Tapping a row toggles its selected flag
 * and redraws. The selected row expands with a select button that hands the store to ItemSelected,
 * plus a map button for normal-flow rows.
 */
package com.cyvabex.th.Bag.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.O3.response.LogisticsInfoStock;
import com.cyvabex.th.Services.API.Models.Orders.PickupStoreInfo;
import com.cyvabex.th.Services.API.Models.Orders.Sla;
import com.cyvabex.th.Services.API.Models.User.Address;

import java.text.DecimalFormat;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;

public class PickupStoresAdapter extends RecyclerView.Adapter<PickupStoresAdapter.ViewHolder> {

    Context context;
    ItemSelected listener;
    List<Sla> list;
    LatLng location;
    private int lastCheckedPosition = -1;
    /**
     * Formats distances with at most two decimals and no trailing zeros.
     */
    DecimalFormat df2 = new DecimalFormat("#.##");

    public PickupStoresAdapter(Context context, List<Sla> list, LatLng location, ItemSelected selected) {
        this.context = context;
        listener = selected;
        this.list = list;
        this.location = location;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_pickup_store, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (list.get(position).isNormalFlow()) {
            // In the normal flow this name is only a first value. The distance text set further
            // down replaces it in the same bind.
            holder.distance.setText((list.get(position).getPickupStoreInfo().getFriendlyName()));
            holder.txtAddress.setText((list.get(position).getPickupStoreInfo().getAddress().getStreet()));
        }




        // The schedule list starts hidden on each bind and gets a new adapter every time. No
        // branch below makes it visible again.
        holder.rvSchedule.setVisibility(View.GONE);
        holder.txtTitleSchedule.setVisibility(View.GONE);

        holder.rvSchedule.setLayoutManager(new LinearLayoutManager(context));
        holder.rvSchedule.setAdapter(new ScheludeAdapter(context));

        if (list.get(position).isNormalFlow()) {
            // The store name is lower-cased, each word is capitalized, and then one fixed word is
            // put back in upper case, so STORE CENTRO becomes Store Centro.
            String title = StringUtils.capitalize(list.get(position).getPickupStoreInfo().getFriendlyName().toLowerCase());
            String titleSplit = WordUtils.capitalizeFully(title);
            holder.txtName.setText(titleSplit.replace("Guess", "GUESS"));
            holder.txtSla.setVisibility(View.GONE);
        } else {
            // Non-normal rows read name and address straight from LogisticsInfoStock and show the
            // SLA line.
            holder.txtAddress.setText((list.get(position).getLogisticsInfoStock().getAddress()));
            holder.txtName.setText((list.get(position).getLogisticsInfoStock().getName()));
            holder.txtSla.setVisibility(View.VISIBLE);

            if (list != null && list.size() > 0 && list.get(position) != null && list.get(position).getLogisticsInfoStock() != null
                    && list.get(position).getLogisticsInfoStock().getDeliveryOptions() != null
                    && !list.get(position).getLogisticsInfoStock().getDeliveryOptions().isEmpty()) {
                // Only the first delivery option's SLA text is shown. With no options, the field
                // keeps whatever it held before.
                holder.txtSla.setText((list.get(position).getLogisticsInfoStock().getDeliveryOptions().get(0).getSla()));
            }
        }



        holder.mView.setOnClickListener(view -> {
            // Tapping the selected row deselects it. Tapping another row clears all flags first,
            // so only one row stays selected.
            if (list.get(position).isSelected()) {
                list.get(position).setSelected(false);
            } else {
                // The clearing loop uses List.forEach, so it runs only on API 24 and above. On
                // older versions, other rows keep their flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    list.forEach(sla -> sla.setSelected(false));
                }
                list.get(position).setSelected(true);
            }
            notifyDataSetChanged();
        });

        // Selection drives the expanded look: the schedule block, the stroked background, the bold
        // name and the select button.
        if (list.get(position).isSelected()) {
            holder.clSchedule.setVisibility(View.VISIBLE);
            holder.clStoresPickup.setBackground(context.getResources().getDrawable(R.drawable.button_white_with_stroke_without_padding, null));
            holder.txtName.setTypeface(null, Typeface.BOLD);
            holder.btnSelectStore.setVisibility(View.VISIBLE);
            // Non-normal rows hide the schedule list even when expanded.
            if (!list.get(position).isNormalFlow()) {
                holder.rvSchedule.setVisibility(View.GONE);
                holder.txtTitleSchedule.setVisibility(View.GONE);
            }
        } else {
            holder.clSchedule.setVisibility(View.GONE);
            holder.clStoresPickup.setBackground(context.getResources().getDrawable(R.drawable.item_ck_darkmode_wb, null));
            holder.txtName.setTypeface(null, Typeface.NORMAL);
            holder.btnSelectStore.setVisibility(View.GONE);
        }

        holder.btnSelectStore.setOnClickListener(view -> {
            // Each flow hands its own store model to a different callback.
            if (list.get(position).isNormalFlow()) {
                listener.selectStore(position, list.get(position).getPickupStoreInfo());
            } else {
                listener.selectStoreO3(position, list.get(position).getLogisticsInfoStock());
            }
        });
        if (list.get(position).isNormalFlow()) {
            holder.btnShowInMap.setVisibility(View.VISIBLE);
        } else {
            holder.btnShowInMap.setVisibility(View.GONE);
        }
        // The map callback needs the store's address, which only normal-flow rows have, so the
        // check repeats the button's visibility rule.
        holder.btnShowInMap.setOnClickListener(view -> {
            if (list.get(position).isNormalFlow()) {
                listener.showInMap(position, list.get(position).getPickupStoreInfo().getAddress(), list.get(position).getPickupStoreInfo().getFriendlyName());
            }
        });

        if (list.get(position).isNormalFlow()) {
            // The provider strings only label the Location objects. distanceTo needs the objects
            // but not a real location fix.
            Location locationA = new Location("punto A");
            locationA.setLatitude(location.latitude);
            locationA.setLongitude(location.longitude);

            Location locationB = new Location("punto B");
            // Coordinates are stored longitude first: index 1 is latitude and index 0 is
            // longitude.
            locationB.setLatitude(list.get(position).getPickupStoreInfo().getAddress().getGeoCoordinates().get(1));
            locationB.setLongitude(list.get(position).getPickupStoreInfo().getAddress().getGeoCoordinates().get(0));
            // distanceTo returns meters, so 2345.6 m becomes 2.3456 and shows as 2.35 km.
            float distanceKm = locationA.distanceTo(locationB) / 1000;
            holder.distance.setText(df2.format(distanceKm) + " km");
        } else {
            // Cost is read from the first delivery option. Zero shows as Gratis, and any other
            // value shows as its plain number.
            if (list.get(position).getLogisticsInfoStock() != null && !list.get(position).getLogisticsInfoStock().getDeliveryOptions().isEmpty() &&
                    list.get(position).getLogisticsInfoStock().getDeliveryOptions().get(0) != null) {
                if (list.get(position).getLogisticsInfoStock().getDeliveryOptions().get(0).getCost() == 0) {
                    holder.distance.setText("Gratis");
                } else {
                    holder.distance.setText(String.valueOf(list.get(position).getLogisticsInfoStock().getDeliveryOptions().get(0).getCost()));
                }
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Callbacks for row actions. This adapter calls showInMap, selectStore and selectStoreO3.
     */
    public interface ItemSelected {
        void itemSelec(int pos, Address address);

        void showInMap(int pos, Address address, String name);

        void selectStore(int pos, PickupStoreInfo storeInfo);

        void selectStoreO3(int pos, LogisticsInfoStock model);
    }

    /**
     * Caches the row's views, including the nested schedule list and the two action buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        TextView txtName;
        TextView txtAddress;
        TextView distance;
        ConstraintLayout clStoresPickup;
        RecyclerView rvSchedule;
        ConstraintLayout clSchedule;
        Button btnShowInMap;
        Button btnSelectStore;
        TextView txtTitleSchedule;
        TextView txtSla;
        LinearLayout swipeableContent;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txtName = view.findViewById(R.id.txtName);
            txtAddress = view.findViewById(R.id.txtAddress);
            distance = view.findViewById(R.id.txtDistance);
            clStoresPickup = view.findViewById(R.id.clStoresPickup);
            rvSchedule = view.findViewById(R.id.rvSchedule);
            clSchedule = view.findViewById(R.id.clSchedules);
            btnShowInMap = view.findViewById(R.id.btnShowMap);
            btnSelectStore = view.findViewById(R.id.btnSelectStore);
            txtTitleSchedule = view.findViewById(R.id.txt_title_schedule);
            txtSla = view.findViewById(R.id.txt_Sla);
        }

        @NonNull
        @Override
        public String toString() {
            return super.toString();
        }
    }
}
