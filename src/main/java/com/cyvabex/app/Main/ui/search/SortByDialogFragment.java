/*
 * Shows a dialog of fixed sort options for search results, with the option passed in already
 * marked as chosen. onCreate reads the current sort key from the "sort" argument before
 * onCreateView builds the list, so the key must be in the arguments when the fragment is created.
 * onCreateView binds three child views and fills sortOptions with eight options. It flags the one
 * whose key matches selectedSort and hands the list to a MultiTypeAdapter, with this fragment as
 * the listener. onStart then stretches the dialog window to full size, aligns it to the end edge
 * and pads its top.
 */
package com.cyvabex.app.Main.ui.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvabex.gs.R;

import java.util.ArrayList;

import unnamed.Checks;
import unnamed.NewsBinding;
import unnamed.MultiTypeAdapter;
import unnamed.ViewClickListener;
import unnamed.SortListener;
import unnamed.SortOption;
import unnamed.ViewFinder;

public class SortByDialogFragment extends DialogFragment implements SortListener {
    /**
     * Holds the root layout, the close button and the sort list, and is set only once all three
     * views are found in onCreateView.
     */
    public NewsBinding binding;

    public MultiTypeAdapter adapter;

    /**
     * Outlives the view, so it is cleared before refilling; otherwise a recreated view would list
     * each option twice.
     */
    public final ArrayList<SortOption> sortOptions = new ArrayList<>();

    /**
     * Key of the option to mark as selected. It stays empty when no arguments are given, and no
     * option's key is empty, so then none is marked.
     */
    public String selectedSort = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.SlideDialogTheme);

        if (getArguments() != null) {
            selectedSort = getArguments().getString("sort", "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_sort, container, false);

        // Bind the required child views; the id of the first missing one is reported
        int missingId = R.id.btn_show_results;
        // Each lookup runs only if the one before it succeeded, and missingId is moved on before
        // each lookup. If the close button is absent, for example, missingId still holds
        // R.id.iv_close_sort when control falls through to the failure report.
        Button showResultsButton = (Button) ViewFinder.find(root, R.id.btn_show_results);
        if (showResultsButton != null) {
            missingId = R.id.iv_close_sort;
            ImageView closeButton = (ImageView) ViewFinder.find(root, R.id.iv_close_sort);
            if (closeButton != null) {
                missingId = R.id.rv_sort;
                RecyclerView sortList = (RecyclerView) ViewFinder.find(root, R.id.rv_sort);
                if (sortList != null) {
                    NewsBinding newsBinding = new NewsBinding();
                    // The root is cast to LinearLayout, so the layout's root must be one, or this
                    // throws ClassCastException.
                    newsBinding.primary = (LinearLayout) root;
                    newsBinding.secondary = closeButton;
                    newsBinding.tertiary = sortList;
                    binding = newsBinding;

                    //onclick listener for the button
                    showResultsButton.setOnClickListener(new ViewClickListener(this, 0));
                    ((ImageView) binding.secondary).setOnClickListener(new ViewClickListener(this, 1));

                    sortOptions.clear();
                    SortOption relevancia = new SortOption();
                    relevancia.setSelected(false);
                    relevancia.setTitle("Relevancia");
                    relevancia.setSortKey("OrderByScoreDESC");
                    sortOptions.add(relevancia);

                    SortOption ventas = new SortOption();
                    ventas.setSelected(false);
                    ventas.setTitle("Ventas");
                    ventas.setSortKey("OrderByTopSaleDESC");
                    sortOptions.add(ventas);

                    SortOption masReciente = new SortOption();
                    masReciente.setSelected(false);
                    masReciente.setTitle("Más reciente");
                    masReciente.setSortKey("OrderByReleaseDateDESC");
                    sortOptions.add(masReciente);

                    SortOption descuentos = new SortOption();
                    descuentos.setSelected(false);
                    descuentos.setTitle("Descuentos");
                    descuentos.setSortKey("OrderByBestDiscountDESC");
                    sortOptions.add(descuentos);

                    SortOption precioMasAlto = new SortOption();
                    precioMasAlto.setSelected(false);
                    precioMasAlto.setTitle("Precio más alto");
                    precioMasAlto.setSortKey("OrderByPriceDESC");
                    sortOptions.add(precioMasAlto);

                    SortOption precioMasBajo = new SortOption();
                    precioMasBajo.setSelected(false);
                    precioMasBajo.setTitle("Precio más bajo");
                    precioMasBajo.setSortKey("OrderByPriceASC");
                    sortOptions.add(precioMasBajo);

                    SortOption nombreAsc = new SortOption();
                    nombreAsc.setSelected(false);
                    nombreAsc.setTitle("Nombre ascendente");
                    nombreAsc.setSortKey("OrderByNameASC");
                    sortOptions.add(nombreAsc);

                    SortOption nombreDesc = new SortOption();
                    nombreDesc.setSelected(false);
                    nombreDesc.setTitle("Nombre descendente");
                    nombreDesc.setSortKey("OrderByNameDESC");
                    sortOptions.add(nombreDesc);
                    // Matching is an exact string comparison and the eight keys are distinct, so
                    // at most one option is marked; an unknown key leaves all eight unselected.
                    for (SortOption sort: sortOptions){
                        if (sort.getSortKey() != null){
                            if (sort.getSortKey().equals(selectedSort)){
                                sort.setSelected(true);
                            }
                        }
                    }

                    requireContext();
                    // The adapter is given the same sortOptions list and this fragment as its
                    // listener.
                    adapter = new MultiTypeAdapter(sortOptions, this, 8);
                    requireContext();
                    // Vertical, not reversed
                    ((RecyclerView) binding.tertiary).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                    ((RecyclerView) binding.tertiary).setAdapter(adapter);

                    return (LinearLayout) binding.primary;
                }
            }
        }
        // Reached only when one of the three lookups returns null; the resource name of missingId
        // goes into the message, and null is returned afterwards.
        Checks.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        return null;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Both checks guard against a fragment that has no dialog, or a dialog without a window,
        // at this point.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.END);

                // The transparent background lets the padded top strip show whatever is behind the
                // dialog.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                int marginTopInDp = 60; // Set your margin top in dp
                // Converts 60 dp with the screen density, so a density of 2.0 gives 120 px of top
                // padding on the decor view.
                int marginTopInPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, marginTopInDp, getResources().getDisplayMetrics());
                window.getDecorView().setPadding(0, marginTopInPx, 0, 0);
            }
        }
    }
}
