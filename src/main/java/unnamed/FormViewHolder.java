/*
 * Holds the views of one form row in a RecyclerView. The constructor looks up the text, the two
 * autocomplete inputs and the checkbox once. It then shows or hides the second input according to
 * the adapter's flag.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.gs.R;

import java.util.ArrayList;

public final class FormViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both lists start empty; this class never adds to them.
     */
    public final ArrayList primaryItems = new ArrayList();
    public final ArrayList secondaryItems = new ArrayList();

    @Override
    public final String toString() {
        // Appends a single quote to the default holder text through ImageLoader.concat.
        return ImageLoader.concat(new StringBuilder(), super.toString(), "'");
    }

    public final View rootView;

    public final AutoCompleteTextView input1;
    public final AutoCompleteTextView input2;
    public final TextView textView;
    public final CheckBox checkBox;

    public ItemData item;

    public FormViewHolder(MultiItemAdapter adapter, View itemView) {
        super(itemView);
        rootView = itemView;
        this.textView = (TextView) itemView.findViewById(R.id.text);
        this.input1 = itemView.findViewById(R.id.textinput_1_autocomplete);
        TextInputLayout layout1 = itemView.findViewById(R.id.textinput_1);
        this.input2 = itemView.findViewById(R.id.textinput_2_autocomplete);
        // The second input's wrapper layout is kept so it can be shown or hidden along with its
        // field.
        View layout2 = (TextInputLayout) itemView.findViewById(R.id.textinput_2);

        this.checkBox = itemView.findViewById(R.id.checkbox);
        // The flag is unboxed from Boolean, so a null value throws NullPointerException.
        if ((Boolean) adapter.showSecondInput) { // The second input is shown only when the adapter enables it
            // 0 and 8 are View.VISIBLE and View.GONE. Hiding the wrapper too, not only the field,
            // leaves no gap, because GONE views take no space.
            this.input2.setVisibility(0);
            layout2.setVisibility(0);
        } else {
            this.input2.setVisibility(8);
            layout2.setVisibility(8);
        }


    }
}
