/*
 * Shows each Product2's badge as one RecyclerView row. onCreateViewHolder inflates item_badge and
 * stores the badge container and text view in a BadgeViewHolder. onBindViewHolder then fills those
 * views from the product at the row's position.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.ArrayList;

public final class BadgeAdapter2 extends RecyclerView.Adapter {
    public final ArrayList<Product2> badges;

    public BadgeAdapter2(ArrayList<Product2> arrayList) {
        this.badges = arrayList;
    }

    @Override
    public final int getItemCount() {
        return this.badges.size();
    }

    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    @Override
    public final int getItemViewType(int i) {
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        BadgeViewHolder badgeViewHolder = (BadgeViewHolder) viewHolder;
        ArrayList<Product2> arrayList = this.badges;
        badgeViewHolder.product = (Product2) arrayList.get(i);
        // An exception from a missing badge, or from a color string that Color.parseColor rejects,
        // is swallowed. Whatever was set before the failure stays on the row.
        try {
            // A null or empty badge text hides the whole row with visibility 8 (View.GONE). The
            // background color is still applied below.
            if (badgeViewHolder.product.getBadge().getText() == null || badgeViewHolder.product.getBadge().getText().isEmpty()) {
                badgeViewHolder.itemView.setVisibility(8);
            } else {
                badgeViewHolder.itemView.setVisibility(View.VISIBLE);
                badgeViewHolder.badgeText.setText(badgeViewHolder.product.getBadge().getText());
            }
            badgeViewHolder.badgeLayout.setBackgroundColor(Color.parseColor(badgeViewHolder.product.getBadge().getColor()));
        } catch (Exception unused) {
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = EmptyChecker.inflate(viewGroup, R.layout.item_badge, viewGroup, false);
        BadgeViewHolder badgeViewHolder = new BadgeViewHolder(view);
        badgeViewHolder.badgeLayout = (ConstraintLayout) view.findViewById(R.id.badge);
        badgeViewHolder.badgeText = (TextView) view.findViewById(R.id.badgeText);
        return badgeViewHolder;
    }
}
