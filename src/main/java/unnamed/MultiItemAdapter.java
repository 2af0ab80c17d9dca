/*
 * Binds one of five RecyclerView row kinds, chosen once per adapter by the viewType field: bag
 * items, return-form items, color filter entries, favorite stores, or product vote cards for any
 * other value. The three Object fields change meaning by mode. getItemCount, onCreateViewHolder
 * and onBindViewHolder all switch on the same field and cast those fields accordingly, so each
 * mode must be paired with matching argument types or the casts throw ClassCastException. Row
 * actions are delegated to listener classes created on every bind, several of which receive the
 * adapter and the holder.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Main.BagActivity;
import com.cyvabex.app.Main.ui.perfil.contact.ContactMessageFragmentPrivate;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class MultiItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed mode: 0 bag, 1 return form, 2 color filter, 3 stores, anything else product cards;
     * onCreateViewHolder ignores its own viewType argument in favour of this field.
     */
    public final int viewType;
    /**
     * The row list in every mode except 3, where it holds the Context used to load the favorite
     * icon.
     */
    public final Object items;
    /**
     * The Context in mode 2 and the ArrayList<StoreLocation> rows in mode 3; no other mode reads
     * it.
     */
    public final Object extra;
    /**
     * The BagActivity in mode 0 and the Context in mode 1 and for product cards; modes 2 and 3 do
     * not read it.
     */
    public final Object context;

    /**
     * Typed constructor for modes whose rows are a list and whose context field is a Context;
     * unlike the all-Object constructor, the context comes before extra.
     */
    public MultiItemAdapter(List items, Context context, Object extra, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.context = context;
        this.extra = extra;
    }


    @Override
    public int getItemCount() {
        // Mode 3 counts the store list held in extra, not items.
        switch (viewType) {
            case 0:
                List<ItemData> bagItems = (List<ItemData>) items;
                return bagItems.size();
            case 1:
                return ((List<ItemData>) items).size();
            case 2:
                List<FilterItem> colorPicker = (List<FilterItem>) items;
                return colorPicker.size();
            case 3:
                return ((ArrayList<StoreLocation>) extra).size();
            default:
                return ((List<Product>) items).size();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the bag and form holders receive the adapter; the other three holders are built
        // from the inflated view alone.
        switch (this.viewType) {
            case 0:
                View view = LayoutUtils.inflate(parent, R.layout.fragment_product_bag, parent, false);
                return new BagItemViewHolder(this, view);
            case 1:
                View formView = LayoutUtils.inflate(parent, R.layout.fragment_product_contact_private, parent, false);
                return new FormViewHolder(this, formView);
            case 2:
                View colorPickerView = LayoutUtils.inflate(parent, R.layout.fragment_recycler_item, parent, false);
                return new ColorViewHolder(colorPickerView);
            case 3:
                View storeList = LayoutUtils.inflate(parent, R.layout.item_stores, parent, false);
                return new FavoriteStoreViewHolder(storeList);
            default:
                View defaultView = LayoutUtils.inflate(parent, R.layout.std_card_inner, parent, false);
                return new ProductViewHolder(defaultView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                BagItemViewHolder bagHolder = (BagItemViewHolder) holder;
                BagActivity bagActivity = (BagActivity) context;
                List<ItemData> bagItems = (List<ItemData>) items;
                // The holder keeps the bound item and position so that its listeners can read them
                // when clicked.
                bagHolder.item = bagItems.get(position);
                SessionManager sessionManager = bagHolder.sessionManager;

                View line = bagHolder.line;
                View line2 = bagHolder.secondLine;
                TextView offerPrice = bagHolder.offerPriceText;

                TextView price = bagHolder.priceText;

                bagHolder.position = position;

                // One listener class serves three targets, told apart by the code: 0 for the whole
                // row, 1 for actionButton, 2 for the second line.
                bagHolder.itemView.setOnClickListener(new BagItemClickListener(this, bagHolder, 0));
                bagHolder.nameText.setText(bagHolder.item.getName().replace("Guess", "GUESS"));

                TextView txtquantity = bagHolder.quantityText;
                txtquantity.setText("Cantidad: " + bagHolder.item.getQuantity());

                DecimalFormat formatter = new DecimalFormat("#,###,###.##");
                java.text.Format formats = NumberFormat.getCurrencyInstance(Locale.US);


                try {
                    // Prices are held in hundredths and shown as US currency, so 129900 becomes
                    // $1,299.00.
                    String xc = formats.format(Float.valueOf(bagHolder.item.getPrice() / 100f));
                    price.setText(xc);
                    // A sale price different from the regular one is shown in red, with the
                    // regular price struck through beside it; otherwise offerPrice is hidden and
                    // the normal label color restored, which recycled holders need.
                    if (bagHolder.item.getSalePrice() != null && !bagHolder.item.getSalePrice().equals(bagHolder.item.getPrice())) {
                        price.setText(formats.format(Float.valueOf(bagHolder.item.getSalePrice() / 100f)));
                        Resources.Theme theme = null;
                        price.setTextColor(bagActivity.getResources().getColor(R.color.red, theme));
                        offerPrice.setPaintFlags(price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        offerPrice.setText(xc);
                        offerPrice.setVisibility(View.VISIBLE);
                    } else {
                        Resources.Theme theme = null;
                        price.setTextColor(bagActivity.getResources().getColor(R.color.textLabelColor, theme));
                        offerPrice.setVisibility(View.GONE);
                    }
                    // A zero price hides the price views, both lines and the quantity, and shows
                    // freeLabel instead; both branches set every visibility so recycled rows keep
                    // no earlier state.
                    if (bagHolder.item.getPrice() == 0) {

                        price.setVisibility(View.GONE);
                        offerPrice.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                        txtquantity.setVisibility(View.GONE);
                        bagHolder.freeLabel.setVisibility(View.VISIBLE);
                    } else {
                        price.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        txtquantity.setVisibility(View.VISIBLE);
                        bagHolder.freeLabel.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                try {
                    String imageUrl = bagHolder.item.getImageUrl();
                    // The -55-55 segment of the image URL is replaced by -230-300 before loading;
                    // other URLs pass unchanged. Failures are printed and binding continues.
                    if (bagHolder.item.getImageUrl().contains("-55-55")) {
                        imageUrl = bagHolder.item.getImageUrl().replace("-55-55", "-230-300");
                    }

                    Glide.b(bagActivity).b(bagActivity)
                            .r(imageUrl)
                            .j()
                            .o(R.color.white)
                            .O(CappedSet.create())
                            .L(bagHolder.image);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                // A free item overrides the price text with GRATIS and hides both lines; flagB on
                // the holder's SessionManager records this row's free state and is overwritten by
                // each bind.
                if (bagHolder.item.isFree()) {
                    price.setText("GRATIS");
                    line.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    sessionManager.flagB = true;
                } else {
                    sessionManager.flagB = false;
                }

                bagHolder.actionButton.setOnClickListener(new BagItemClickListener(this, bagHolder, 1));

                line2.setOnClickListener(new BagItemClickListener(this, bagHolder, 2));

                // The uppercased name is matched against the txt_giftcard string as stored, so
                // only an uppercase resource value can match; gift cards get both lines disabled.
                if (bagHolder.item.getName().toUpperCase().contains(bagActivity.getString(R.string.txt_giftcard))) {
                    line.setEnabled(false);
                    line2.setEnabled(false);
                } else {
                    line.setEnabled(true);
                    line2.setEnabled(true);
                }
                break;
            case 1:
                FormViewHolder formViewHolder = (FormViewHolder) holder;
                Context formContext = (Context) context;
                List<ItemData> formItems = (List<ItemData>) items;
                formViewHolder.item = formItems.get(position);

                android.widget.CompoundButton switchCompat = formViewHolder.returnSwitch;
                android.widget.AutoCompleteTextView mAutoCompleteTextViewm = formViewHolder.reasonInput;
                ArrayList m = formViewHolder.reasonOptions;
                AutoCompleteTextView MenuOrderCount = formViewHolder.quantityInput;

                formViewHolder.itemView.setOnClickListener(new FormItemClickListener(this, formViewHolder, 0));

                formViewHolder.nameText.setText(formViewHolder.item.getName().replace("Guess", "GUESS"));

                //Amount quantity
                formViewHolder.quantityOptions.clear();
                // Each bind rebuilds the choices 1..getQuantity(): a quantity of 3 yields 1, 2, 3,
                // and 0 yields an empty list.
                for (int x = 1; x <= formViewHolder.item.getQuantity(); x++) {
                    formViewHolder.quantityOptions.add(x);
                }

                // A null selection is stored as false first, because the comparison below unboxes
                // the Boolean and would throw on null.
                if (formViewHolder.item.getSelected() == null) {
                    formViewHolder.item.setSelected(false);
                }

                if (formViewHolder.item.getSelected() == true) {
                    switchCompat.setChecked(true);
                } else {
                    switchCompat.setChecked(false);
                }

                MenuOrderCount.setAdapter(new ArrayAdapter<>(formContext, R.layout.catalogue_item, formViewHolder.quantityOptions));
                // TYPE_NULL keeps the soft keyboard closed, so the field works as a dropdown only.
                MenuOrderCount.setInputType(InputType.TYPE_NULL);

                MenuOrderCount.setOnFocusChangeListener(new DropdownFocusListener(formViewHolder, 0));
                MenuOrderCount.setInputType(0);

                try {
                    // setText with filter false fills the field without opening the suggestion
                    // list.
                    MenuOrderCount.setText("" + formViewHolder.item.getReturnQuantity(), false);
                } catch (Exception ex) {
                    MenuOrderCount.setText("" + formViewHolder.item.getReturnQuantity(), false);
                }

                // The focus and item-click listeners take code 0 for the quantity field and 1 for
                // the reason field.
                MenuOrderCount.setOnItemClickListener(new DropdownItemClickListener(formViewHolder, 0));

                switchCompat.setOnCheckedChangeListener(new SwitchChangeListener(1, formViewHolder));

                //Amount reason
                m.clear();
                m.add("No me gustó");
                m.add("No me quedó");
                m.add("No es lo que pedí");
                m.add("Me llegó dañado");

                mAutoCompleteTextViewm.setAdapter(new ArrayAdapter<>(formContext, R.layout.catalogue_item, m));
                mAutoCompleteTextViewm.setInputType(InputType.TYPE_NULL);
                // An empty reason defaults to the first option, so the field never starts blank.
                if (formViewHolder.item.getReason().isEmpty()) {
                    formViewHolder.item.setReason((String) m.get(0));
                }
                mAutoCompleteTextViewm.setText(formViewHolder.item.getReason(), false);
                mAutoCompleteTextViewm.setOnFocusChangeListener(new DropdownFocusListener(formViewHolder, 1));
                mAutoCompleteTextViewm.setInputType(0);

                mAutoCompleteTextViewm.setOnItemClickListener(new DropdownItemClickListener(formViewHolder, 1));
                break;
            case 2:
                ColorViewHolder colorHolder = (ColorViewHolder) holder;
                Context colorContext = (Context) extra;
                // In this mode the Context comes from extra, not from the context field.
                List<FilterItem> colorItems = (List<FilterItem>) items;
                colorHolder.item = colorItems.get(position);

                ImageView ivIcon = colorHolder.iconView;
                View tvView = colorHolder.colorView;
                //mutlicolor
                Resources.Theme theme = null;
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{
                        Color.parseColor("#FF00FF"), Color.parseColor("#00FFFF"), Color.parseColor("#00FF00"),
                        Color.parseColor("#FFFF00"), Color.parseColor("#FF0000"),
                });

                colorHolder.nameText.setText(((FilterItem) colorItems.get(position)).getName().replace("Guess", "GUESS"));
                if (colorHolder.item.isSelected()) {
                    colorHolder.checkBox.setChecked(true);
                } else {
                    colorHolder.checkBox.setChecked(false);
                }

                // Names are checked before the value: Tornasol and Multicolor show a bundled
                // image, Transparente and Negro/Amarillo fixed colors, Café oscuro a fixed brown
                // on the icon; only other names use getValue.
                if (colorHolder.item.getName().equalsIgnoreCase("Tornasol") || colorHolder.item.getName().equalsIgnoreCase("Multicolor")) {
                    ivIcon.setVisibility(View.VISIBLE);
                    tvView.setVisibility(View.INVISIBLE);
                    Glide.d(colorContext)
                            .q(R.drawable.multicolor3)
                            .c()
                            .L(ivIcon);
                } else if (colorHolder.item.getName().equalsIgnoreCase("Transparente")) {
                    tvView.setBackgroundColor(colorContext.getResources().getColor(R.color.transparent, theme));
                    tvView.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                } else if (colorHolder.item.getName().contains("Negro/Amarillo")) {
                    tvView.setBackgroundColor(colorContext.getResources().getColor(R.color.black, theme));
                    tvView.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.GONE);
                } else if (colorHolder.item.getName().equalsIgnoreCase("Café oscuro")) {
                    ivIcon.setBackgroundColor(Color.parseColor("#663919"));
                    ivIcon.setVisibility(View.VISIBLE);
                    tvView.setVisibility(View.INVISIBLE);
                } else {
                    if (colorHolder.item.getValue().startsWith("#")) {
                        try {
                            String hex = colorHolder.item.getValue();
                            int parsedColor;
                            try {
                                if (hex != null && !hex.isEmpty()) {
                                    // Letter O is replaced by zero after uppercasing, so #ffoo00
                                    // parses as #FF0000, while #FFF, only 4 characters long, ends
                                    // up transparent.
                                    String normalized = hex.toUpperCase().replace("O", "0");
                                    if (!normalized.startsWith("#")) {
                                        normalized = "#".concat(normalized);
                                    }
                                    // only #RRGGBB and #AARRGGBB are parsed, anything else becomes transparent
                                    if (normalized.length() == 7 || normalized.length() == 9) {
                                        parsedColor = Color.parseColor(normalized);
                                    } else {
                                        parsedColor = 0;
                                    }
                                } else {
                                    parsedColor = 0;
                                }
                            } catch (Exception e) {
                                parsedColor = 0;
                            }
                            tvView.setBackgroundColor(parsedColor);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        tvView.setVisibility(View.VISIBLE);
                        ivIcon.setVisibility(View.GONE);
                    } else {
                        // Values that are not hex but contain https are loaded as an image;
                        // anything else hides both views.
                        if (colorHolder.item.getValue().contains("https")) {
                            ivIcon.setVisibility(View.VISIBLE);
                            tvView.setVisibility(View.INVISIBLE);
                            Glide.d(colorContext)
                                    .r(colorHolder.item.getValue())
                                    .c()
                                    .L(ivIcon);
                        } else {
                            tvView.setVisibility(View.INVISIBLE);
                            ivIcon.setVisibility(View.GONE);
                        }
                    }
                }

                // Row taps go to a navigation listener with code 21 and checkbox changes to
                // ColorCheckedListener; both hold the holder, whose item was set above.
                colorHolder.itemView.setOnClickListener(new NavigationClickListener(21, colorHolder));

                colorHolder.checkBox.setOnCheckedChangeListener(new ColorCheckedListener(this, colorHolder));

                break;
            case 3:
                FavoriteStoreViewHolder favoriteStoreHolder = (FavoriteStoreViewHolder) holder;
                ImageView favIcon = favoriteStoreHolder.favIcon;
                TextView availabilityText = favoriteStoreHolder.distanceText;
                // Here items holds a Context, used only to load the favorite icon.
                favIcon.setImageDrawable(((Context) items).getDrawable(R.drawable.ic_baseline_favorite_24));
                ArrayList<StoreLocation> xcv = (ArrayList<StoreLocation>) this.extra;

                // With a null city, stateText is not updated and keeps whatever text the recycled
                // view already shows.
                if (xcv.get(position).getCity() != null) {
                    favoriteStoreHolder.stateText.setText(xcv.get(position).getCity());
                }
                String storeName = xcv.get(position).getName().toLowerCase();
                String typeStore = xcv.get(position).getTypeStore().toLowerCase();

                // Name and type are lowercased, passed through TextUtils2.normalize, then
                // capitalized before display.
                String nameS = TextUtils2.normalize(storeName);
                String typeS = TextUtils2.normalize(typeStore);

                favoriteStoreHolder.locationText.setText(TextCase.capitalize(nameS).replace("Guess", "GUESS"));
                favoriteStoreHolder.nameText.setText(TextCase.capitalize(typeS).replace("Guess", "GUESS"));


                // Distance is shown only when it is non-null and non-empty; both other cases hide
                // it.
                if (xcv.get(position).getDistance() != null) {
                    if (xcv.get(position).getDistance().length() > 0) {
                        String xd = xcv.get(position).getDistance();
                        availabilityText.setText(xd);
                        availabilityText.setVisibility(View.VISIBLE);
                    } else {
                        availabilityText.setVisibility(View.GONE);
                    }
                } else {
                    availabilityText.setVisibility(View.GONE);
                }

                //handler click item store
                favoriteStoreHolder.itemView.setOnClickListener(new PositionClickListener(position, 3, this));

                break;
            default:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                List<Product> productItems = (List<Product>) items;
                // The card expects the product's first item to have at least one image, and loads
                // the URL of that first image.
                productViewHolder.product = productItems.get(position);

                productViewHolder.title.setText("Selecciona las piezas que más representen tu estilo");
                Glide.d((Context) context)
                        .r(productViewHolder.product.getItems().get(0).getImages().get(0).getUrl())
                        .c()
                        .o(R.drawable.ic_logo_cyvabex)
                        .L(productViewHolder.image);

                // Codes 0 and 1 mark the like and dislike buttons for the same listener class.
                productViewHolder.likeButton.setOnClickListener(new VoteClickListener(this, productViewHolder, 0));
                productViewHolder.dislikeButton.setOnClickListener(new VoteClickListener(this, productViewHolder, 1));
                break;
        }
    }

    /**
     * General constructor: the caller decides what each Object holds, following the per-mode
     * meanings listed on the fields.
     */
    public MultiItemAdapter(Object items, Object extra, Object context, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.extra = extra;
        this.context = context;
    }

    /**
     * Always builds the return-form mode 1; the fragment argument is not stored.
     */
    public MultiItemAdapter(ArrayList items, Context context, ContactMessageFragmentPrivate fragment, Boolean extra) {
        this.viewType = 1;
        this.items = items;
        this.context = context;
        this.extra = extra;
    }

}
