package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

/**
 * Caches the views of one store row in a RecyclerView, so the adapter can bind the name, address,
 * distance, schedule list, pickup and schedule layouts, SLA text and both buttons without looking
 * them up again.
 */
public final class StoreViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shadows the inherited ViewHolder.itemView field and holds the same root view that is passed
     * to super.
     */
    public final View itemView;

    public final TextView nameText;

    public final TextView addressText;

    public final TextView distanceText;

    public final ConstraintLayout storesPickupLayout;

    public final RecyclerView scheduleList;

    public final ConstraintLayout schedulesLayout;

    public final Button showMapButton;

    public final Button selectStoreButton;

    public final TextView scheduleTitle;

    public final TextView slaText;

    /**
     * Each lookup runs once per holder. A field is null when the inflated layout has no view with
     * that id, since findViewById returns null in that case.
     */
    public StoreViewHolder(final View itemView) {
        super(itemView);
        this.itemView = itemView;
        nameText = itemView.findViewById(R.id.txtName);
        addressText = itemView.findViewById(R.id.txtAddress);
        distanceText = itemView.findViewById(R.id.txtDistance);
        storesPickupLayout = itemView.findViewById(R.id.clStoresPickup);
        scheduleList = itemView.findViewById(R.id.rvSchedule);
        schedulesLayout = itemView.findViewById(R.id.clSchedules);
        showMapButton = itemView.findViewById(R.id.btnShowMap);
        selectStoreButton = itemView.findViewById(R.id.btnSelectStore);
        scheduleTitle = itemView.findViewById(R.id.txt_title_schedule);
        slaText = itemView.findViewById(R.id.txt_Sla);
    }
}
