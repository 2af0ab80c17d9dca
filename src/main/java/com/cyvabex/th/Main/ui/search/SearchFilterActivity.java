/*
 * Hosts the filter flow. It fetches the available filters for the search term, groups them into
 * titled lists, and publishes them through FilterViewModel to the navigation-hosted fragments. The
 * selected filters live in generalManager. The ViewModel's selectedFilters is seeded from that
 * list and writes every new value back to it. A horizontal strip of tags mirrors the selection,
 * and removing a tag deletes that filter and requests the filters again. Both the close button and
 * the action button go back.
 */
package com.cyvabex.th.Main.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.renderscript.ScriptGroup;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.ui.perfil.StringRecyclerViewAdapter;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Categories.Filter;
import com.cyvabex.th.Services.API.Models.Categories.RequestFacets;
import com.cyvabex.th.Services.API.Models.Categories.ResponseFilters;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SearchFilterActivity extends BaseActivity implements APIListener, StringRecyclerViewAdapter.AdapterInterface, FilterTagRecyclerViewAdapter.AdapterInterface {

    public NavController navController;
    Button buttonAction;
    ImageButton buttonClose;
    ScriptGroup.Binding binding;
    TextView buttonClearFilters;
    FilterViewModel viewModel;
    RecyclerView recyclerViewFilters;
    FilterTagRecyclerViewAdapter mAdapterFilter;
    LinearLayout filterLayout;

    List<Filter> mListFilter = new ArrayList<>();
    String search = "";

    AnalyticsManager analyticsManager;

    @Override
    public int myView() {
        return R.layout.activity_search_filter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Activity-scoped, so it is the same instance the fragments get through getActivity().
        viewModel = new ViewModelProvider(this).get(FilterViewModel.class);
        buttonClose = (ImageButton) findViewById(R.id.button_close);
        buttonAction = (Button) findViewById(R.id.btnEditBag);
        buttonClearFilters = (TextView) findViewById(R.id.button_clear_filters);
        filterLayout = (LinearLayout) findViewById(R.id.filter_layout);
        Intent busqueda = getIntent();
        analyticsManager = new AnalyticsManager(this);
        if (busqueda.getExtras() != null) {
            // search stays "" when there are no extras; getStringExtra returns null when extras
            // exist without this key.
            search = busqueda.getStringExtra("search");
        }
        // Seeded before observing, so the observer's first call writes this same value back to
        // generalManager.
        viewModel.setSelectedFilters(generalManager.getmFilters());
        viewModel.getSelectedFilters().observe(this, new Observer<List<Filter>>() {
            @Override
            public void onChanged(List<Filter> filters) {
                // Every setValue on selectedFilters is copied into generalManager; in-place adds
                // and removes in the ViewModel do not reach this observer.
                generalManager.setmFilters(filters);

            }
        });
        buttonClearFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces only generalManager's list with a new empty one; the ViewModel's
                // selectedFilters is not changed here, and the refresh then hides the strip and
                // button.
                generalManager.setmFilters(new ArrayList<>());
                updateListFilters();

            }
        });

        navController = Navigation.findNavController(this, R.id.filter_host_fragment);
        recyclerViewFilters = (RecyclerView) findViewById(R.id.filter_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Horizontal, so the selected filter tags form one scrolling row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewFilters.setLayoutManager(layoutManager);
        mAdapterFilter = new FilterTagRecyclerViewAdapter(mListFilter, this, this);
        recyclerViewFilters.setAdapter(mAdapterFilter);

        buttonAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Fetches once on creation; the result arrives in success() or error().
        makeCall();


    }


    /**
     * Rebuilds the tag strip from generalManager's list and shows the strip and clear button only
     * when at least one filter is selected; an empty list hides both.
     */
    public void updateListFilters() {
        mListFilter.clear();
        mListFilter.addAll(generalManager.getmFilters());
        mAdapterFilter.notifyDataSetChanged();
        if (generalManager.getmFilters() != null && generalManager.getmFilters().isEmpty()) {
            buttonClearFilters.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        } else {
            buttonClearFilters.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Fills the strip from the given list, but visibility is still decided by generalManager's
     * list, not by filtro.
     */
    public void updateListFilters(List<Filter> filtro) {
        mListFilter.clear();
        mListFilter.addAll(filtro);
        mAdapterFilter.notifyDataSetChanged();
        if (generalManager.getmFilters() != null && generalManager.getmFilters().isEmpty()) {
            buttonClearFilters.setVisibility(View.GONE);
            filterLayout.setVisibility(View.GONE);
        } else {
            buttonClearFilters.setVisibility(View.VISIBLE);
            filterLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void activityCreated() {

    }

    public void makeCall() {
        // The request body carries only the search term.
        RequestFacets requestFacets = new RequestFacets(search);
        Call<ResponseFilters> returnCall = Controller.getInstance().mainAPI.getFilters("v1.1", generalManager.getStoreKey(), "vtex", requestFacets);
        // callRetrofit reports back through this listener with the service and method names, and
        // success() switches on the "getFilters" name given here.
        APIResponse.callRetrofit(returnCall, "mainAPI", "getFilters", this, this);

    }


    @Override
    public void success(String service, String method, Object response) {
        // The response is a Retrofit Response, whose body() is a ResponseFilters for this method.
        Response<?> body = (Response<?>) response;
        switch (method) {
            case "getFilters":
                ResponseFilters filters = (ResponseFilters) body.body();
                // Groups are appended in a fixed order, skipping any that are null or empty:
                // brands, gender, departments, the specification groups, then price ranges. The
                // second element of each pair is the group's title.
                List<Pair<List<Filter>,String>> mAllFilters = new ArrayList<>();
                if (filters.getBrands() != null && !filters.getBrands().isEmpty()) {
                    mAllFilters.add(new Pair<List<Filter>,String>(filters.getBrands(), "Línea"));
                }
                if (filters.getCategoriesTrees() != null && !filters.getCategoriesTrees().isEmpty()) {
                    // Gender is added only when category trees are present, even if gender values
                    // exist.
                    if (filters.getSpecificationFilters() != null && filters.getSpecificationFilters().getGnero() != null && !filters.getSpecificationFilters().getGnero().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getGnero(), "Género"));
                    }
                }
                if (filters.getDepartments() != null && !filters.getDepartments().isEmpty()) {
                    mAllFilters.add(new Pair<List<Filter>,String>(filters.getDepartments(), "Departamentos"));
                }
                if (filters.getSpecificationFilters() != null) {
                    if (filters.getSpecificationFilters().getCapsula() != null && !filters.getSpecificationFilters().getCapsula().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getCapsula(), "Cápsula"));
                    }
                    if (filters.getSpecificationFilters().getFit() != null && !filters.getSpecificationFilters().getFit().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getFit(), "Fit"));
                    }
                    if (filters.getSpecificationFilters().getColor() != null && !filters.getSpecificationFilters().getColor().isEmpty()) {
                        // Drop colors repeated with the same name and value
                        List<Filter> mListColor = new ArrayList<>();
                        for (Filter filter : filters.getSpecificationFilters().getColor()) {
                            boolean agregar = true;
                            for (Filter filter2 : mListColor) {
                                if (filter2.getName().equals(filter.getName())) {
                                    if (filter2.getName().equals(filter.getName())) {
                                        if (filter2.getName().equals(filter.getName())) {
                                            if (filter2.getValue().equals(filter.getValue())) {
                                                agregar = false;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            if (agregar) mListColor.add(filter);
                        }
                        mAllFilters.add(new Pair<List<Filter>,String>(mListColor, "Color"));
                    }
                    if (filters.getSpecificationFilters().getTalla() != null && !filters.getSpecificationFilters().getTalla().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getTalla(), "Talla"));
                    }
                    if (filters.getSpecificationFilters().getTipo() != null && !filters.getSpecificationFilters().getTipo().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getTipo(), "Tipo de producto"));
                    }
                    if (filters.getSpecificationFilters().getColeccion() != null && !filters.getSpecificationFilters().getColeccion().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getColeccion(), "Colección"));
                    }
                    if (filters.getSpecificationFilters().getAdaptive() != null && !filters.getSpecificationFilters().getAdaptive().isEmpty()) {
                        mAllFilters.add(new Pair<List<Filter>,String>(filters.getSpecificationFilters().getAdaptive(), "Adaptive"));
                    }
                }
                if (filters.getPriceRanges() != null && !filters.getPriceRanges().isEmpty()) {
                    for (Filter filter : filters.getPriceRanges()) {
                        // Marks every price range with map "P", changing the response's own filter
                        // objects before they are published.
                        filter.setMap("P");

                    }
                    mAllFilters.add(new Pair<List<Filter>,String>(filters.getPriceRanges(), "Precio "));
                }

                // Publishing triggers MainFilterFragment's observer, which replaces its group list
                // and refreshes this activity's tag strip.
                viewModel.setMainFilters(mAllFilters);

                break;
        }

    }

    @Override
    public void failure(String service, String method, String response) {

    }

    @Override
    public void error(String service, String method, Object response, String url) {

        // Logs the failing URL under this screen's label; failure() does nothing, so the groups
        // stay as last published.
        analyticsManager.logErrorMesage(url, "Buscar Filtros");
    }

    @Override
    public void onSelection(Pair<Integer, String> filter) {

    }

    @Override
    public void onSelectionFilter(Filter filter, int position) {
        // The strip is filled from generalManager's list in the same order, so the tag's position
        // indexes that list directly.
        generalManager.getmFilters().remove(position);
        updateListFilters(generalManager.getmFilters());
        // Requests the filters again after the removal, and the new groups are published through
        // success().
        makeCall();


    }
}
