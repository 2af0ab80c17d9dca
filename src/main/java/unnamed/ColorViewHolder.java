/*
 * Looks up the child views of one color swatch row once, so binding code can reach them without
 * repeated findViewById calls. The listener field is not set here; whoever binds the row assigns
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public ColorPicker.ColorItem listener;
    public final View view;
    public final CardView selectBorder;
    public final LinearLayout colorLayout;
    public final ImageView ivColor;

    public ColorViewHolder(View view) {
        super(view);
        this.view = view;
        CardView colorContainer = (CardView) view.findViewById(R.id.cvColor);
        this.selectBorder = (CardView) view.findViewById(R.id.cvColorsSelect);
        this.colorLayout = (LinearLayout) view.findViewById(R.id.llColor);
        this.ivColor = (ImageView) view.findViewById(R.id.ivColor);
    }
}
