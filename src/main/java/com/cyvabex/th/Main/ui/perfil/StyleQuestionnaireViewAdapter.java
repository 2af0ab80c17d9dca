/*
 * Renders each quiz Product as a swipeable card with an image and like and dislike buttons. A
 * button press writes the like flag onto the bound Product and then passes that Product to the
 * AdapterInterface listener, which swipes the card. The image is the first image of the product's
 * first item, loaded with Glide, centre-cropped, with the logo shown while it loads.
 */
package com.cyvabex.th.Main.ui.perfil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Product;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Product}.
 */
public class StyleQuestionnaireViewAdapter extends RecyclerView.Adapter<StyleQuestionnaireViewAdapter.ViewHolder> {

    /**
     * Held by reference and not copied, so setLike here changes the same Product objects the
     * listener later reads and saves.
     */
    private final List<Product> mValues;
    Context context;

    public interface AdapterInterface {
        void onSelection(Product product);
    }

    AdapterInterface selectionListener;

    public StyleQuestionnaireViewAdapter(List<Product> items, Context context, AdapterInterface listener) {
        mValues = items;
        this.context = context;
        selectionListener = listener;
    }

    @Override
    public StyleQuestionnaireViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.std_card_inner, parent, false);
        return new StyleQuestionnaireViewAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StyleQuestionnaireViewAdapter.ViewHolder holder, int position) {

        // mItem is refreshed on every bind because holders are recycled; the button listeners read
        // it at tap time.
        holder.mItem = mValues.get(position);

        // Every card shows the same prompt text, whatever the product.
        holder.text.setText("Selecciona las piezas que más representen tu estilo");

        // Each product needs at least one item and that item at least one image, otherwise get(0)
        // throws while binding.
        Glide.with(context).load(holder.mItem.getItems().get(0).getImages().get(0).getImageUrl()).centerCrop().placeholder(R.drawable.logo_splash).into(holder.image);

        holder.buttonLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is set before the callback because the listener reads getLike() to
                // choose the swipe direction.
                holder.mItem.setLike(true);

                selectionListener.onSelection(holder.mItem);
            }
        });

        holder.buttonDislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Dislike writes false the same way, so the listener swipes left.
                holder.mItem.setLike(false);
                selectionListener.onSelection(holder.mItem);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final ImageView image;
        public final ImageView buttonLike;
        public final ImageView buttonDislike;
        public final TextView text;

        public Product mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            image = (ImageView) view.findViewById(R.id.image);
            buttonLike = (ImageView) view.findViewById(R.id.button_like);
            buttonDislike = (ImageView) view.findViewById(R.id.button_dislike);
            text = (TextView) view.findViewById(R.id.title);
        }

        @Override
        public String toString() {
            // Adds a quote mark to the default holder description.
            return super.toString() + "'";
        }
    }
}
