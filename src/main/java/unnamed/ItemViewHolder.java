/*
 * RecyclerView row holder that finds its image, text and button children once, when the holder is
 * built, and keeps them in fields so binding code can set them without repeated lookups. presenter
 * is the only mutable field; it stays null until a caller assigns the row's CategoryTree.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final Button actionButton;
    public final ImageView imageView;
    public CategoryTree presenter;
    public final View rootView;
    public final TextView titleView;

    public ItemViewHolder(View v) {
        super(v);
        this.rootView = v;
        this.imageView = (ImageView) v.findViewById(R.id.image);
        this.titleView = (TextView) v.findViewById(R.id.text);
        this.actionButton = (Button) v.findViewById(R.id.button);
    }

    @Override
    public final String toString() {
        // Builds the text through TextJoiner from the holder's default string and a single quote.
        return TextJoiner.appendAndBuild(new StringBuilder(), super.toString(), "'");
    }
}
