/*
 * RecyclerView adapter over a list of banner items. Every row uses one of two layouts, chosen by
 * the viewType given at construction rather than per position. Mode 0 shows only a cropped image;
 * any other mode shows an image with a name and a description. Both modes load images through
 * Glide from the item's image URL. Both also attach a ClickRouter that holds the adapter and the
 * holder carrying the bound item.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.List;

public final class ProductGridAdapter extends RecyclerView.Adapter {

    public final List<HomePageBannerItem> items;
    public final ClickCallback listener;
    public final int viewType;
    public final Context context;

    public ProductGridAdapter(List<HomePageBannerItem> items, Context context, ClickCallback listener, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
        this.listener = listener;
        Object initMarker = SharedInit.instance;
    }

    @Override
    public final int getItemCount() {
        // Both branches return the list size, so the mode does not change the row count.
        switch (this.viewType) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0:
                ActionData actionData = (ActionData) holder;
                // The item is stored on the holder as well as used for binding, and ClickRouter
                // receives that holder.
                actionData.item = (HomePageBannerItem) items.get(position);
                ImageView image = actionData.image;
                // The first ClickRouter argument is 2 in this mode and 4 in the other; the adapter
                // and the holder go along with it.
                image.setOnClickListener(new ClickRouter(2, this, actionData));
                ImageRequest load = com.bumptech.glide.a.d(this.context).r(actionData.item.getImageUrl());
                ((ImageRequestBuilder) load.scaleTransform(ScaleStrategy.CROP, new CropTransform(), true)).into(image);
                break;
            default:
                ProductViewHolder productHolder = (ProductViewHolder) holder;
                productHolder.item = (HomePageBannerItem) items.get(position);
                // A null item skips all binding and leaves the holder's views as they were.
                if (productHolder.item != null) {
                    productHolder.image.setOnClickListener(new ClickRouter(4, this, productHolder));
                    ImageRequest load2 = com.bumptech.glide.a.d(this.context).r(productHolder.item.getImageUrl());
                    ((ImageRequestBuilder) load2.defaultTransform()).into(productHolder.image);
                    // Names are shown upper-cased. A null or empty name or description clears
                    // its view.
                    if (productHolder.item.getName() != null && !productHolder.item.getName().isEmpty()) {
                        productHolder.nameText.setText(productHolder.item.getName().toUpperCase());
                    } else {
                        productHolder.nameText.setText("");
                    }
                    if (productHolder.item.getDescription() != null && !productHolder.item.getDescription().isEmpty()) {
                        productHolder.descriptionText.setText(productHolder.item.getDescription());
                    } else {
                        productHolder.descriptionText.setText("");
                    }
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ActionData actionData;
        ProductViewHolder productHolder;
        // The viewType argument is ignored and the adapter's own mode picks the layout. This must
        // match the branch onBindViewHolder takes, since that method casts the holder to the same
        // class.
        switch (this.viewType) {
            case 0:
                view = CommonHelpers.inflate(parent, R.layout.item_image_cuadricula, parent, false);
                actionData = new ActionData(view);
                // View lookups happen once here; onBindViewHolder only uses the stored references.
                actionData.image = (ImageView) view.findViewById(R.id.image);
                return actionData;
            default:
                view = CommonHelpers.inflate(parent, R.layout.item_product_fragance, parent, false);
                productHolder = new ProductViewHolder(view);
                productHolder.nameText = (TextView) view.findViewById(R.id.txt_Name);
                productHolder.descriptionText = (TextView) view.findViewById(R.id.txt_descrip);
                productHolder.image = (ImageView) view.findViewById(R.id.image);
                return productHolder;
        }
    }
}
