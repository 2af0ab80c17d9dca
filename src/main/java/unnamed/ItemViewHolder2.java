/*
 * Holds an item view and its image, text and button, each looked up once by id at construction,
 * plus a CategoryTree field that is assigned from outside.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvabex.gs.R;

public final class ItemViewHolder2 extends androidx.recyclerview.widget.k {

    public CategoryTree actionHandler;

    public final Button button;

    public final ImageView image;

    public final View root;

    public final TextView text;

    public ItemViewHolder2(View view) {
        super(view);
        root = view;
        // findViewById returns null when the view has no child with that id, so any of these three
        // fields may be null.
        image = (ImageView)view.findViewById(R.id.image);
        text = (TextView)view.findViewById(R.id.text);
        button = (Button)view.findViewById(R.id.button);
    }

    @Override
    public final String toString() {
        // The result is the parent's text followed by a single quote.
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append(super.toString());
        stringbuilder.append("'");
        return stringbuilder.toString();
    }
}
