/*
 * Pushes a delivered value into the UI of one screen or view, picking the branch by the kind fixed
 * at construction. Each branch casts target and value to the types it expects, so kind and target
 * must be paired correctly; a mismatch throws ClassCastException on the first accept call. Most
 * branches stop quietly when the value is null, and the filter and wishlist branches swallow any
 * exception in nested try blocks. Some branches hand this dispatcher, the target, the value or a
 * loop index on to further callback objects for clicks and per-item work.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.HomePage.HomePageBannerItem;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarFragment;
import com.cyvabex.app.Main.ui.favoritos.FavoritosFragment;
import com.cyvabex.app.Main.ui.home.CategorySliderfragment;
import com.cyvabex.app.Main.ui.home.SliderTextFragment;
import com.cyvabex.app.Main.ui.perfil.AddressesFragment;
import com.cyvabex.th.Main.ui.perfil.DetailCouponFragment;
import com.cyvabex.app.Main.ui.perfil.EditAddressFragment;
import com.cyvabex.th.Main.ui.perfil.contact.ContactFormSendFragment;
import com.cyvabex.th.Main.ui.search.FilterFragment;
import com.cyvabex.app.Main.ui.search.MainFilterFragment;
import com.cyvabex.app.Main.ui.search.SearchFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Products.findStore.FindStoreFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import java.util.List;
import java.util.Objects;

/**
 * Implements ValueConsumer, so one instance can be handed wherever a single-value callback is
 * taken, and every delivery runs through accept.
 */
public final class ResultDispatcher implements ValueConsumer {
    /**
     * Selects the switch branch in accept; 0 to 14 have their own branches, and any other value,
     * negatives included, falls to the default slider branch.
     */
    public final int kind;
    /**
     * The screen object the branch updates; its runtime type must match what the branch for kind
     * casts it to.
     */
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // Each case ends in break, so exactly one branch runs per delivery.
        switch (this.kind) {
            case 0: {
                Address address = (Address) value;
                AddressesFragment frag = (AddressesFragment) this.target;
                // Navigates only while the fragment's view is resumed, so a value arriving in the
                // background or after the view is gone does nothing.
                if (frag.getViewLifecycleOwner().getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) break;
                Bundle args = new Bundle();
                // The "update" flag of 1 in the arguments is what the edit screen's updateMode is
                // compared against in the address branch below.
                args.putInt("update", 1);
                frag.activity.navController.navigate(R.id.action_addressesFragment_to_editAddressFragment, args, null);
                break;
            }
            case 1: {
                HomeBanner banner = (HomeBanner) value;
                CategorySliderfragment frag = (CategorySliderfragment) this.target;
                if (banner == null) break;
                if (banner.getItems() != null) {
                    Context ctx = frag.getContext();
                    // Two columns; the adapter built below is given the banner's items, the
                    // fragment's view model as click callback, and the mode 1.
                    androidx.recyclerview.widget.GridLayoutManager layout =
                            new androidx.recyclerview.widget.GridLayoutManager(ctx, 2);
                    ((RecyclerView) frag.binding.recyclerView).setLayoutManager(layout);
                    List<HomePageBannerItem> items = banner.getItems();
                    banner.getComponentType();
                    banner.getOrientation();
                    Context frag_context = frag.getContext();
                    ClickCallback callback = frag.viewModel;
                    MyTools helper = BaseActivity.activityHelper;
                    ProductGridAdapter adapter = new ProductGridAdapter(items, frag_context, callback, 1);
                    ((RecyclerView) frag.binding.recyclerView).setAdapter(adapter);
                }
                // Only banners of type "categorySlider" get their heading, description and link
                // handler; other types still get the grid from above.
                if (banner.getComponentType().equals("categorySlider")) {
                    ((TextView) frag.binding.descriptionView).setText(banner.getDescription());
                    ((TextView) frag.binding.headingView).setText(banner.getHeading());
                    ((TextView) frag.binding.linkView).setOnClickListener(new DispatchingClickListener(0, this, banner));
                    break;
                }
                break;
            }
            case 2: {
                List categories = (List) value;
                if (categories == null) break;
                ComprarFragment frag = (ComprarFragment) this.target;
                // The existing list is cleared and refilled rather than replaced, so anything
                // already holding frag.categories sees the new entries; the adapter is notified
                // only after the refill.
                frag.categories.clear();
                frag.categories.addAll(categories);
                frag.adapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                Ticket ticket = (Ticket) value;
                if (ticket == null) break;
                ContactFormSendFragment frag = (ContactFormSendFragment) this.target;
                // The ticket number is prefixed with a fixed label, for example number 42 shows
                // "NO. TICKET: 42".
                frag.messageView.setText("NO. TICKET: " + ticket.number);
                break;
            }
            case 4: {
                Coupon coupon = (Coupon) value;
                DetailCouponFragment frag = (DetailCouponFragment) this.target;
                frag.titleView.setText(coupon.getTitle());
                frag.codeView.setText(coupon.getCode());
                // Reformats the coupon date from a 24-field input pattern with milliseconds to
                // day-month-year with a 12-hour clock and AM/PM marker; the last argument is
                // passed through as given.
                frag.dateView.setText(BaseActivity.activityHelper.formatDate(coupon.getDate(),
                        "yyyy-MM-dd hh:mm:ss:SSS","dd-MM-yyyy hh:mm aaa",""));
                break;
            }
            case 5: {
                DialogContent content = (DialogContent) value;
                DialogFragment frag = (DialogFragment) this.target;
                if (content == null) break;
                // Does nothing unless the fragment is set to show its view as a dialog.
                if (!frag.mShowsDialog) break;
                View contentView = frag.requireView();
                // A view already inside a parent cannot be moved into the dialog, so that case
                // fails an assertion instead of calling setContentView.
                if (contentView.getParent() != null) {
                    Assertions.fail("DialogFragment can not be attached to a container view");
                    break;
                }
                if (frag.mDialog == null) break;
                if (FragmentManager.isLoggingEnabled(3)) {
                    Objects.toString(frag.mDialog);
                }
                frag.mDialog.setContentView(contentView);
                break;
            }
            case 6: {
                Address addr = (Address) value;
                EditAddressFragment frag = (EditAddressFragment) this.target;
                // Stored before the null check, so a null value clears the fragment's current
                // address even though the inputs are left untouched.
                frag.currentAddress = addr;
                if (addr == null) break;
                // Inputs are filled only in update mode 1; any other mode keeps whatever the user
                // has typed.
                if (frag.updateMode != 1) break;
                Address a2 = frag.currentAddress;
                frag.streetInput.setText(a2.getStreet());
                frag.zipCodeInput.setText(a2.getZipCode());
                frag.districtInput.setText(a2.getDistrict());
                frag.numberInput.setText(a2.getNumber());
                frag.complementInput.setText(a2.getComplement());
                frag.neighborhoodInput.setText(a2.getNeighborhood());
                frag.cityInput.setText(a2.getCity());
                break;
            }
            case 7: {
                Wishlist currentWishlist = (Wishlist) value;
                if (currentWishlist == null) break;
                FavoritosFragment frag = (FavoritosFragment) this.target;
                frag.updateFavoritesState(currentWishlist);
                break;
            }
            case 8: {
                IndexHolder holder = (IndexHolder) value;
                FilterFragment frag = (FilterFragment) this.target;
                if (holder == null) break;
                Object filterList = holder.first;
                Object key = holder.second;
                // Title and saved name are written before the list is checked, so they change even
                // when the list is null or the later steps fail.
                frag.titleView.setText((CharSequence) key);
                // Mode 0 is private mode; the name is written asynchronously by apply.
                SharedPreferences prefs = frag.requireActivity().getSharedPreferences("savename",0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("name", (String) key);
                editor.apply();
                if (filterList == null) break;
                try {
                    AttributeValue first = (AttributeValue) ((List) filterList).get(0);
                    String type = first.getType();
                    // Type "P" switches the screen to the price slider; any other type shows the
                    // recycler list instead.
                    if (type.equals("P")) {
                        try {
                            // The first entry whose name holds "$" gives the price range
                            for (AttributeValue attr : (List<AttributeValue>) filterList) {
                                if (attr.getName().contains("$")) {
                                    String value1 = attr.getValue();
                                    // The value must split on "-" into at least four pieces: piece
                                    // 1 is the lower bound and piece 3 the upper. With fewer
                                    // pieces, or text that is not a number, the inner catch skips
                                    // the slider setup, but the visibility changes below still
                                    // run.
                                    String[] parts = value1.split("-");
                                    frag.priceSlider.setStepSize(0.0f);
                                    frag.priceSlider.setValueFrom(Float.parseFloat(parts[1]));
                                    frag.priceSlider.setValueTo(Float.parseFloat(parts[3]));
                                    frag.priceSlider.setValues(
                                        Float.parseFloat(parts[1]),
                                        Float.parseFloat(parts[3]));
                                    List<Float> values = frag.priceSlider.getValues();
                                    // The label truncates the slider values toward zero, so 10.7
                                    // shows as 10.
                                    int v0 = values.get(0).intValue();
                                    int v1 = values.get(1).intValue();
                                    frag.priceRangeView.setText("$" + v0 + " - $" + v1);
                                    break;
                                } else continue;
                            }
                        } catch (Exception ignored) {}
                        // 8 is GONE and 0 is VISIBLE, so the list is hidden and the price controls
                        // shown.
                        frag.recyclerView.setVisibility(8);
                        frag.priceRangeView.setVisibility(0);
                        frag.priceSlider.setVisibility(0);
                    } else {
                        // A single entry with children is treated as a group, and its children are
                        // listed instead of the entry itself.
                        if (((List) filterList).size() == 1
                            && ((AttributeValue) ((List) filterList).get(0)).getChildren() != null) {
                            frag.recyclerView.setVisibility(0);
                            frag.priceSlider.setVisibility(8);
                            frag.priceRangeView.setVisibility(8);
                            frag.updateItems(((AttributeValue) ((List) filterList).get(0)).getChildren());
                        } else {
                            frag.recyclerView.setVisibility(0);
                            frag.priceSlider.setVisibility(8);
                            frag.priceRangeView.setVisibility(8);
                            frag.updateItems((List<AttributeValue>) filterList);
                        }
                    }
                } catch (Exception ignored2) {}
                break;
            }
            case 9: {
                StoreEvent event = (StoreEvent) value;
                FindStoreFragment frag = (FindStoreFragment) this.target;
                MyTools.hideLoading(frag.getActivity(), frag.binding.spinner);
                // A one-element array, starting at 0, shared with every call of the consumer so it
                // can carry an index across the elements of stateResults.
                int[] idx = new int[1];
                idx[0] = 0;
                frag.stateResults.forEach(new StoreMatchConsumer(event, idx));
                // Notified once after every element has been visited, not per element.
                frag.stateAdapter.notifyDataSetChanged();
                break;
            }
            case 10: {
                List subproducts = (List) value;
                if (subproducts == null) break;
                MainFilterFragment frag = (MainFilterFragment) this.target;
                frag.items.clear();
                frag.items.addAll(subproducts);
                frag.adapter.notifyDataSetChanged();
                // The search activity is refreshed after the adapter, so it sees the refilled
                // items.
                frag.searchActivity.refresh();
                break;
            }
            case 11: {
                Wishlist wl = (Wishlist) value;
                if (wl == null) break;
                NavigationActivity activity = (NavigationActivity) this.target;
                // A fresh badge drawable is created on each delivery and stored before it is
                // configured.
                activity.menuDrawable = activity.bottomNavigationView.createBadge();
                e30 badge = activity.menuDrawable;
                // Reset the badge number to -1 and redraw if it changed
                i30 bs = badge.y0;
                h30 current = bs.b;
                // The stored number is compared first; both copies are set to -1 and the drawable
                // recomputed and invalidated only when it differs, and only when bs.a() returns
                // false.
                if (current.E0 != -1) {
                    bs.a.E0 = -1;
                    current.E0 = -1;
                    if (!bs.a()) {
                        badge.Y.e = true;
                        badge.h();
                        badge.m();
                        badge.invalidateSelf();
                    }
                }
                activity.applyBottomNavStyle();
                activity.menuDrawable.j();
                // The badge starts hidden; the branches below decide whether it is shown again.
                activity.menuDrawable.k(false);
                try {
                    // Only a non-null empty product list keeps the badge hidden; a null product
                    // list falls to the else branch and shows the count.
                    if (wl.getProducts() != null && wl.getProducts().isEmpty()) {
                        e30 mDrawable = activity.menuDrawable;
                        if (mDrawable != null) mDrawable.k(false);
                    } else {
                        e30 mDrawable = activity.menuDrawable;
                        if (mDrawable != null) {
                            // The count comes from the shared wishlist store, not from the
                            // delivered wishlist, and is clamped at zero before it is compared.
                            int cnt = BaseActivity.appState.wishlistStore.getItems().size();
                            int maxCount = Math.max(0, cnt);
                            i30 bs2 = mDrawable.y0;
                            h30 current2 = bs2.b;
                            if (current2.E0 != maxCount) {
                                bs2.a.E0 = maxCount;
                                current2.E0 = maxCount;
                                if (!bs2.a()) {
                                    mDrawable.Y.e = true;
                                    mDrawable.h();
                                    mDrawable.m();
                                    mDrawable.invalidateSelf();
                                }
                            }
                            // Shown even when the count was already current and no redraw
                            // happened.
                            activity.menuDrawable.k(true);
                        }
                    }
                } catch (Exception ignored3) {}
                break;
            }
            case 12: {
                ((TextView) this.target).setText((String) value);
                break;
            }
            case 13: {
                List catList = (List) value;
                if (catList == null) break;
                SearchFragment frag = (SearchFragment) this.target;
                frag.categories.clear();
                frag.categories.addAll(catList);
                frag.categoryAdapter.notifyDataSetChanged();
                // The carousel is advanced only after the adapter has been told about the new
                // categories.
                frag.advanceCarousel();
                break;
            }
            case 14: {
                List matching = (List) value;
                if (matching == null) break;
                SearchResultFragment frag = (SearchResultFragment) this.target;
                // Unlike the list branches above, this stores the delivered list itself, so later
                // changes to that list are seen by the fragment.
                frag.banners = matching;
                frag.updateSelectedBanner();
                break;
            }
            default: {
                HomeBanner hbanner = (HomeBanner) value;
                SliderTextFragment frag = (SliderTextFragment) this.target;
                if (hbanner == null) break;
                // A banner without items leaves the slider and its controls as they were.
                if (hbanner.getItems() == null) break;
                frag.banners = hbanner.getItems();
                ((ConstraintLayout) frag.binding.bannerContainer).setVisibility(0);
                ((ConstraintLayout) frag.binding.controlsContainer).setVisibility(0);
                int count = frag.banners.size();
                ((LinearLayout) frag.binding.dotsLayout).removeAllViews();
                for (int i = 0; i < count; i++) {
                    Context dContext = frag.context;
                    View dot = new View(dContext);
                    android.widget.LinearLayout.LayoutParams dotParams =
                        new android.widget.LinearLayout.LayoutParams(80, 6);
                    dotParams.setMargins(8, 0, 8, 0);
                    dot.setLayoutParams(dotParams);
                    dot.setBackgroundColor(frag.context.getColor(R.color.transparent));
                    // Each dot's click handler carries its own index i and the fragment, so
                    // tapping a dot can jump to that slide.
                    dot.setOnClickListener(new ClickDispatcher(i, 5, frag));
                    ((LinearLayout) frag.binding.dotsLayout).addView(dot);
                }
                // The first slide is shown before the automatic advance is scheduled.
                frag.showSlide(0);
                frag.scheduleNextSlide();
                break;
            }
        }
    }
}
