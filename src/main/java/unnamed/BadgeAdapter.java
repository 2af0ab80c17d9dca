/*
 * Binds a list of strings to badge rows in a RecyclerView, each drawn as white text over a
 * background colour chosen by name. onCreateViewHolder inflates item_badge and stores the badge
 * container and its text view in the holder. onBindViewHolder fills those views using colorFor.
 * The static colorByName table is shared by every adapter instance.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class BadgeAdapter extends RecyclerView.Adapter {
    public final Boolean useHighlight;
    public final List<String> items;
    public final Context context;
    public static final HashMap<String, Integer> colorByName;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Assumes the holder came from onCreateViewHolder; a holder of any other type fails this
        // cast.
        BadgeViewHolder holder = (BadgeViewHolder) viewHolder;
        holder.text = (String) this.items.get(position);
        if (this.useHighlight) {
            holder.label.setText((CharSequence) holder.text);
            holder.label.setTypeface(Typeface.DEFAULT);
            holder.label.setTextColor(this.context.getResources().getColor(R.color.white, null));
            holder.background.setBackgroundColor(this.colorFor(holder.text));
            return;
        }
        holder.label.setText((CharSequence) holder.text);
        holder.label.setTypeface(Typeface.DEFAULT);
        holder.label.setTextColor(this.context.getResources().getColor(R.color.white, null));
        holder.background.setBackgroundColor(this.colorFor(holder.text));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {

        View view = (View) EmptyChecker.inflate(group, R.layout.item_badge, group, false);
        BadgeViewHolder holder = new BadgeViewHolder(view);
        // The views are looked up once per holder here, so binding does not call findViewById
        // again.
        holder.background = (ConstraintLayout) view.findViewById(R.id.badge);
        holder.label = (TextView) view.findViewById(R.id.badgeText);
        return holder;
    }

    static {
        // Keys are stored trimmed and upper-case because colorFor normalises names the same way
        // before the lookup.
        colorByName = new HashMap<>();
        colorByName.put("HYUNJIN", Color.parseColor((String) "#2A4C7A"));
    }

    public BadgeAdapter(ArrayList<String> arrayList, Context context, Boolean useHighlight) {
        this.items = arrayList;
        this.context = context;
        this.useHighlight = useHighlight;
    }

    /**
     * Trims the name and upper-cases it with Locale.ROOT, so the lookup ignores case whatever the
     * device locale is. For example, " hyunjin " becomes "HYUNJIN" and gets its mapped colour. A
     * null or unmapped name falls back to the black colour resource.
     */
    public final int colorFor(String name) {
        Integer color;
        if (name == null) {
            color = null;
        } else {
            String key = name.trim().toUpperCase(Locale.ROOT);
            color = (Integer) colorByName.get(key);
        }
        if (color != null) {
            return color;
        }
        return this.context.getResources().getColor(R.color.black);
    }
}
