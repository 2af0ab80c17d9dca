/*
 * Binds a list of bag items to rows that show name, quantity, price and image, and lets each row
 * switch between a display mode and a quantity-edit mode. Each ViewHolder owns its edit widgets
 * and their wiring, while onBindViewHolder fills in the data and resets colors and visibility so
 * recycled rows drop the previous item's state. User actions go to the AdapterInterface listener.
 * Tapping a row reports onSelection, and picking a quantity or pressing save reports onSave with
 * the item, its bound position and the chosen quantity. The favourite button reports onMoveToFav.
 * The list is held by reference, so the owner's changes appear only after a notify call.
 */
package com.cyvabex.th.Bag;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.Models.Products.Item;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Item}.
 */
public class BagRecyclerViewAdapter extends RecyclerView.Adapter<BagRecyclerViewAdapter.ViewHolder> {

    /**
     * The caller's own list; the positions reported to the listener index into it.
     */
    private final List<Item> mValues;

    Context context;
    AdapterInterface selectionListener;

    /**
     * Callbacks the hosting screen implements; the adapter only reports actions and never changes
     * mValues itself.
     */
    public interface AdapterInterface {
        void onSelection(Item item);

        void onSave(Item item, Integer index, Integer quantity);

        void onMoveToFav(Item item, Integer index);
    }

    public BagRecyclerViewAdapter(List<Item> items, Context context, AdapterInterface selectionListener) {
        mValues = items;
        this.context = context;
        this.selectionListener = selectionListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_product_bag, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The position is stored at bind time and is what onSave and onMoveToFav later report as
        // the index.
        holder.mItem = mValues.get(position);
        holder.indexItem = position;
        holder.mView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectionListener.onSelection(holder.mItem);
            }
        });
        holder.name.setText(holder.mItem.getName().replace("Guess", "GUESS"));

        holder.quantity.setText("Cantidad: " + holder.mItem.getQuantity());
        DecimalFormat df = new DecimalFormat("#,###,###.##");
        // Prices are whole hundredths shown as US dollars, so a price of 12345 becomes 123.45 and
        // is formatted as $123.45.
        final NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        try {
            String price = format.format((float) holder.mItem.getPrice() / 100);
            holder.price.setText(price);
            // For a discount, the main field shows the selling price in red and the struck-through
            // field shows the regular price. For example, price 5000 and selling price 3500 give a
            // red $35.00 above a struck $50.00.
            if (holder.isDiscounted()) {
                String sellingPriceValue = format.format((float) holder.mItem.getSellingPrice() / 100);
                holder.price.setText(sellingPriceValue);
                holder.price.setTextColor(context.getResources().getColor(R.color.red, null));
                holder.sellingPrice.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // the struck-through field shows the original price
                holder.sellingPrice.setText(price);
                holder.sellingPrice.setVisibility(View.VISIBLE);
            } else {
                // Restoring the color captured when the holder was built keeps a recycled row from
                // staying red after it showed a discounted item.
                holder.price.setTextColor(holder.defaultPriceColors);
                holder.sellingPrice.setVisibility(View.GONE);
            }
            // A zero price marks the item as unavailable: prices, quantity and both action buttons
            // are hidden and the unavailable notice is shown. Any other price shows them again,
            // which also resets recycled rows.
            if (holder.mItem.getPrice() == 0) {
                holder.price.setVisibility(View.GONE);
                holder.sellingPrice.setVisibility(View.GONE);
                holder.buttonMoveToFav.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.quantity.setVisibility(View.GONE);
                holder.product_not_available.setVisibility(View.VISIBLE);
            } else {
                holder.price.setVisibility(View.VISIBLE);
                holder.buttonMoveToFav.setVisibility(View.VISIBLE);
                holder.button.setVisibility(View.VISIBLE);
                holder.quantity.setVisibility(View.VISIBLE);
                holder.product_not_available.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // URLs containing -55-55 have that segment replaced with -230-300 before loading;
            // other URLs load unchanged, and a failure here only prints the stack trace.
            String imageURL = holder.mItem.getImageUrl();
            if (holder.mItem.getImageUrl().contains("-55-55")) {
                imageURL = holder.mItem.getImageUrl().replace("-55-55", "-230-300");
            }
            Glide.with(context).load(imageURL)
                    .centerCrop()
                    .placeholder(R.color.white)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs after the price block, so a gift item always shows the free label even when it is
        // discounted.
        if (holder.mItem.isGift()) {
            holder.price.setText("GRATIS");
        }
        // Save returns the row to display mode, restoring the struck field only for discounted
        // items. It then reports the holder's selectedQuantity, which stays null until a quantity
        // has been picked in this holder.
        holder.buttonSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.buttonSave.setVisibility(View.GONE);
                holder.buttonCancel.setVisibility(View.GONE);
                holder.quantityInput.setVisibility(View.GONE);
                holder.sellingPrice.setVisibility(holder.originalPriceVisibility());
                holder.price.setVisibility(View.VISIBLE);
                holder.name.setVisibility(View.VISIBLE);
                holder.quantity.setVisibility(View.VISIBLE);
                holder.button.setVisibility(View.VISIBLE);
                selectionListener.onSave(holder.mItem, holder.indexItem, holder.selectedQuantity);
            }
        });
        holder.buttonMoveToFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectionListener.onMoveToFav(holder.mItem, holder.indexItem);
            }
        });
        // Items whose upper-cased name contains the gift card string resource get their edit and
        // favourite buttons disabled; the else branch re-enables them for recycled rows.
        if (holder.mItem.getName().toUpperCase().contains(context.getString(R.string.txt_giftcard))) {
            holder.button.setEnabled(false);
            holder.buttonMoveToFav.setEnabled(false);
        } else {
            holder.button.setEnabled(true);
            holder.buttonMoveToFav.setEnabled(true);
        }
    }

    /**
     * Parses the text as a double and formats it with grouping and exactly two decimals, using the
     * default locale's symbols. For example, 1234.5 becomes 1,234.50 in an English locale, and
     * non-numeric text throws NumberFormatException.
     */
    public static String currencyFormat(String x) {
        double temp = Double.parseDouble(x);
        DecimalFormat formatter = new DecimalFormat("###,###,##0.00");
        return formatter.format(temp);
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView name;
        public final TextView price;
        public final TextView sellingPrice;
        /**
         * Text colors read from the price view at construction, used to undo the red discount
         * color on rebind.
         */
        ColorStateList defaultPriceColors;

        ImageView image;
        public final TextView quantity;
        public Item mItem;
        Button button;
        Button buttonSave;
        Button buttonCancel;
        TextInputLayout quantityInput;
        Button buttonMoveToFav;
        /**
         * Position from the last bind, reported to the listener as the item's index.
         */
        Integer indexItem = 0;
        /**
         * Quantity last picked from the dropdown; null until a pick is made.
         */
        Integer selectedQuantity;
        /**
         * Dropdown choices 0 through 5 in order, so a dropdown position equals the quantity it
         * selects.
         */
        List<Integer> validQuantities = new ArrayList<>();

        public ConstraintLayout swipeableContent;
        TextView product_not_available;
        TextView tvMessageStock;
        AutoCompleteTextView autoCompleteTextView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.product_name);
            price = view.findViewById(R.id.product_price);
            sellingPrice = view.findViewById(R.id.selling_price);
            defaultPriceColors = price.getTextColors();
            quantity = view.findViewById(R.id.product_quantity);
            button = view.findViewById(R.id.btnEditBag);
            buttonSave = view.findViewById(R.id.btnSave);
            buttonCancel = view.findViewById(R.id.btnCancel);
            quantityInput = view.findViewById(R.id.textinput);
            buttonMoveToFav = view.findViewById(R.id.btnMoveToFav);
            autoCompleteTextView = view.findViewById(R.id.textinput_4_autocomplete);
            swipeableContent = view.findViewById(R.id.product_info_layout);
            product_not_available = view.findViewById(R.id.product_not_available);
            tvMessageStock = view.findViewById(R.id.tv_message_stock);
            validQuantities.add(0);
            validQuantities.add(1);
            validQuantities.add(2);
            validQuantities.add(3);
            validQuantities.add(4);
            validQuantities.add(5);
            ArrayAdapter adapter =
                    new ArrayAdapter<>(context, R.layout.catalogue_item, validQuantities);
            autoCompleteTextView.setAdapter(adapter);
            // With no input type the field accepts no typed text and works as a pick list; gaining
            // focus opens the dropdown whenever it has entries.
            autoCompleteTextView.setInputType(EditorInfo.TYPE_NULL);
            autoCompleteTextView.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus && autoCompleteTextView != null) {
                    ListAdapter listAdapter = autoCompleteTextView.getAdapter();
                    if (listAdapter.getCount() > 0)
                        autoCompleteTextView.showDropDown();
                }

            });
            autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Picking a quantity saves at once: the row returns to display mode and onSave
                    // receives the item, its index and the picked value, e.g. position 2 reports
                    // quantity 2.
                    selectedQuantity = validQuantities.get(position);
                    buttonSave.setVisibility(View.GONE);
                    buttonCancel.setVisibility(View.GONE);
                    quantityInput.setVisibility(View.GONE);
                    sellingPrice.setVisibility(originalPriceVisibility());
                    price.setVisibility(View.VISIBLE);
                    name.setVisibility(View.VISIBLE);
                    quantity.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    buttonMoveToFav.setVisibility(View.VISIBLE);

                    selectionListener.onSave(mItem, indexItem, selectedQuantity);
                }
            });
            // The edit button enters edit mode. The quantity picker and cancel button show, while
            // name, prices, quantity and the action buttons hide, and save stays hidden in this
            // mode.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    buttonSave.setVisibility(View.GONE);
                    buttonCancel.setVisibility(View.VISIBLE);
                    quantityInput.setVisibility(View.VISIBLE);
                    price.setVisibility(View.GONE);
                    sellingPrice.setVisibility(View.GONE);
                    name.setVisibility(View.GONE);
                    quantity.setVisibility(View.GONE);
                    button.setVisibility(View.GONE);
                    buttonMoveToFav.setVisibility(View.GONE);
                }
            });
            // Cancel leaves edit mode without reporting anything, restoring the struck field only
            // when the item is discounted.
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    buttonSave.setVisibility(View.GONE);
                    buttonCancel.setVisibility(View.GONE);
                    quantityInput.setVisibility(View.GONE);
                    price.setVisibility(View.VISIBLE);
                    sellingPrice.setVisibility(originalPriceVisibility());
                    name.setVisibility(View.VISIBLE);
                    quantity.setVisibility(View.VISIBLE);
                    button.setVisibility(View.VISIBLE);
                    buttonMoveToFav.setVisibility(View.VISIBLE);
                }
            });
        }

        /**
         * True when a selling price exists and differs from the price, so a null selling price
         * counts as no discount; mItem must already be bound.
         */
        boolean isDiscounted() {
            return mItem.getSellingPrice() != null && !mItem.getSellingPrice().equals(mItem.getPrice());
        }

        private int originalPriceVisibility() {
            return isDiscounted() ? View.VISIBLE : View.GONE;
        }

        @Override
        public String toString() {
            return super.toString() + "'";
        }

    }
}
