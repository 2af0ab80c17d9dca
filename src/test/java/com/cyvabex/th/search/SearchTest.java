/*
 * Drives the app under Robolectric from the splash screen through the guest entry into the
 * navigation shell, then runs the Comprar tab, the Search tab, typed and scanned barcodes, result
 * paging, filters, promotion badges and the quick-add sheet. Every test except the scanner-only
 * one begins with startAsGuestOn, which also stores the shell's controller in the shared static
 * field so later steps can pause and resume it. The helpers shown, startedFrom, row and count poll
 * with waitFor, because categories, results and promotions arrive asynchronously. Result screens
 * are checked through their count text, written as "shown de total", or "0" when empty.
 */
package com.cyvabex.th.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.BackendTest;
import com.cyvabex.th.Landing.LandingActivity;
import com.cyvabex.th.Main.NavigationActivity;
import com.cyvabex.th.Main.ui.comprar.ComprarFragment;
import com.cyvabex.th.Main.ui.comprar.SubcategoryComprarFragment;
import com.cyvabex.th.Main.ui.search.SearchResultFragment;
import com.cyvabex.th.Main.ui.comprar.ProductSearchRecyclerViewAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Splash.SplashActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Services.API.Models.Promotions.Badge;
import com.google.gson.Gson;
import com.cyvabex.th.Main.ui.config.ConfigFragment;
import com.cyvabex.th.Main.ui.search.BarCodeActivity;
import com.cyvabex.th.Main.ui.search.BarCodeScannerActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import android.Manifest;
import org.robolectric.RuntimeEnvironment;
import com.cyvabex.th.Main.ui.search.SearchFilterActivity;
import com.cyvabex.th.Main.ui.search.SearchFragment;

import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.app.Dialog;
import com.cyvabex.th.Bag.AddToBagActivity;

/** Comprar and search: categories, text search, barcode, results, filters, quick add. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends BackendTest {
    /**
     * Overwritten by each startAsGuestOn call; tests pause and resume it around another screen,
     * and the results screen is read again after the resume.
     */
    static ActivityController<NavigationActivity> shell;

    /** Splash, then the landing screen's guest entry, then the shell on the given tab. */
    static NavigationActivity startAsGuestOn(int tab) {
        // Each screen is built from the intent the screen before it started, so the chain follows
        // the app's real start-up order.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, nextStarted(splash)).setup().get();
        landing.findViewById(R.id.button_invited).performClick();
        // Kept as a controller rather than the activity alone so that lifecycle steps can be
        // driven later.
        shell = Robolectric.buildActivity(NavigationActivity.class, nextStarted(landing)).setup();
        NavigationActivity nav = shell.get();
        // The tab id is the bottom navigation item for that tab, for example
        // R.id.navigation_comprar or R.id.navigation_dashboard.
        nav.findViewById(tab).performClick();
        return nav;
    }

    /** The fragment the shell shows once it is of the given type. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(NavigationActivity nav, Class<T> type) {
        // A one-element array lets the lambda record the fragment it found, because a lambda may
        // only capture effectively final locals.
        Fragment[] f = new Fragment[1];
        // The shown screen is the first child of the nav host; the wait also requires it to be
        // resumed, so a fragment of the right type that is still starting is not returned.
        waitFor(() -> type.isInstance(f[0] = nav.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments().get(0)) && f[0].isResumed());
        // The cast matches because the wait ends only once type.isInstance has held for this
        // fragment.
        return (T) f[0];
    }

    /**
     * The next screen of the app the shell started, past its pop-up banner and what it hands to
     * other apps (both start when their answers come).
     */
    static Intent startedFrom(NavigationActivity nav) {
        Intent next = nextStarted(nav);
        // A started intent with no component, such as one handed to another app, and the pop-up
        // banner are both skipped, so the loop stops at the first explicit in-app screen.
        while (next.getComponent() == null || next.getComponent().getClassName().endsWith(".PopUpActivity")) {
            next = nextStarted(nav);
        }
        return next;
    }

    /** The row at a position of a list, scrolled to and laid out. */
    static View row(RecyclerView list, int position) {
        // Positions are zero-based, so the adapter must hold more items than the position before
        // scrolling to it.
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitFor(() -> {
            // A layout pass at a fixed 1080 by 1920 size makes the list bind holders for the
            // scrolled-to position; without it findViewHolderForAdapterPosition stays null.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        // Called again outside the wait because the lambda's result is only a boolean.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of a list whose text is the given one. */
    static View rowWithText(RecyclerView list, String text) {
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Rows are checked in adapter order, and each one is scrolled to and laid out by row; the
        // first match is returned.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().equals(text)) return row;
        }
        // Reached only when no row's text equals the given text.
        throw new AssertionError("no row " + text);
    }

    /**
     * The count the results settle on: a short list also asks for its next page as soon as it
     * stops scrolling, and that answer comes after the first one.
     */
    static String settled(SearchResultFragment results) {
        settle();
        return count(results);
    }

    /** The results screen once its count shows, e.g. "3 de 3". */
    static String count(SearchResultFragment results) {
        TextView count = results.getView().findViewById(R.id.number_item);
        // An empty result shows "0" with no " de ", so both forms end the wait.
        waitFor(() -> count.getText().toString().contains(" de ") || count.getText().toString().equals("0"));
        return count.getText().toString();
    }

    @Test
    public void categoryCarouselOpensTheResultsOfTheCategory() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        View mujer = row(comprar.getView().findViewById(R.id.list), 0);
        assertEquals("Comprar Mujer", ((TextView) mujer.findViewById(R.id.button)).getText().toString());
        mujer.findViewById(R.id.button).performClick();
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        // The count is "shown de total": with four products in the category, three cards are
        // shown.
        assertEquals("3 de 4", count(results)); // the bag without stock is left out
        // the next page starts after the products asked for, not after the cards kept
        RecyclerView products = results.getView().findViewById(R.id.list);
        // Row 2 is the last of the three cards, so the list is laid out down to its end before the
        // fling asks for the next page.
        row(products, 2);
        products.fling(0, 20000);
        // The count stays "3 de 4" after the next page answers, so no card is added twice and the
        // product without stock is still missing.
        assertEquals("3 de 4", settled(results));
        List<String> cards = new ArrayList<>();
        // Reads every card's description in adapter order to check the order and that there are no
        // duplicates.
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            cards.add(((TextView) row(products, i).findViewById(R.id.description)).getText().toString());
        }
        assertEquals(Arrays.asList("Playera logo", "Jeans skinny", "Tenis urbanos"), cards);
    }

    @Test
    public void categoryGroupWithOneChildGoesStraightToItsResults() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        // Row 1 of the Comprar list is the Hombre carousel, which holds an expandable list of
        // groups.
        ExpandableListView groups = row(comprar.getView().findViewById(R.id.list), 1).findViewById(R.id.listGS);
        // Hombre: Ropa has two children and expands in place; Accesorios has one (Cinturones) and searches it
        assertTrue(groups.performItemClick(null, 0, 0));
        assertTrue(groups.isGroupExpanded(0));
        // Reference equality shows that expanding a group did not replace the Comprar screen.
        assertTrue(shown(nav, ComprarFragment.class) == comprar);
        // The flat position of group 1 is looked up because group 0 is now expanded and its
        // children take the flat positions after it.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("1 de 1", count(results));
    }

    @Test
    public void subcategoryGridOpensTheResultsOfTheSubcategory() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_comprar);
        ComprarFragment comprar = shown(nav, ComprarFragment.class);
        RecyclerView names = row(comprar.getView().findViewById(R.id.list), 0).findViewById(R.id.list);
        // Accesorios answers with a toast and no navigation, so Ropa can be clicked next on the
        // same list.
        row(names, 1).performClick(); // Accesorios has no sub-categories
        assertEquals("No tiene subcategorias", ShadowToast.getTextOfLatestToast());
        row(names, 0).performClick(); // Ropa
        SubcategoryComprarFragment grid = shown(nav, SubcategoryComprarFragment.class);
        // Position 1 of the subcategory grid is Jeans, as the text check below confirms.
        View jeans = row(grid.getView().findViewById(R.id.list), 1);
        assertEquals("Jeans", ((TextView) jeans.findViewById(R.id.text)).getText().toString());
        jeans.performClick();
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("1 de 1", count(results));
        // The path shows the category chain from the top level down to the chosen subcategory.
        assertEquals("Mujer/Ropa/Jeans", ((TextView) results.getView().findViewById(R.id.product_path)).getText().toString());
    }

    @Test
    public void textSearchSuggestsAndShowsTheResultsOfTheText() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchFragment search = shown(nav, SearchFragment.class);
        AutoCompleteTextView bar = search.getView().findViewById(R.id.tilSearchStore);
        bar.setText("jeans");
        // the dropdown lists the served names once the text is filtered again (the next keystroke)
        List<String> shownNames = new ArrayList<>();
        // The filter is run on each poll because suggestions reach the adapter only after a filter
        // pass that follows their arrival; the list is cleared each time so that only the latest
        // pass is kept.
        waitFor(() -> {
            ((Filterable) bar.getAdapter()).getFilter().filter("jeans");
            shownNames.clear();
            for (int i = 0; i < bar.getAdapter().getCount(); i++) shownNames.add((String) bar.getAdapter().getItem(i));
            return !shownNames.isEmpty();
        });
        // containsAll allows for other suggestions as well, in any order.
        assertTrue(shownNames.containsAll(Arrays.asList("Jeans skinny", "Jeans slim", "Jeans")));
        // The IME search action on the bar starts the search with its current text.
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("2 de 2", count(results));
        // The results screen's own search bar keeps the searched text, in the case it was typed.
        assertEquals("jeans", ((TextView) results.getView().findViewById(R.id.tilSearchStore)).getText().toString());
        // the Originals collection's promotion, within its dates, is on the skinny jeans' card only
        assertOnlyTheSkinnyJeansHasABadge(results);
    }

    @Test
    public void aPromotionLeavingItsCollectionOutIsOnlyOnTheOtherCards() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        // Waiting for the promotions to load first means the replacement below comes after the
        // loaded list, not before it.
        waitFor(() -> !GeneralManager.getInstance().getPromotions().isEmpty());
        // collectionsIsInclusive set to false turns the Originals collection into an exclusion,
        // the reverse of the inclusive case checked by assertOnlyTheSkinnyJeansHasABadge.
        promoteOnly("Jeans 20%", "collections:[{id:'141',name:'Originals'}],collectionsIsInclusive:false");
        SearchResultFragment results = searchFor(nav, "jeans");
        assertEquals("2 de 2", count(results));
        RecyclerView cards = laidOut(results.getView().findViewById(R.id.list));
        for (int i = 0; i < 2; i++) {
            ProductSearchRecyclerViewAdapter.ViewHolder card = (ProductSearchRecyclerViewAdapter.ViewHolder) cards.findViewHolderForAdapterPosition(i);
            // the skinny jeans are of the Originals collection; the slim jeans are not
            int badges = ((RecyclerView) card.itemView.findViewById(R.id.rvBadges)).getAdapter().getItemCount();
            // The product name is the assertion message, so a failure names the card; the expected
            // counts are the reverse of the inclusive case, 0 for the skinny jeans and 1 for the
            // other card.
            assertEquals(card.mItem.getProductName(), card.mItem.getProductName().equals("Jeans skinny") ? 0 : 1, badges);
        }
    }

    @Test
    public void aPromotionOfOneSkuIsOnlyOnTheCardOfItsProduct() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        waitFor(() -> !GeneralManager.getInstance().getPromotions().isEmpty());
        // A SKU scope with skusAreInclusive true covers only the product that owns that SKU.
        promoteOnly("Talla 28", "skus:[{id:'100202'}],skusAreInclusive:true");
        SearchResultFragment results = searchFor(nav, "jeans");
        assertOnlyTheSkinnyJeansHasABadge(results); // 100202 is a Jeans skinny
    }

    @Test
    public void categoriesOfTheSearchTabOpenTheResultsOfTheChild() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchFragment search = shown(nav, SearchFragment.class);
        ExpandableListView groups = search.getView().findViewById(R.id.lvExp);
        // Three groups means all top-level categories have arrived before a group is expanded.
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 3);
        groups.expandGroup(0); // Mujer / Ropa
        // Packed position (0, 1) is child 1 of group 0, and it is converted to a flat position
        // because group 0 was just expanded.
        groups.performItemClick(null, groups.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1)), 1);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("1 de 1", count(results));
        assertEquals("Mujer/Ropa/Jeans", ((TextView) results.getView().findViewById(R.id.product_path)).getText().toString());
    }

    @Test
    public void typedBarcodeOfTenToThirteenCharactersFindsItsProduct() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchFragment search = shown(nav, SearchFragment.class);
        // The QR icon opens the barcode entry screen, whose intent is then caught by startedFrom.
        search.getView().findViewById(R.id.icon_qr).performClick();
        Intent scan = startedFrom(nav);
        assertEquals(BarCodeActivity.class.getName(), scan.getComponent().getClassName());
        BarCodeActivity barcode = Robolectric.buildActivity(BarCodeActivity.class, scan).setup().get();
        EditText code = barcode.findViewById(R.id.tilSearchStore);
        // "750100010" has 9 characters and "75010001002010" has 14, one short of and one past the
        // accepted 10 to 13.
        for (String wrong : new String[]{"750100010", "75010001002010"}) {
            code.setText(wrong);
            code.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // A rejected code sets an error on the field and leaves the screen open.
            assertEquals("Código invalido.", code.getError().toString());
            assertFalse(barcode.isFinishing());
        }
        // This code has 13 characters, the upper bound, and it is accepted.
        code.setText("7501000100201");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(barcode.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(barcode).getResultCode());
        // The barcode screen's result is handed back to the shell as the answer to the scan
        // intent, which opens the results for that code.
        shadowOf(nav).receiveResult(scan, Activity.RESULT_OK, shadowOf(barcode).getResultIntent());
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("1 de 1", count(results));
        RecyclerView products = results.getView().findViewById(R.id.list);
        assertEquals("Jeans skinny", ((TextView) row(products, 0).findViewById(R.id.description)).getText().toString());
    }

    @Test
    public void scannedBarcodeOfNoProductShowsNoResults() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        shown(nav, SearchFragment.class).getView().findViewById(R.id.icon_qr).performClick();
        // The barcode screen is skipped: the shell gets a result whose "text" extra holds a code
        // that matches no product.
        shadowOf(nav).receiveResult(startedFrom(nav), Activity.RESULT_OK, new Intent().putExtra("text", "7501000199999"));
        assertEquals("0", count(shown(nav, SearchResultFragment.class)));
    }

    @Test
    public void cameraOpensAgainAfterTheScannerIsLeftWithoutACode() {
        // Built without the shell, because only the barcode screen and the intents it starts are
        // checked.
        BarCodeActivity barcode = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        barcode.findViewById(R.id.button_camera).performClick();
        Intent camera = nextStarted(barcode);
        // A cancelled camera result with no data must leave the camera button working.
        shadowOf(barcode).receiveResult(camera, Activity.RESULT_CANCELED, null);
        barcode.findViewById(R.id.button_camera).performClick();
        assertEquals(BarCodeScannerActivity.class.getName(), nextStarted(barcode).getComponent().getClassName());
    }

    @Test
    public void resultsLoadTheNextPageOnScroll() {
        for (int i = 0; i < 10; i++) {
            // Ten copies under ids "300" to "309" join the original playera, giving the 11 of the
            // count below.
            backend.copyProduct("1001", "30" + i);
        }
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchFragment search = shown(nav, SearchFragment.class);
        AutoCompleteTextView bar = search.getView().findViewById(R.id.tilSearchStore);
        bar.setText("playera");
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        // One page holds 10 cards, so 10 of the 11 matches show first.
        assertEquals("10 de 11", count(results));
        RecyclerView products = results.getView().findViewById(R.id.list);
        // Row 9 is the last card of the first page; laying the list out down to it lets the fling
        // reach the end and ask for the next page.
        row(products, 9);
        products.fling(0, 20000);
        // count is called on each poll, so the wait ends only once the second page has added the
        // eleventh card.
        waitFor(() -> count(results).equals("11 de 11"));
    }

    @Test
    public void filtersAndGenderChipsNarrowTheResultsAndTagsRemoveFilters() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchResultFragment results = searchFor(nav, "jeans");
        assertEquals("2 de 2", count(results));

        results.getView().findViewById(R.id.button_filters).performClick();
        Intent filters = startedFrom(nav);
        // The filter screen gets the search as a query string: _from=0 and _to=9 cover the first
        // ten items, and ft holds the typed text in upper case.
        assertEquals("?_from=0&_to=9&ft=JEANS", filters.getStringExtra("search"));
        // Pausing the shell before the filter screen starts and resuming it after it is destroyed
        // matches the order of a real return to the results.
        shell.pause();
        ActivityController<SearchFilterActivity> screen = Robolectric.buildActivity(SearchFilterActivity.class, filters).setup();
        SearchFilterActivity filter = screen.get();
        Fragment host = filter.getSupportFragmentManager().findFragmentById(R.id.filter_host_fragment);
        RecyclerView groups = host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        rowWithText(groups, "Género").performClick();
        // The slider view is looked up until it is present, a sign that the screen for the chosen
        // group has replaced the list of groups.
        waitFor(() -> host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.slider_multiple_thumbs) != null);
        // Looked up again because the fragment now shown is not the one that held the groups.
        RecyclerView values = host.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.list);
        rowWithText(values, "Mujer").performClick();
        // The chosen value is kept in GeneralManager's shared filter list, which the results read
        // when the shell resumes.
        assertEquals(1, GeneralManager.getInstance().getmFilters().size());
        filter.findViewById(R.id.button_close).performClick();
        assertTrue(filter.isFinishing());
        screen.pause().stop().destroy();
        shell.resume();

        // One jeans product is for women, so the filter leaves "1 de 1".
        assertEquals("1 de 1", settled(results));
        RecyclerView tags = results.getView().findViewById(R.id.filter_list);
        View tag = row(tags, 0);
        assertEquals("Mujer", ((TextView) tag.findViewById(R.id.text)).getText().toString());
        // Clicking a tag removes its filter, so the count goes back to "2 de 2" and the tag list
        // empties.
        tag.performClick();
        assertEquals("2 de 2", settled(results));
        assertEquals(0, tags.getAdapter().getItemCount());

        // The gender chips narrow the results on their own, without the filter screen.
        results.getView().findViewById(R.id.btnHombreFiltro).performClick();
        assertEquals("1 de 1", settled(results));
        results.getView().findViewById(R.id.btnKidsFiltro).performClick();
        assertEquals("0", settled(results));
        // The empty result also shows a toast.
        assertEquals("No se encontraron resultados a tu búsqueda", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPriceFilterLeavesThePathFiltersTheirSlots() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchResultFragment results = searchFor(nav, "jeans");
        assertEquals("2 de 2", count(results));
        // The filters are added while the shell is paused, so the resume is the first time the
        // results see them.
        shell.pause();
        Gson gson = new Gson();
        // A price filter, map 'P', and a category filter, map 'c', are combined in one search; the
        // single result shows both are applied.
        GeneralManager.getInstance().getmFilters().add(gson.fromJson("{name:'$1000 - $1999',value:'[1000 TO 1999]',map:'P'}", Filter.class));
        GeneralManager.getInstance().getmFilters().add(gson.fromJson("{name:'Hombre',value:'hombre',map:'c'}", Filter.class));
        shell.resume();
        assertEquals("1 de 1", settled(results));
    }

    @Test
    public void quickAddPutsTheChosenSizeInTheBag() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchResultFragment results = searchFor(nav, "oxford");
        assertEquals("1 de 1", count(results));
        row(results.getView().findViewById(R.id.list), 0).findViewById(R.id.btn_Agregar_Carrito).performClick();
        // The quick-add sheet is a dialog, and it is shown only after the product's data arrives.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Camisa oxford", ((TextView) sheet.findViewById(R.id.product_name)).getText().toString());
        sheet.findViewById(R.id.btnEditBag).performClick();
        // Editing the bag opens the bag screen, and by then the order already holds one item.
        Intent bag = startedFrom(nav);
        assertEquals(AddToBagActivity.class.getName(), bag.getComponent().getClassName());
        assertEquals(1, GeneralManager.getInstance().getOrder().getItems().size());
        // The item id is the SKU of the size chosen by default in the sheet.
        assertEquals("100401", GeneralManager.getInstance().getOrder().getItems().get(0).getItemID());
    }

    @Test
    public void quickAddOfADiscountedProductShowsItsStruckListPrice() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchResultFragment results = searchFor(nav, "playera");
        row(results.getView().findViewById(R.id.list), 0).findViewById(R.id.btn_Agregar_Carrito).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet shows the selling price and, for a discounted product, the list price beside
        // it.
        assertEquals("$599.00", ((TextView) sheet.findViewById(R.id.product_price)).getText().toString());
        TextView listPrice = sheet.findViewById(R.id.product_descuento);
        assertEquals("$799.00", listPrice.getText().toString());
        assertTrue(listPrice.isShown());
        // The list price's paint must have the strike-through bit set.
        assertTrue((listPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void secondarySearchScreenLoadsCategoriesAndSuggestionsAndSearches() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        shown(nav, SearchFragment.class);
        // The config screen is reached only through the nav controller's action.
        nav.navController.navigate(R.id.action_navigation_dashboard_to_ConfigFragment); // its config listener
        ConfigFragment config = shown(nav, ConfigFragment.class);
        RecyclerView header = config.getView().findViewById(R.id.list);
        // Two header items show that the categories have loaded.
        waitFor(() -> header.getAdapter().getItemCount() == 2);
        AutoCompleteTextView bar = config.getView().findViewById(R.id.tilSearchStore);
        bar.setText("camisa");
        // The filter is run on each poll, as on the Search tab, until suggestions fill the
        // adapter.
        waitFor(() -> {
            ((Filterable) bar.getAdapter()).getFilter().filter("camisa");
            return bar.getAdapter().getCount() > 0;
        });
        assertEquals("Camisa oxford", bar.getAdapter().getItem(0));
        // search() first tries an action of the Comprar tab, which this screen lacks
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchResultFragment results = shown(nav, SearchResultFragment.class);
        assertEquals("camisa", ((TextView) results.getView().findViewById(R.id.tilSearchStore)).getText().toString());
    }

    @Test
    public void scannedBarcodeFromTheResultsFindsItsProduct() {
        NavigationActivity nav = startAsGuestOn(R.id.navigation_dashboard);
        SearchResultFragment results = searchFor(nav, "jeans");
        assertEquals("2 de 2", settled(results));
        results.getView().findViewById(R.id.icon_qr).performClick();
        Intent scan = startedFrom(nav);
        BarCodeActivity barcode = Robolectric.buildActivity(BarCodeActivity.class, scan).setup().get();
        barcode.findViewById(R.id.button_camera).performClick();
        Intent camera = nextStarted(barcode);
        assertEquals(BarCodeScannerActivity.class.getName(), camera.getComponent().getClassName());
        // the camera is the device's: the scanner is handed what it decoded
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        BarCodeScannerActivity scanner = Robolectric.buildActivity(BarCodeScannerActivity.class, camera).setup().get();
        scanner.handleResult(new Result("7501000100401", null, null, BarcodeFormat.EAN_13));
        assertTrue(scanner.isFinishing());
        // The scanner's result is passed to the barcode screen, which finishes and passes its own
        // result to the shell, in that order.
        shadowOf(barcode).receiveResult(camera, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertTrue(barcode.isFinishing());
        shadowOf(nav).receiveResult(scan, shadowOf(barcode).getResultCode(), shadowOf(barcode).getResultIntent());
        // The results screen already shown is reused and refreshed with the scanned product, so
        // the same fragment's count is polled.
        waitFor(() -> count(results).equals("1 de 1"));
        assertEquals("Camisa oxford", ((TextView) row(results.getView().findViewById(R.id.list), 0).findViewById(R.id.description)).getText().toString());
    }

    /** Types the text in the Search tab's bar and searches it. */
    /** Makes the given 20% promotion, current and with a text badge, the only one; scope says what it covers. */
    private static void promoteOnly(String name, String scope) {
        // The scope is raw JSON text placed between the other fields, so it must be a valid list
        // of fields; a name containing a quote would break the JSON. The fixed-size list holds
        // this one promotion in place of the loaded ones.
        GeneralManager.getInstance().setPromotions(Arrays.asList(new Gson().fromJson("{name:'" + name + "',text:'20% DESC',isActive:true,isFeatured:true,cumulative:false,"
                + "percentualDiscountValue:20.0,nominalDiscountValue:0.0,beginDateUtc:'2024-01-01 12:00:00:000',endDateUtc:'2099-12-31 11:59:59:000',"
                + scope + ",badge:{text:'-20%',color:'#C0392B',colorName:'Rojo',priority:'1',type:'text'}}",
                Badge.Promotion.class)));
    }

    /** Of the two cards of a "jeans" search, the skinny jeans' card has one badge and the other none. */
    private static void assertOnlyTheSkinnyJeansHasABadge(SearchResultFragment results) {
        // Exactly two cards are expected, the skinny and the slim jeans; the product name is the
        // message of each assertion.
        RecyclerView cards = laidOut(results.getView().findViewById(R.id.list));
        for (int i = 0; i < 2; i++) {
            ProductSearchRecyclerViewAdapter.ViewHolder card = (ProductSearchRecyclerViewAdapter.ViewHolder) cards.findViewHolderForAdapterPosition(i);
            RecyclerView badges = card.itemView.findViewById(R.id.rvBadges);
            assertEquals(card.mItem.getProductName(), card.mItem.getProductName().equals("Jeans skinny") ? 1 : 0, badges.getAdapter().getItemCount());
        }
    }

    /**
     * Needs the Search tab to be the shown screen, since the bar is looked up in SearchFragment;
     * returns the results screen once it is resumed.
     */
    private SearchResultFragment searchFor(NavigationActivity nav, String text) {
        AutoCompleteTextView bar = shown(nav, SearchFragment.class).getView().findViewById(R.id.tilSearchStore);
        bar.setText(text);
        bar.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return shown(nav, SearchResultFragment.class);
    }
}
