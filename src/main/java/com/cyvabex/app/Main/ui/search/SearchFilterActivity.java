/*
 * Shows the user's chosen search filters as a horizontal strip of chips and asks the store API
 * which filter groups are available for the search text passed in the "search" intent extra.
 * onCreate gets the FilterViewModel, gives it the shared BaseActivity.appState.itemsA list, wires
 * the buttons and the strip, and then calls loadFilters. The API reply comes back through success,
 * which turns the FilterResponse into an ordered list of labelled IndexHolder groups and publishes
 * it in filterViewModel.filterResults. Removing one chip or clearing them all first changes the
 * shared appState list, then copies it into filterItems for the adapter, toggles the clear button
 * and strip, and reloads the filters.
 */
package com.cyvabex.app.Main.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityContract;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiCaller;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.AnalyticsEvents;
import unnamed.Checks2;
import unnamed.ClassReferences;
import unnamed.CreationExtras;
import unnamed.FilterItem;
import unnamed.FilterObserver;
import unnamed.FilterResponse;
import unnamed.FilterViewModel;
import unnamed.IndexHolder;
import unnamed.ItemRemoveListener;
import unnamed.KClassRef;
import unnamed.MultiTypeAdapter;
import unnamed.NavigationHelper;
import unnamed.ScopeOwner;
import unnamed.SearchRequest;
import com.cyvabex.th.Services.API.API;
import unnamed.ViewModelFactory;
import unnamed.ViewModelStore;
import unnamed.co7;

public class SearchFilterActivity extends BaseActivity implements ApiCallback, ItemRemoveListener, ActivityContract {

    public static final int NO_INDEX = 0;
    public RecyclerView filterList;

    public FilterViewModel filterViewModel;
    public TextView clearFiltersButton;
    public ScopeOwner filterNavController;
    /**
     * Backing list handed to filterAdapter; it is refilled as a copy of appState.itemsA, so each
     * refill must be followed by notifyDataSetChanged for the strip to match.
     */
    public final ArrayList<FilterItem> filterItems = new ArrayList<>();
    public MultiTypeAdapter filterAdapter;
    public ImageButton closeButton;
    public Button editBagButton;
    public LinearLayout filterLayout;

    public AnalyticsEvents analytics;
    /**
     * Starts empty and is replaced by the "search" extra whenever the intent carries any extras at
     * all, before the first loadFilters builds its request from it.
     */
    public String searchText = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelFactory viewModelFactory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // The key is built as the default-key prefix plus the qualified class name, the same form
        // the standard ViewModelProvider uses, so this activity's store returns one shared
        // FilterViewModel instance.
        co7 viewModelProvider = new co7(viewModelStore, viewModelFactory, creationExtras);
        KClassRef modelClass = ClassReferences.factory.getOrCreateKotlinClass(FilterViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name; the method then fails and returns
        // before any view or listener is set up.
        if (canonicalName == null) {
            Checks2.fail("Local and anonymous classes can not be ViewModels");
            return;
        }
        filterViewModel = (FilterViewModel) viewModelProvider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
        closeButton = findViewById(R.id.button_close);
        editBagButton = findViewById(R.id.btnEditBag);
        clearFiltersButton = findViewById(R.id.button_clear_filters);
        filterLayout = findViewById(R.id.filter_layout);
        Intent extras = getIntent();
        analytics = new AnalyticsEvents(this);

        if (extras.getExtras() != null) {
            searchText = extras.getStringExtra("search");
        }

        // The shared app-state list is handed to selectedItems through k, and a FilterObserver is
        // attached with this activity as the lifecycle owner.
        filterViewModel.selectedItems.k(BaseActivity.appState.itemsA);
        filterViewModel.selectedItems.e(this, new FilterObserver());
        clearFiltersButton.setOnClickListener(v -> resetFilters());

        filterNavController = NavigationHelper.findController(this,  R.id.filter_host_fragment);
        filterList = findViewById(R.id.filter_list);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        // o1 makes the chip strip horizontal.
        llm.o1(RecyclerView.HORIZONTAL);
        filterList.setLayoutManager(llm);
        // The adapter gets the filterItems instance itself, not a copy, which is why the
        // clear-and-addAll refills elsewhere show up after a notify.
        filterAdapter = new MultiTypeAdapter(filterItems, this, 5);
        filterList.setAdapter(filterAdapter);

        editBagButton.setOnClickListener(v -> {
            // An empty Intent with RESULT_OK is set before finishing; the close button below
            // finishes without calling setResult.
            Intent intent = new Intent();
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        closeButton.setOnClickListener(v -> {
            finish();
        });
        // Runs last so that searchText and filterViewModel are both ready before success writes
        // into filterResults.
        loadFilters();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_filter;
    }

    @Override
    public void initViews() {

    }

    public final void loadFilters() {
        SearchRequest request= new SearchRequest(searchText);
        // The reply is delivered to success, error or failure with the tag "getFilters", which
        // success switches on.
        ApiCall<FilterResponse> call = ((API) ApiClient.getInstance().storeApi).getFilters("v1.1", BaseActivity.appState.loginType, "vtex", request);

        ApiCaller.call(call, "mainAPI", "getFilters", this);
    }

    @Override
    public void onItemRemoved(int fromPosition) {
        // Removal happens by position in the shared list; because filterItems mirrors itemsA, an
        // adapter position is also a valid itemsA index, and an out-of-range position throws.
        BaseActivity.appState.itemsA.remove(fromPosition);
        List<FilterItem> updatedItems = (List<FilterItem>) BaseActivity.appState.itemsA;
        filterItems.clear();
        filterItems.addAll(updatedItems);
        filterAdapter.notifyDataSetChanged();

        // The clear button and the strip are hidden when no chips remain and shown otherwise.
        if (BaseActivity.appState.itemsA != null && BaseActivity.appState.itemsA.isEmpty()) {
            clearFiltersButton.setVisibility(View.GONE);  // Ocultar el botón si está vacío
            filterLayout.setVisibility(View.GONE);
        } else {
            clearFiltersButton.setVisibility(View.VISIBLE);  // Mostrar el botón si tiene elementos
            filterLayout.setVisibility(View.VISIBLE);
        }
        loadFilters();
    }

    @Override
    public void success(String type, String tag, Object response) {
        ApiResponse<?> apiResponse = (ApiResponse<?>) response;
        // Only the "getFilters" tag is handled; any other tag falls through without effect.
        switch (tag) {
            case "getFilters":
                FilterResponse filters = (FilterResponse) apiResponse.data;
                // Groups are appended in a fixed order (brand, gender, departments, capsule, fit,
                // color, sizes, second fit list, product type, collection, adaptive, price), and
                // that order is the display order apart from the product-type move below.
                List<IndexHolder> indexed = new ArrayList<>();

                if (filters.getBrands() != null && !filters.getBrands().isEmpty()) {
                    indexed.add(new IndexHolder(filters.getBrands(), "Marca"));
                }
                // The gender group is added only when the top-level gender list and the attribute
                // gender values are both non-empty, and it shows the attribute values.
                if (filters.getGenero() != null && !filters.getGenero().isEmpty() && filters.getAttributes() != null && filters.getAttributes().getGeneroValues() != null && !filters.getAttributes().getGeneroValues().isEmpty()) {
                    indexed.add(new IndexHolder(filters.getAttributes().getGeneroValues(), "Género"));
                }
                if (filters.getDepartamentos() != null && !filters.getDepartamentos().isEmpty()) {
                    indexed.add(new IndexHolder(filters.getDepartamentos(), "Departamentos"));
                }
                // When attributes is null, every attribute-based group from capsule to adaptive is
                // skipped.
                if (filters.getAttributes() != null) {
                    if (filters.getAttributes().getCapsula() != null && !filters.getAttributes().getCapsula().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getCapsula(), "Cápsula"));
                    }
                    if (filters.getAttributes().getFit() != null && !filters.getAttributes().getFit().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getFit(), "Fit"));
                    }

                    if (filters.getAttributes().getColor() != null && !filters.getAttributes().getColor().isEmpty()) {
                        // Filtrar duplicados por value y code
                        List<FilterItem> uniqueColors = new ArrayList<>();
                        // Keeps the first item for each value and code pair, comparing each item
                        // with the ones already kept; for example (Rojo,1),(Rojo,1),(Rojo,2)
                        // becomes (Rojo,1),(Rojo,2).
                        for (FilterItem item : filters.getAttributes().getColor()) {
                            boolean isDuplicate = false;
                            for (FilterItem unique : uniqueColors) {
                                if (unique.getValue().equals(item.getValue()) &&
                                        unique.getValue().equals(item.getValue()) &&
                                        unique.getValue().equals(item.getValue()) &&
                                        unique.getCode().equals(item.getCode())) {
                                    isDuplicate = true;
                                    break;
                                }
                            }
                            if (!isDuplicate) {
                                uniqueColors.add(item);
                            }
                        }
                        indexed.add(new IndexHolder(uniqueColors, "Color"));
                    }

                    if (filters.getAttributes().getTalla() != null && !filters.getAttributes().getTalla().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getTalla(), "Talla"));
                    }
                    if (filters.getAttributes().getTallaRopa() != null && !filters.getAttributes().getTallaRopa().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getTallaRopa(), "Talla Ropa"));
                    }
                    if (filters.getAttributes().getFitList() != null && !filters.getAttributes().getFitList().isEmpty()) {
                        // This second list is also labelled "Fit", so two groups can carry the
                        // same label.
                        indexed.add(new IndexHolder(filters.getAttributes().getFitList(), "Fit"));
                    }
                    if (filters.getAttributes().getTipoProducto() != null && !filters.getAttributes().getTipoProducto().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getTipoProducto(), "Tipo de producto"));
                    }
                    if (filters.getAttributes().getColeccion() != null && !filters.getAttributes().getColeccion().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getColeccion(), "Colección"));
                    }
                    if (filters.getAttributes().getAdaptive() != null && !filters.getAttributes().getAdaptive().isEmpty()) {
                        indexed.add(new IndexHolder(filters.getAttributes().getAdaptive(), "Adaptive"));
                    }
                }
                if (filters.getPrecio() != null && !filters.getPrecio().isEmpty()) {
                    for (FilterItem item : filters.getPrecio()) {
                        // Each price item is normalized in place before the list is wrapped, so
                        // the published group holds the normalized items.
                        item.normalize();
                    }
                    indexed.add(new IndexHolder(filters.getPrecio(), "Precio "));
                }
                // Finds the gender group and the first product-type group, so that product type
                // can be moved directly after gender; -1 means the group is absent.
                int indexGenero = -1;
                int indexTipoProducto = -1;

                for (int i = 0; i < indexed.size(); i++) {
                    IndexHolder holder = indexed.get(i);
                    String label = (String) holder.second;
                    if (label != null) {
                        if (label.equalsIgnoreCase("Género") || label.equalsIgnoreCase("Genero")) {
                            indexGenero = i;
                        } else if (label.equalsIgnoreCase("Tipo de producto") || label.equalsIgnoreCase("Tipo")) {
                            if (indexTipoProducto == -1) { // solo el primero
                                indexTipoProducto = i;
                            }
                        }
                    }
                }

                // The move happens only when both groups exist and product type is not already
                // next to gender; for example Marca, Género, Departamentos, Tipo becomes Marca,
                // Género, Tipo, Departamentos.
                if (indexGenero != -1 && indexTipoProducto != -1 && indexTipoProducto != indexGenero + 1) {
                    IndexHolder tipo = indexed.remove(indexTipoProducto);
                    // If product type sat before gender, for example type at 0 and gender at 2,
                    // then removing it moves gender to 1, so the insert target becomes 2.
                    if (indexTipoProducto < indexGenero) {
                        // si Tipo estaba antes de Género, los índices quedan corridos por 1
                        indexGenero = indexGenero - 1;
                    }
                    int targetIndex = indexGenero + 1;
                    // Keeps the insertion point at or before the end of the list.
                    if (targetIndex > indexed.size()) targetIndex = indexed.size();
                    indexed.add(targetIndex, tipo);
                }
                // Publishes the ordered groups; the filter screens read them from the view model.
                filterViewModel.filterResults.k(indexed);
                break;
        }
    }

    @Override
    public void error(String type, String tag, Object response, String code_error) {
        // Only analytics records the error, under "Buscar Filtros"; the chips and groups stay as
        // they were.
        analytics.trackError(code_error, "Buscar Filtros");
    }

    @Override
    public void failure(String type, String tag, String code_error) {

    }

    /**
     * Empties the shared app-state list, re-syncs the shown chips with it and requests filters again.
     */
    public final void resetFilters() {
        BaseActivity.appState.itemsA.clear();
        filterItems.clear();
        // The shared list was just cleared, so the chip list ends up empty as well.
        filterItems.addAll(BaseActivity.appState.itemsA);
        filterAdapter.notifyDataSetChanged();

        // After the clear, the first branch runs when itemsA is non-null, hiding the clear button
        // and the strip.
        if (BaseActivity.appState.itemsA != null && BaseActivity.appState.itemsA.isEmpty()) {
            clearFiltersButton.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        } else {
            clearFiltersButton.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
        }
        loadFilters();
    }
}
