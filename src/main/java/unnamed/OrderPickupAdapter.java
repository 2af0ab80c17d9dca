/*
 * Backs one of two RecyclerView lists, picked by the mode fixed at construction. In mode 0 each
 * row shows an order item's name, reference, price and image. In mode 1 each row shows a pickup
 * store or a shipping option with its selection state, distance or cost. The same loosely typed
 * fields hold different things in each mode, so every method switches on mode before casting them.
 * Taps become OrderItemClickListener or StoreItemClickListener objects that carry this adapter,
 * the position and an action code.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.location.Location;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.gs.R;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public final class OrderPickupAdapter extends RecyclerView.Adapter {
    // 0 lists order detail items, 1 lists pickup stores
    public final int mode;
    /**
     * Mode 1 stores a "#.##" DecimalFormat here for distances. Mode 0 reads this field as a
     * Boolean that decides whether the action view is shown.
     */
    public Serializable priceFormat;
    public Object storeList;
    /**
     * Mode 1 keeps the StoreSelectionListener here, while mode 0 reads this field as the List of
     * ItemData rows.
     */
    public Object dataSource;
    /**
     * Mode 1 keeps the user's LatLng here, while mode 0 reads this field as the NumberFormat for
     * prices.
     */
    public Object userLocation;
    public Context context;

    /**
     * This constructor sets only the mode. dataSource, userLocation, priceFormat and context must
     * be assigned before rows are bound, because binding casts them.
     */
    public OrderPickupAdapter() {
        this.mode = 0;
    }

    public OrderPickupAdapter(Context context, ArrayList arrayList, LatLng latLng, StoreSelectionListener listener) {
        this.mode = 1;
        // Shows at most two decimals, so 3.456 prints as 3.46.
        this.priceFormat = new DecimalFormat("#.##");
        this.context = context;
        this.dataSource = listener;
        this.storeList = arrayList;
        this.userLocation = latLng;
    }

    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                // Mode 0 counts item rows and mode 1 counts store entries.
                return ((List) this.dataSource).size();
            default:
                ArrayList arrayList = (ArrayList) this.storeList;
                return arrayList.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.mode) {
            case 0:
                OrderDetailViewHolder orderDetailViewHolder = (OrderDetailViewHolder) viewHolder;
                List list = (List) this.dataSource;
                // Every occurrence of one fixed word in the name is rewritten in capitals.
                orderDetailViewHolder.nameView.setText(((ItemData) list.get(i)).getName().replace("Guess", "GUESS"));
                orderDetailViewHolder.refView.setText("REF. " + ((ItemData) list.get(i)).getReference());
                // The price is divided by 100 before formatting, so 12990 is formatted as 129.9.
                orderDetailViewHolder.priceView.setText(((NumberFormat) this.userLocation).format(((ItemData) list.get(i)).getPrice().doubleValue() / 100.0));
                Context context2 = this.context;
                CommonUtils.applyTextColor(context2, R.color.textLabelColor, orderDetailViewHolder.priceView);
                // Any failure while building or loading the image request is printed and does not
                // stop the rest of the binding.
                try {
                    String str = ((ItemData) list.get(i)).getImageUrl();
                    // A URL containing "-55-55" has it swapped for "-230-300". Other URLs load
                    // unchanged.
                    if (((ItemData) list.get(i)).getImageUrl().contains("-55-55")) {
                        str = ((ItemData) list.get(i)).getImageUrl().replace("-55-55", "-230-300");
                    }
                    ((ImageRequestBuilder) com.bumptech.glide.a.b(context2).b(context2).r(str).c()).transition(CappedSet.create()).into(orderDetailViewHolder.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Action code 0 means a row tap and 1 means the action view.
                orderDetailViewHolder.itemLayout.setOnClickListener(new OrderItemClickListener(this, i, 0));
                if (((Boolean) this.priceFormat).booleanValue()) {
                    orderDetailViewHolder.actionView.setOnClickListener(new OrderItemClickListener(this, i, 1));
                    return;
                } else {
                    orderDetailViewHolder.actionView.setVisibility(View.GONE);
                    return;
                }
            default:
                StoreViewHolder storeViewHolder = (StoreViewHolder) viewHolder;
                LatLng latLng = (LatLng) this.userLocation;
                Context context3 = this.context;
                ArrayList arrayList = (ArrayList) this.storeList;
                // For pickup stores, distanceText first gets the store name. The distance written
                // below replaces it.
                if (((StoreEntry) arrayList.get(i)).isPickupStore()) {
                    storeViewHolder.distanceText.setText(((StoreEntry) arrayList.get(i)).getStore().getName());
                    storeViewHolder.addressText.setText(((StoreEntry) arrayList.get(i)).getStore().getAddress().getFullAddress());
                }
                RecyclerView recyclerView = storeViewHolder.scheduleList;
                TextView textView = storeViewHolder.distanceText;
                View view = storeViewHolder.showMapButton;
                View view2 = storeViewHolder.storesPickupLayout;
                TextView textView2 = storeViewHolder.slaText;
                View view3 = storeViewHolder.scheduleTitle;
                View view4 = storeViewHolder.selectStoreButton;
                TextView textView3 = storeViewHolder.nameText;
                // The schedule list and its title start hidden, and nothing in this method shows
                // them again. A new ScheduleAdapter is attached on every bind.
                recyclerView.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                recyclerView.setLayoutManager(new LinearLayoutManager(context3));
                recyclerView.setAdapter(new ScheduleAdapter());
                if (((StoreEntry) arrayList.get(i)).isPickupStore()) {
                    // The store name is lower-cased, normalized and capitalized, and then the
                    // fixed word is put back in capitals.
                    textView3.setText(StringCase.capitalize(StringNormalizer.normalize(((StoreEntry) arrayList.get(i)).getStore().getName().toLowerCase())).replace("Guess", "GUESS"));
                    textView2.setVisibility(View.GONE);
                } else {
                    // Shipping options show their description and name. slaText appears only when
                    // there is at least one rate, and it shows the first rate's delivery time.
                    storeViewHolder.addressText.setText(((StoreEntry) arrayList.get(i)).getShippingOption().description);
                    textView3.setText(((StoreEntry) arrayList.get(i)).getShippingOption().name);
                    textView2.setVisibility(View.GONE);
                    if (((StoreEntry) arrayList.get(i)).getShippingOption().rates != null && !((StoreEntry) arrayList.get(i)).getShippingOption().rates.isEmpty()) {
                        textView2.setText(((StoreEntry) arrayList.get(i)).getShippingOption().rates.get(0).deliveryTime);
                        textView2.setVisibility(View.VISIBLE);
                    }
                }
                // Action codes are 0 for the container, 1 for the select button and 2 for the map
                // button.
                storeViewHolder.container.setOnClickListener(new StoreItemClickListener(this, i, 0));
                boolean selected = ((StoreEntry) arrayList.get(i)).isSelected();
                View selectedMark = storeViewHolder.selectedIndicator;
                // Selected rows get the stroked background, a bold name and a visible select
                // button. Unselected rows undo each of these, which matters because holders are
                // reused for other positions.
                if (selected) {
                    selectedMark.setVisibility(View.VISIBLE);
                    view2.setBackground(context3.getResources().getDrawable(R.drawable.button_white_with_stroke_without_padding, null));
                    textView3.setTypeface(null, Typeface.BOLD);
                    view4.setVisibility(View.VISIBLE);
                    if (!((StoreEntry) arrayList.get(i)).isPickupStore()) {
                        recyclerView.setVisibility(View.GONE);
                        view3.setVisibility(View.GONE);
                    }
                } else {
                    selectedMark.setVisibility(View.GONE);
                    view2.setBackground(context3.getResources().getDrawable(R.drawable.item_ck_darkmode_wb, null));
                    textView3.setTypeface(null, Typeface.NORMAL);
                    view4.setVisibility(View.GONE);
                }
                view4.setOnClickListener(new StoreItemClickListener(this, i, 1));
                // Only pickup stores show the map button.
                if (((StoreEntry) arrayList.get(i)).isPickupStore()) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                view.setOnClickListener(new StoreItemClickListener(this, i, 2));
                if (((StoreEntry) arrayList.get(i)).isPickupStore()) {
                    Location location = new Location("punto A");
                    location.setLatitude(latLng.latitude);
                    location.setLongitude(latLng.longitude);
                    Location location2 = new Location("punto B");
                    // Coordinates are read as longitude at index 0 and latitude at index 1.
                    location2.setLatitude(((Double) ((StoreEntry) arrayList.get(i)).getStore().getAddress().getCoordinates().get(1)).doubleValue());
                    location2.setLongitude(((Double) ((StoreEntry) arrayList.get(i)).getStore().getAddress().getCoordinates().get(0)).doubleValue());
                    // distanceTo returns metres, and dividing by 1000 gives km. For example,
                    // 2345.6 m prints as "2.35 km".
                    double distance = location.distanceTo(location2) / 1000.0F;
                    textView.setText(((DecimalFormat) this.priceFormat).format(distance) + " km");
                } else if (!(((StoreEntry) arrayList.get(i)).getShippingOption() == null || ((StoreEntry) arrayList.get(i)).getShippingOption().rates == null || ((StoreEntry) arrayList.get(i)).getShippingOption().rates.isEmpty() || ((StoreEntry) arrayList.get(i)).getShippingOption().rates.size() <= 0)) {
                    if (((StoreEntry) arrayList.get(i)).getShippingOption().rates.get(0).cost == 0) {
                        textView.setText(R.string.gratis);
                    } else {
                        textView.setText(String.valueOf(((StoreEntry) arrayList.get(i)).getShippingOption().rates.get(0).cost));
                    }
                }
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The view type is ignored; only the mode chooses the layout.
        switch (this.mode) {
            case 0:
                view = EmptyChecker.inflate(viewGroup, R.layout.item_order_detail, viewGroup, false);
                return new OrderDetailViewHolder(view);
            default:
                view = EmptyChecker.inflate(viewGroup, R.layout.item_pickup_store, viewGroup, false);
                return new StoreViewHolder(view);
        }
    }
}
