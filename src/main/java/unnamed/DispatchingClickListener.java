/*
 * Serves as one click listener for many screens: an integer action picks a branch of onClick, and
 * two untyped payloads supply that branch's objects, cast on each click. Most branches push a
 * selection into a fragment's view model and then navigate, so the destination finds the value
 * already set. Others copy to the clipboard, open a link, reset a search screen, forward a menu
 * item or start an activity. Pairing an action with payloads of other types fails with a
 * ClassCastException only when the view is clicked.
 */
package unnamed;

import com.cyvabex.th.Services.API.Models.Banner.Banner;
import com.cyvabex.th.Services.API.Models.Categories.CategoryTree;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.app.Events.MyEventsFragment;
import com.cyvabex.app.Login.RecoverPasswordStepThree;
import com.cyvabex.app.Login.RecoverPasswordStepTwo;
import com.cyvabex.app.Main.NavigationActivity;
import com.cyvabex.app.Main.ui.comprar.ComprarFragment;
import com.cyvabex.app.Main.ui.comprar.ComprarHeaderFragment;
import com.cyvabex.app.Main.ui.home.CategorySliderfragment;
import com.cyvabex.app.Main.ui.perfil.CouponsFragment;
import com.cyvabex.app.Main.ui.perfil.store.StoresFragment;
import com.cyvabex.app.Main.ui.search.MainFilterFragment;
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner;
import com.cyvabex.gs.R;

import java.io.Serializable;
import java.util.List;

public final class DispatchingClickListener implements View.OnClickListener {
    // selects which of the click actions in onClick runs
    public final int action;
    /**
     * Payload whose type depends on action, for example an adapter or fragment for most branches
     * and an Intent for the default branch.
     */
    public final Object first;
    /**
     * Second payload, usually the clicked item or event, and a Context for the default branch.
     */
    public final Object second;

    /**
     * Action 17 has no case of its own, so it reaches the default branch, which starts the intent
     * from the context.
     */
    public DispatchingClickListener(Context context, Intent intent) {
        this.action = 17;
        this.second = context;
        this.first = intent;
    }

    /**
     * The caller must pass payloads that match the casts in the chosen action's branch.
     */
    public DispatchingClickListener(int action, Object first, Object second) {
        this.action = action;
        this.first = first;
        this.second = second;
    }

    /**
     * Prepares action 15 ahead of time: a menu item built from the toolbar's context and the
     * holder's title is stored as the second payload, ready to be forwarded to the window
     * callback.
     */
    public DispatchingClickListener(MenuHolder menuHolder) {
        this.action = 15;
        this.first = menuHolder;
        Context context = menuHolder.toolbar.getContext();
        CharSequence title = menuHolder.title;
        ToolbarMenuItem menuItem = new ToolbarMenuItem();
        menuItem.shortcutNumericModifiers = 4096;
        menuItem.shortcutAlphabeticModifiers = 4096;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = title;
        this.second = menuItem;
    }

    @Override
    public final void onClick(View view) {
        // Fields are read into locals once; each branch casts them to the types it expects.
        int action = this.action;
        Object first = this.first;
        Object second = this.second;
        switch (action) {
            case 0:
                HomeBanner homeBanner = (HomeBanner) second;
                // A banner without a query gets a default range query, written into the banner
                // itself before it is published.
                if (homeBanner.getSearchQuery() == null) {
                    homeBanner.setSearchQuery("?_from=0&_to=9");
                }
                ResultDispatcher resultDispatcher = (ResultDispatcher) first;
                CategorySliderfragment categorySliderfragment = (CategorySliderfragment) resultDispatcher.target;

                categorySliderfragment.viewModel.selectedBanner.setValue(homeBanner);
                return;
            case 1: {
                ShopItemsAdapter shopItemsAdapter = (ShopItemsAdapter) first;
                ComprarFragment comprarFragment = (ComprarFragment) shopItemsAdapter.listener;
                CategoryWrapper categoryWrapper = (CategoryWrapper) second;
                CategoryTree categoryNode = categoryWrapper.category;
                Bundle bundle = new Bundle();
                // Errors while filling the bundle are swallowed, so navigation still runs with
                // whatever keys were written; the button list is only added when non-empty.
                try {
                    bundle.putString("other_text", categoryNode.getQuery());
                    bundle.putString("path_title", categoryNode.getName());
                    if (!categoryNode.getButtons().isEmpty()) {
                        bundle.putSerializable("list", (Serializable) categoryNode.getButtons());
                    }
                } catch (Exception ignored) {
                }
                comprarFragment.viewModel.setTitle(categoryNode.getName());

                // Title and selected category are set before navigating so the search results
                // screen finds them.
                comprarFragment.viewModel.selectedCategory.setValue(categoryNode);
                comprarFragment.navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);
                return;
            }
            case 2:
                HeaderHolder headerHolder = (HeaderHolder) first;
                ItemViewHolder itemViewHolder = (ItemViewHolder) second;
                ((ComprarHeaderFragment) headerHolder.fragment).openCategoryResults(itemViewHolder.presenter);
                return;
            case 3:
                HeaderHolder headerHolder2 = (HeaderHolder) first;
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) second;
                ((ComprarHeaderFragment) headerHolder2.fragment).openCategoryResults(itemViewHolder2.actionHandler);
                return;
            case 4: {
                // The adapter's host carries the shop adapter and category wrapper as its own two
                // payloads, and the label holder's Integer value picks a child of that category.
                AppEventLogger appEventLogger = (AppEventLogger) ((MultiTypeAdapter) first).host;
                LabelViewHolder labelViewHolder = (LabelViewHolder) second;
                IndexHolder indexHolder = labelViewHolder.callback;
                ShopItemsAdapter shopItemsAdapter3 = (ShopItemsAdapter) appEventLogger.first;
                ComprarFragment comprarFragment3 = (ComprarFragment) shopItemsAdapter3.listener;
                CategoryWrapper categoryWrapper3 = (CategoryWrapper) appEventLogger.second;
                CategoryTree categoryNode3 = categoryWrapper3.category;
                Bundle bundle = new Bundle();
                try {
                    List list = categoryNode3.getChildren();
                    Object position = indexHolder.value;
                    // Three outcomes: a child with exactly one grandchild goes straight to search
                    // results with the child's query; a child that has children and a query opens
                    // the subcategory screen; anything else shows a toast.
                    if (((CategoryTree) list.get(((Integer) position).intValue())).getChildren().size() == 1) {
                        try {
                            int intValue = ((Integer) position).intValue();
                            String query = ((CategoryTree) categoryNode3.getChildren().get(intValue)).getQuery();
                            bundle.putString("other_text", query);
                            String name = categoryNode3.getName();
                            String name2 = ((CategoryTree) categoryNode3.getChildren().get(intValue)).getName();
                            String name3 = ((CategoryTree) ((CategoryTree) categoryNode3.getChildren().get(intValue)).getChildren().get(0)).getName();
                            // Tracking failures are caught separately so they never block
                            // navigation; for parent P, child C and single grandchild G this
                            // records (C, G, C, P) and the path P, C, G.
                            BaseActivity.appState.trackCategorySelection(name2, name3, name2, name);
                            BaseActivity.appState.trackCategoryPath(name, name2, name3);
                        } catch (Exception ignored) {
                        }
                        comprarFragment3.viewModel.setTitle(((CategoryTree) categoryNode3.getChildren().get(((Integer) indexHolder.value).intValue())).getName());
                        comprarFragment3.viewModel.selectedCategory.setValue(categoryNode3);
                        NavigationActivity navigationActivity3 = comprarFragment3.navigationActivity;
                        navigationActivity3.navController.navigate(R.id.action_navigation_comprar_to_searchResultFragment, bundle, null);
                    } else if (((CategoryTree) categoryNode3.getChildren().get(((Integer) position).intValue())).isHasChildren()) {
                        if (categoryNode3.getChildren().get(((Integer) position).intValue()) != null && ((CategoryTree) categoryNode3.getChildren().get(((Integer) position).intValue())).getQuery() != null) {
                            // The chosen child and its parent travel as JSON strings, and
                            // isClickable is only passed when the parent defines it.
                            String f = JsonHelper.instance().toJson(((CategoryTree) categoryNode3.getChildren().get(((Integer) position).intValue())) );
                            bundle.putString("CATEGORY", f);
                            bundle.putString("CATEGORYMASTER", JsonHelper.instance().toJson(categoryNode3));
                            if (categoryNode3.getIsClickable() != null) {
                                bundle.putBoolean("isClickable", categoryNode3.getIsClickable());
                            }
                            comprarFragment3.viewModel.setTitle(categoryNode3.getName());
                            comprarFragment3.navigationActivity.navController.navigate(R.id.action_navigation_comprar_to_subcategoryComprarFragment, bundle, null);
                        }
                    } else {
                        Toast.makeText(comprarFragment3.getContext(), "No tiene subcategorias", Toast.LENGTH_SHORT).show();
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            case 5:
                MultiTypeAdapter multiTypeAdapter10 = (MultiTypeAdapter) first;
                CouponsFragment couponsFragment = (CouponsFragment) multiTypeAdapter10.host;
                CouponEvent couponEvent10 = (CouponEvent) second;
                Coupon coupon = couponEvent10.coupon;
                // The coupon is stored before navigating so the detail screen can read it.
                couponsFragment.viewModel.selectedCoupon.setValue(coupon);
                couponsFragment.activity.navController.navigate(R.id.action_couponsFragment_to_detailCouponFragment, null, null);
                return;
            case 6:
                CheckoutAdapter checkoutAdapter5 = (CheckoutAdapter) first;
                ClipEvent clipEvent5 = (ClipEvent) second;
                Context context5 = checkoutAdapter5.context;
                try {
                    // Copies the coupon code using its title as the clip label; any failure,
                    // including in the toast, is ignored.
                    ClipboardManager systemService = (ClipboardManager) context5.getSystemService("clipboard");
                    systemService.setPrimaryClip(ClipData.newPlainText(clipEvent5.content.title, clipEvent5.content.couponCode));
                    Toast.makeText(context5, clipEvent5.content.couponCode + "  se ha copiado al portapales.", Toast.LENGTH_SHORT).show();
                } catch (Exception ignored) {
                }
                return;
            case 7:
                EventsAdapter eventsAdapter = (EventsAdapter) first;
                MyEventsFragment myEventsFragment7 = eventsAdapter.fragment;
                EventSelection eventSelection7 = (EventSelection) second;
                // No navigation happens in this branch; only the selected event in the view model
                // changes.
                myEventsFragment7.viewModel.selectedEvent.setValue(eventSelection7.event);
                return;
            case 8: {
                MultiTypeAdapter multiTypeAdapter8 = (MultiTypeAdapter) first;
                MainFilterFragment mainFilterFragment = (MainFilterFragment) multiTypeAdapter8.host;
                FilterEvent event = (FilterEvent) second;
                IndexHolder indexHolder = event.indexHolder;

                mainFilterFragment.viewModel.selectedFilter.setValue(indexHolder);
                // 8 is View.GONE: the search header and footer are hidden before the filter screen
                // opens.
                mainFilterFragment.searchActivity.searchHeader.setVisibility(8);
                mainFilterFragment.searchActivity.searchFooter.setVisibility(8);

                mainFilterFragment.searchActivity.navController.navigate(R.id.action_mainFilterFragment_to_filterFragment, null, null);
                return;
            }
            case 9:
                String defaultUrl = "https://play.google.com/store/apps/details?id=com.example.app";
                String str = "https://play.google.com/store/apps/details?id=com.example.app";
                NavigationActivity navigationActivity9 = (NavigationActivity) first;

                // Any exception here, including a payload of another type, keeps the default store
                // link.
                try {
                    str = ((ShareProvider2) second).getShareData().url;
                } catch (Exception ignored) {
                }
                // fall back to the store page when no link is available
                String url = str != null && !str.isEmpty() ? str : defaultUrl;

                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                navigationActivity9.startActivity(intent);
                return;
            case 10:
                ProductSliderAdapter productSliderAdapter = (ProductSliderAdapter) first;
                StoreEvent2 storeEvent2 = (StoreEvent2) second;
                productSliderAdapter.resultFragment.onItemSelected(storeEvent2.item);
                return;
            // Actions 11 and 12 both hand the event's item to the same listener; they differ only
            // in the event type cast.
            case 11:
                ProductSliderAdapter2 productSliderAdapter2 = (ProductSliderAdapter2) first;
                ToggleEvent toggleEvent = (ToggleEvent) second;
                productSliderAdapter2.listener.onItemSelected(toggleEvent.item);
                return;
            case 12:
                ProductSliderAdapter2 productSliderAdapter22 = (ProductSliderAdapter2) first;
                ResetEvent resetEvent = (ResetEvent) second;
                productSliderAdapter22.listener.onItemSelected(resetEvent.item);
                return;
            case 13:
                RecoverPasswordStepTwo recoverPasswordStepTwo = (RecoverPasswordStepTwo) first;
                Bundle bundle15 = (Bundle) second;
                // Starts the third recovery step with the bundle from the second step as extras.
                MyTools activityHelper = BaseActivity.listener;
                activityHelper.getClass();
                MyTools.startActivityWithExtras(recoverPasswordStepTwo, RecoverPasswordStepThree.class, bundle15);
                return;
            case 14:
                StoresFragment storesFragment = (StoresFragment) first;
                // Leaves search mode: search and favorite views hide (8, View.GONE), the nearby
                // list shows (0, View.VISIBLE), the text field is cleared and the plain search
                // icon returns.
                storesFragment.isSearching = Boolean.FALSE;
                storesFragment.cancelSearchText.setVisibility(8);
                storesFragment.searchTagText.setVisibility(8);
                storesFragment.searchRecycler.setVisibility(8);
                storesFragment.favTagText.setVisibility(8);
                storesFragment.nearTagText.setVisibility(0);
                storesFragment.favoritesRecycler.setVisibility(8);
                storesFragment.nearRecycler.setVisibility(0);
                ((AutoCompleteTextView)second).setText("");
                storesFragment.searchIcon.setImageDrawable(storesFragment.getResources().getDrawable(R.drawable.icon_search_created, null));
                return;
            case 15:
                MenuHolder menuHolder = (MenuHolder) first;
                Window.Callback callback = menuHolder.windowCallback;
                // The prepared item is forwarded only when a window callback exists and the menu
                // is marked prepared; otherwise the click is dropped.
                if (callback != null && menuHolder.menuPrepared) {
                    callback.onMenuItemSelected(0, (ToolbarMenuItem) second);
                }
                return;
            // Reports TRUE to the callback first, then sets the banner's privacyPolicy to true.
            case 16:
                ((ActivityCallbackEntry) first).callback.onResult(Boolean.TRUE);
                ((Banner)second).privacyPolicy = Boolean.TRUE;
                return;
            default:
                // Reached by action 17 and any other unlisted value; when no activity can handle
                // the intent, the click does nothing.
                try {
                    ((Context) second).startActivity((Intent) first);
                } catch (ActivityNotFoundException ignored) {
                }
                return;
        }
    }
}
