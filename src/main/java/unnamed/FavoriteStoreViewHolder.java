/*
 * RecyclerView row holder for a favorite store that looks up the icon and four text views once, in
 * the constructor, so an adapter can bind name, state, location and distance without repeating
 * findViewById on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

public final class FavoriteStoreViewHolder extends RecyclerView.ViewHolder {
    public final ImageView favIcon;
    public final TextView stateText;
    public final TextView locationText;
    public final TextView nameText;
    public final TextView distanceText;
    public final View itemView;


    public FavoriteStoreViewHolder(View itemView) {

        super(itemView);
        this.itemView=itemView;


        // Each lookup yields null if the inflated layout lacks that id, and the field then stays
        // null for the holder's lifetime.
        this.favIcon = itemView.findViewById(R.id.imgStorefav);
        this.stateText = itemView.findViewById(R.id.txtState);
        this.locationText = itemView.findViewById(R.id.txtLocation);
        this.nameText = itemView.findViewById(R.id.txtName);
        this.distanceText = itemView.findViewById(R.id.txtDistance);
    }
}
