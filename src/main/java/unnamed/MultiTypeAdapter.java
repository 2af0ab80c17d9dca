/*
 * One RecyclerView adapter serves eleven list kinds, chosen by the final viewType set in the
 * constructor: addresses, plain strings, labels, coupons, filters, filter tags, product images,
 * reviews, sort options, indexed strings, and category trees for any other value.
 * onCreateViewHolder inflates the layout and builds the holder class for that kind.
 * onBindViewHolder then casts the holder and the element at the position back to the matching
 * types and fills the views. For most kinds it also attaches a click listener that carries a
 * numeric code and this adapter. items and host are shared by all three callbacks and must match
 * the kind, or the casts throw.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvabex.app.Main.ui.perfil.CouponsFragment;
import com.cyvabex.app.Products.ReviewListActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter {
    /**
     * Chooses the branch in every switch here, and because it is final an adapter shows one kind
     * for its whole life; 0 to 9 have their own branches, and any other value, such as the 10 set
     * by the no-argument constructor, falls to the category branch.
     */
    public final int viewType;

    /**
     * The caller picks the kind and must pass a list and a host whose types fit that kind's
     * branch, such as a Context for 6 and a ReviewListActivity for 7.
     */
    public MultiTypeAdapter(List items, Object host, int viewType) {
        this.viewType = viewType;
        this.items = items;
        this.host = host;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list are seen on the next
     * count or bind.
     */
    public MultiTypeAdapter(ArrayList eventItems, CouponsFragment couponsFragment) {
        this.viewType = 3;
        this.items = eventItems;
        this.host = couponsFragment;
        // Reading this static field makes sure MyTools is loaded.
        Object pattern = MyTools.EMAIL_PATTERN;
    }

    /**
     * Copies the products into a new ArrayList, so later changes to the caller's list do not reach
     * the adapter; host is the Context that the bind passes to Glide.
     */
    public MultiTypeAdapter(Context context, ArrayList products) {
        this.viewType = 6;
        ArrayList arrayList = new ArrayList();
        this.items = arrayList;
        arrayList.addAll(products);
        this.host = context;
    }

    /**
     * Kind 7 needs the activity as host because the bind casts host to it to read the star
     * drawables from its resources.
     */
    public MultiTypeAdapter(ArrayList eventItems, ReviewListActivity host, ReviewListActivity host2) {
        this.viewType = 7;
        this.items = eventItems;
        this.host = host;
    }

    /**
     * Falls to the default category branch and leaves items and host null, so items must be set to
     * a list of CategoryTree elements before the adapter is counted or bound.
     */
    public MultiTypeAdapter() {
        this.viewType = 10;
    }

    /**
     * Element type per kind: 0 Address, 1 String, 2, 4 and 9 IndexHolder, 3 Coupon, 5
     * AttributeValue, 6 ProductImage, 7 Review, 8 SortOption, any other CategoryTree. A different
     * type fails with ClassCastException on bind.
     */
    public List items;
    public Object host;

    /**
     * Every branch returns the list size; only kind 8 returns 0 for a null list, and the other
     * branches throw on one.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            case 2:
                // Kinds 2, 6 and 8 cast items to ArrayList, so for them the list must be an
                // ArrayList and not just any List.
                return ((ArrayList) items).size();
            case 3:
                return items.size();
            case 4:
                return items.size();
            case 5:
                return items.size();
            case 6:
                return ((ArrayList) items).size();
            case 7:
                return items.size();
            case 8:
                ArrayList arrayList = (ArrayList) items;
                return arrayList != null ? arrayList.size() : 0;
            case 9:
                return items.size();
        }
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        String streetNumber;
        String city;
        String formattedDate;
        // Each holder cast below matches the class that onCreateViewHolder built for the same
        // kind, which holds because viewType never changes.
        switch (viewType) {
            case 0:
                ItemHolder itemHolder = (ItemHolder) holder;
                // The holder keeps the bound address, and the holder is what the click router with
                // code 0 receives.
                itemHolder.address = (Address) items.get(position);
                Address address = itemHolder.address;
                if (address != null) {
                    String complementOther = null;
                    itemHolder.nameView.setText(itemHolder.address.getReceiverName());
                    // Builds "<street> <number>" and adds ", <complement>" only when the
                    // complement is not null or empty.
                    complementOther = (itemHolder.address.getComplement() == null || itemHolder.address.getComplement().isEmpty()) ?
                            itemHolder.address.getStreet() + " " + itemHolder.address.getNumber()
                            :
                            itemHolder.address.getStreet() + " " + itemHolder.address.getNumber() + ", " +
                                    itemHolder.address.getComplement();
                    itemHolder.addressLineView.setText(complementOther);
                }
                itemHolder.neighborhoodView.setText(itemHolder.address.getNeighborhood());
                // The state is lowercased before TextFormatter.format and joined to the city with
                // a single space.
                String cifyState = itemHolder.address.getCity() + " " +
                        TextFormatter.format(itemHolder.address.getState().toLowerCase());
                itemHolder.cityStateView.setText(cifyState);
                itemHolder.zipView.setText(itemHolder.address.getPostalCode());
                itemHolder.root.setOnClickListener(new ClickRouter(0, this, itemHolder));

                break;
            case 1:
                TextViewHolder holder2 = (TextViewHolder) holder;
                String string = (String) items.get(position);
                TextView textView = holder2.text;
                textView.setText(string);

                // This listener receives the string itself with code 5, not the holder.
                holder2.itemView.setOnClickListener(new ClickRouter(5, this, string));
                break;
            case 2:
                LabelViewHolder vholder = (LabelViewHolder) holder;
                ArrayList labels = (ArrayList) items;
                vholder.callback = (IndexHolder) labels.get(position);
                // The raw text set here is replaced straight away by the cleaned form below; text
                // must be a String, or the cast in the next line throws.
                vholder.label.setText((CharSequence) ((IndexHolder) labels.get(position)).text);
                // Lowercases the text and runs TextFormatter.capitalize, then uppercases every
                // lowercase occurrence of a fixed word, runs TextUtils2.capitalize, and uppercases
                // the first lowercase occurrence left in that result.
                String capitalized = TextUtils2.capitalize(TextFormatter.capitalize(((String) ((IndexHolder) labels.get(position)).text).toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS");
                vholder.label.setText(capitalized);
                vholder.root.setOnClickListener(new DispatchingClickListener(4, this, vholder));
                break;
            case 3:
                CouponEvent CouponItemHolder = (CouponEvent) holder;
                // The holder keeps the coupon so the DispatchingClickListener with code 5 can
                // reach it through the holder.
                CouponItemHolder.coupon = (Coupon) items.get(position);
                CouponItemHolder.titleView.setText(CouponItemHolder.coupon.getTitle());
                String purchaseTrackingEmailHint = "Código: ";

                CouponItemHolder.codeView.setText(purchaseTrackingEmailHint + CouponItemHolder.coupon.getCode());

                streetNumber = CouponItemHolder.coupon.getDate();
                formattedDate = "yyyy-MM-dd hh:mm:ss:SSS";
                String sdestreet = "dd-MM-yyyy hh:mm aaa";
                city = "Vigencia: ";
                // The stored date is passed with a source pattern, a display pattern and an empty
                // fourth argument, and the returned text is uppercased after the validity prefix.
                streetNumber = MyTools.formatDate(streetNumber, formattedDate, sdestreet, "");
                CouponItemHolder.validityView.setText(city + streetNumber.toUpperCase());
                CouponItemHolder.root.setOnClickListener(new DispatchingClickListener(5, this, CouponItemHolder));

                break;
            case 4:
                FilterEvent filterEvent = (FilterEvent) holder;
                filterEvent.index = (IndexHolder) items.get(position);
                // Only the index's text is shown; the index itself stays on the holder for the
                // listener with code 8.
                filterEvent.label.setText((CharSequence) ((IndexHolder) items.get(position)).text);
                filterEvent.root.setOnClickListener(new DispatchingClickListener(8, this, filterEvent));
                break;
            case 5:
                FilterTagHolder filterTagHolder = (FilterTagHolder) holder;
                AttributeValue attributeValue = (AttributeValue) items.get(position);

                // Uppercases each occurrence of the capitalized spelling of the fixed word; unlike
                // the label and category kinds, nothing is lowercased first.
                filterTagHolder.label.setText(attributeValue.getValue().replace("Guess", "GUESS"));
                // This listener and the category branch are the two that receive the row position.
                filterTagHolder.root.setOnClickListener(new FilterTagClickListener(this, filterTagHolder, position));
                break;

            case 6:
                final ImageHolder imageHolder = (ImageHolder) holder;
                ((ImageRequest) ((ImageRequest) Glide.with((Context) host)
                                .load(((ProductImage) ((ArrayList) items).get(position)).getUrl())
                                .j())
                        .o(R.color.white))
                        .O(EmptyCollectionException.createPlaceholder()).into(imageHolder.image);
                break;
            case 7:
                ReviewHolder vreviewHolder = (ReviewHolder) holder;
                ReviewListActivity activity = (ReviewListActivity) (host);

                vreviewHolder.review = (Review) items.get(position);
                ImageView S1 = vreviewHolder.star1;
                ImageView S2 = vreviewHolder.star2;
                ImageView S3 = vreviewHolder.star3;
                ImageView S4 = vreviewHolder.star4;
                ImageView S5 = vreviewHolder.star5;
                vreviewHolder.title.setText(vreviewHolder.review.title);
                vreviewHolder.author.setText(vreviewHolder.review.author);
                // Adding an empty string turns the count into a CharSequence; the int alone would
                // pick the setText overload that reads it as a string resource id.
                vreviewHolder.helpfulCount.setText(vreviewHolder.review.helpfulCount + "");
                // The review listener gets the holder with code 1.
                vreviewHolder.root.setOnClickListener(new ReviewClickListener(this, vreviewHolder, 1));
                // 2131231196 is the filled star drawable, 2131231197 the empty one.
                Integer Stars = vreviewHolder.review.rating;
                // Each threshold fills that many stars from the left and leaves the rest empty; a
                // rating of 3, for example, fails the first two checks, passes "at most 3" and
                // shows three filled and two empty stars. A rating of 1 or less still shows one
                // filled star, and anything above 4 shows five.
                if (Stars <= 1) {
                    S1.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                    S2.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                    S3.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                    S4.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                    S5.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                } else {
                    if (Stars <= 2) {
                        S1.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                        S2.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                        S3.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                        S4.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                        S5.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                    } else {
                        if (Stars <= 3) {
                            S1.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                            S2.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                            S3.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                            S4.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                            S5.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                        } else {
                            if (Stars <= 4) {
                                S1.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S2.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S3.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S4.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S5.setImageDrawable(activity.getResources().getDrawable(2131231197, null));
                            } else {
                                S1.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S2.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S3.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S4.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                                S5.setImageDrawable(activity.getResources().getDrawable(2131231196, null));
                            }

                        }

                    }
                }
                break;
            case 8:
                SortOptionHolder sortHolder = (SortOptionHolder) holder;
                SortOption sortOption = (SortOption) ((ArrayList) items).get(position);
                // The binding's views are cast back to the TextView, CheckBox and LinearLayout
                // that onCreateViewHolder stored in it.
                TextView textViewOrder = (TextView) sortHolder.binding.titleText;
                textViewOrder.setText(sortOption.getLabel());

                ApiClient binding1 = sortHolder.binding;
                CheckBox checkBoxOrder = (CheckBox) binding1.checkBox;
                // The check state is copied from the option on every bind, because a recycled row
                // would otherwise keep the state of the row it last showed.
                checkBoxOrder.setChecked(sortOption.isChecked());

                // One listener with code 20 and the option is shared by the check box and the
                // whole row, so a tap on either reaches the same handler.
                ClickRouter clickRouter = new ClickRouter(20, this, sortOption);
                CheckBox checkBoxOrder2 = (CheckBox) binding1.checkBox;
                checkBoxOrder2.setOnClickListener(clickRouter);

                LinearLayout container = (LinearLayout) binding1.container;

                container.setOnClickListener(clickRouter);
                break;
            case 9:
                StringItemHolder stringItemHolder = (StringItemHolder) holder;
                // Uses the same layout as kind 4 but routes through ClickRouter code 23 with the
                // holder.
                stringItemHolder.callback = (IndexHolder) items.get(position);
                stringItemHolder.titleView.setText((CharSequence) ((IndexHolder) items.get(position)).text);

                stringItemHolder.root.setOnClickListener(new ClickRouter(23, this, stringItemHolder));
                break;
            default:
                CategoryHolder stringHolder = (CategoryHolder) holder;
                // The ClickDispatcher receives the position and code 6 instead of the holder or
                // the item.
                stringHolder.root.setOnClickListener(new ClickDispatcher(position, 6, this));

                // Applies the same name cleanup as the label kind to the CategoryTree's name.
                String capitalized2 = TextUtils2.capitalize(TextFormatter.capitalize(((CategoryTree) items.get(position)).getName().toLowerCase()).replace("guess", "GUESS")).replaceFirst("guess", "GUESS");
                stringHolder.name.setText(capitalized2);
                stringHolder.image.setVisibility(View.GONE);

                break;

        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the field, not on the viewType argument, so every row in one adapter gets
        // the same layout and holder class.
        switch (this.viewType) {
            case 0:
                View inflatedView = EmptyChecker.inflate(parent, R.layout.fragment_address, parent, false);
                return new ItemHolder(inflatedView);
            case 1:
                View inflatedView1 = EmptyChecker.inflate(parent, android.R.layout.simple_list_item_1, parent, false);
                TextViewHolder holder = new TextViewHolder(inflatedView1);
                // The platform one-line layout is used here, so its text view is found by the
                // platform id text1 and assigned after the holder is built.
                holder.text = (TextView) inflatedView1.findViewById(android.R.id.text1);
                return holder;
            case 2:
                View inflatedView2 = EmptyChecker.inflate(parent, R.layout.fragment_subcategory_item, parent, false);
                return new LabelViewHolder(inflatedView2);
            case 3:
                View inflatedView3 = EmptyChecker.inflate(parent, R.layout.fragment_coupon, parent, false);
                return new CouponEvent(inflatedView3);
            case 4:
                View inflatedView4 = EmptyChecker.inflate(parent, R.layout.fragment_string_item, parent, false);
                return new FilterEvent(inflatedView4);
            case 5:
                View inflatedView5 = EmptyChecker.inflate(parent, R.layout.fragment_filter_tag, parent, false);
                return new FilterTagHolder(inflatedView5);
            case 6:
                View inflatedView6 = EmptyChecker.inflate(parent, R.layout.item_images_find_store, parent, false);
                return new ImageHolder(inflatedView6);
            case 7:
                View inflatedView7 = EmptyChecker.inflate(parent, R.layout.fragment_review, parent, false);
                return new ReviewHolder(inflatedView7);
            case 8:
                View inflatedView8 = EmptyChecker.inflate(parent, R.layout.item_sort_by, parent, false);
                // idOrder2 holds the id currently being looked up so that the failure message
                // below names the view that was not found; if check_order is found but tv_order is
                // not, it holds R.id.tv_order.
                int idOrder2 = R.id.check_order;
                View findCheckOrderView = ViewFinder.find(inflatedView8, R.id.check_order);
                if (findCheckOrderView != null) {
                    CheckBox checkOrderView = (CheckBox) findCheckOrderView;
                    // The inflated root is cast to LinearLayout and passed to the binding twice,
                    // and the bind reads it back as the container.
                    LinearLayout containerOrderView = (LinearLayout) inflatedView8;
                    idOrder2 = R.id.tv_order;

                    View findTitleOrderView = ViewFinder.find(inflatedView8, R.id.tv_order);

                    if (findTitleOrderView != null) {
                        TextView titleTextViewOrder = (TextView) findTitleOrderView;
                        ApiClient binding = new ApiClient(containerOrderView, checkOrderView, containerOrderView, titleTextViewOrder, 25);
                        SortOptionHolder sortHolder = new SortOptionHolder(containerOrderView);
                        sortHolder.binding = binding;
                        return sortHolder;
                    }
                }
                // Reached only when a required view is missing; the resource name of that id goes
                // into the message given to Checks.fail, and null is returned after it.
                String missingViewName = inflatedView8.getResources().getResourceName(idOrder2);
                Checks.fail("Missing required view with ID: ".concat(missingViewName));
                return null;
            case 9:
                // Uses the same layout as kind 4 with a different holder class.
                View splitTextView = EmptyChecker.inflate(parent, R.layout.fragment_string_item, parent, false);
                return new StringItemHolder(splitTextView);
            default:
                // Uses the same layout as kind 2, but the holder's root, name and image are set
                // here from the text and image_cat ids.
                View inflatedView9 = EmptyChecker.inflate(parent, R.layout.fragment_subcategory_item, parent, false);
                CategoryHolder stringHolder = new CategoryHolder(inflatedView9);
                stringHolder.root = inflatedView9;
                TextView textView = (TextView) inflatedView9.findViewById(R.id.text);
                stringHolder.name = textView;
                ImageView imageView = (ImageView) inflatedView9.findViewById(R.id.image_cat);
                stringHolder.image = imageView;
                return stringHolder;

        }

    }

}
