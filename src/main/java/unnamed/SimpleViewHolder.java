/*
 * RecyclerView holder storing its row view; its itemView field hides the inherited field of the
 * same name.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;

    public SimpleViewHolder(View view) {
        super(view);
        this.itemView = view;
    }
}
