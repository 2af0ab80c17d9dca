/*
 * RecyclerView row holder that caches the row's R.id.text TextView and an item listener that
 * callers can assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    public ItemListener callback;
    public final View itemView;
    public final TextView label;

    public LabelViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.label = (TextView) view.findViewById(R.id.text);
    }

    /**
     * Debug text adds the label's current text in single quotes.
     */
    public final String toString() {
        return super.toString() + " '" + this.label.getText() + "'";
    }
}
