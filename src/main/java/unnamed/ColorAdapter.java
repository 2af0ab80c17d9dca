/*
 * RecyclerView adapter that shows a row of color swatches from a list of ColorItem objects. For
 * each item the bind step picks how to draw the swatch from its value and name: a plain color, an
 * image loaded with Glide, a gradient or a bundled drawable. It also shows a selection card when
 * the item is marked selected. A tap on a row goes through ClickDispatcher, which carries the
 * bound position, and onItemClick forwards only positions inside the list to the listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;

    public final List items;

    public final ItemClickListener listener;

    /**
     * Chooses between the product-detail row layout and the default row layout in
     * onCreateViewHolder.
     */
    public final boolean pdpLayout;

    public ColorAdapter(ArrayList arrayList, Context context, ItemClickListener itemClickListener) {
        this(arrayList, context, itemClickListener, false);
    }

    public ColorAdapter(ArrayList arrayList, Context context, ItemClickListener itemClickListener, boolean z) {
        this.items = arrayList;
        this.context = context;
        this.listener = itemClickListener;
        this.pdpLayout = z;
    }

    /**
     * Ignores the click when the list is null or i is at or past its end; for a list of 3 items, i
     * = 3 is dropped and i = 2 reaches the listener.
     */
    public final void onItemClick(int i) {
        List list = this.items;
        if (list == null || list.size() <= i) {
            return;
        }
        this.listener.onItemSelected(i);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        ColorViewHolder2 colorViewHolder2 = (ColorViewHolder2) holder;
        colorViewHolder2.callback = (ColorItem) this.items.get(n);
        final ImageView colorImage = colorViewHolder2.colorImage;
        // Five-stop left-to-right gradient that is used only for the "Tornasol" branch below.
        final GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor(""), Color.parseColor("")});
        // Values that start with "#" are treated as color codes, values containing "http" as image
        // URLs, and any other value falls through to the name-based cases.
        if (!colorViewHolder2.callback.getValue().startsWith("#")) {
            if (!colorViewHolder2.callback.getValue().contains("http")) {
                if (colorViewHolder2.callback.type.equals("url") && colorViewHolder2.callback.getValue().contains("https") && colorViewHolder2.callback.getName().equalsIgnoreCase("Tornasol")) {
                    gradientDrawable.setCornerRadius(12);
                    // Because && binds tighter than ||, a name of "Floral" matches whatever the
                    // value is, while "Multicolor" matches only when the value is empty.
                    colorImage.setBackground(gradientDrawable);
                } else if (colorViewHolder2.callback.getValue().isEmpty() && colorViewHolder2.callback.getName().equalsIgnoreCase("Multicolor") || colorViewHolder2.callback.getName().equalsIgnoreCase("Floral")) {
                    ((ImageRequestBuilder) com.bumptech.glide.a.d(this.context).q(R.drawable.multicolor3).c()).L(colorImage);
                }
            } else {
                String string = colorViewHolder2.callback.getValue();
                ((ImageRequestBuilder) com.bumptech.glide.a.d(this.context).r(string).c()).L(colorImage);
            }
        } else {
            // Color.parseColor throws IllegalArgumentException for a malformed code such as "#12",
            // so the error is caught and the row still gets its selection state and click handler.
            try {
                android.view.View v = colorViewHolder2.colorContainer;
                String string = colorViewHolder2.callback.getValue();
                v.setBackgroundColor(Color.parseColor(string));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        View selectCard = colorViewHolder2.selectCard;
        ColorItem colorItem = colorViewHolder2.callback;
        Boolean z = colorItem.selected;
        // A null selection flag is replaced with false and written back to the item, so later
        // binds and click handling see a non-null value.
        if (z == null) {
            z = Boolean.FALSE;

            colorItem.selected = z;
        }

        // INVISIBLE rather than GONE keeps the card's space, so selected and unselected rows keep
        // the same size.
        selectCard.setVisibility(z.booleanValue() ? View.VISIBLE : View.INVISIBLE);
        // The listener captures the position n at bind time, which is the index later checked by
        // onItemClick.
        colorViewHolder2.rootView.setOnClickListener(new ClickDispatcher(n, 2, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ColorViewHolder2(LayoutInflater.from(viewGroup.getContext()).inflate(pdpLayout ? R.layout.item_color_watchs_pdp : R.layout.item_color_watchs, viewGroup, false));
    }
}
