/*
 * RecyclerView row holder that caches the R.id.text title view and an item listener that callers
 * can assign.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public ItemListener callback;
    public final View itemView;
    public final TextView titleView;

    public TextViewHolder(View view) {
        super(view);
        this.itemView = view;
        this.titleView = (TextView) view.findViewById(R.id.text);
    }

    /**
     * Debug text adds the title's current text in single quotes.
     */
    public final String toString() {
        return super.toString() + " '" + this.titleView.getText() + "'";
    }
}
