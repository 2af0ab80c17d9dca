/*
 * RecyclerView row holder for a Product; it caches the image, title, like and dislike views found
 * by id, and holds the product currently bound.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned from outside; the constructor leaves it null.
     */
    public Product product;
    public final View view;
    public final ImageView image;
    public final TextView title;
    public final ImageView likeButton;
    public final ImageView dislikeButton;

    public ProductViewHolder(View view) {
        super(view);
        this.view = view;
        this.image = (ImageView) view.findViewById(R.id.image);
        this.likeButton = (ImageView) view.findViewById(R.id.button_like);
        this.dislikeButton = (ImageView) view.findViewById(R.id.button_dislike);
        this.title = (TextView) view.findViewById(R.id.title);
    }

    /**
     * Delegates to TextUtil.append with a fresh builder, the default holder text and a single
     * quote.
     */
    public final String toString() {
        return TextUtil.append(new StringBuilder(), super.toString(), "'");
    }
}
