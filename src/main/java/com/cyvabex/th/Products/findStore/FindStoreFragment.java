/*
 * Runs a dialog wizard that finds stores stocking a chosen product size. It moves through four
 * panels: pick a size, pick a state (from a list or from the current location), list that state's
 * stores with stock, then show one store's detail. onCreateView wires buttons and lists,
 * subscribes to two activity-scoped view models, then loads data. A state choice triggers a store
 * fetch, whose observer builds storeInformations and fires one stock request per store. The stock
 * observer fills inventory into the same list. Shared fields step, itemSelect, stateSelected and
 * storeInformations carry the wizard's state between these callbacks.
 */
package com.cyvabex.th.Products.findStore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.FacebookSdk;
import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.cyvabex.th.Base.BaseActivity;
import com.cyvabex.th.Main.ui.perfil.store.repository.StoreRepository;
import com.cyvabex.th.Main.ui.perfil.store.viewModel.StoreViewModel;
import com.cyvabex.th.Main.ui.perfil.store.viewModel.StoreViewModelFactory;
import com.cyvabex.th.MyTools;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Catalogues.ResponseCatalogoEstados;
import com.cyvabex.th.Services.API.Models.FindStore.RequestStockStore;
import com.cyvabex.th.Services.API.Models.FindStore.ResponseStockStore;
import com.cyvabex.th.Services.API.Models.FindStore.StockStoreRepository;
import com.cyvabex.th.Services.API.Models.FindStore.StockStoreViewModel;
import com.cyvabex.th.Services.API.Models.FindStore.StockStoreViewModelFactory;
import com.cyvabex.th.Services.API.Models.FindStore.StoreInformation;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.th.Services.API.Models.Products.Value;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.databinding.FragmentFindStoreBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Response;

/**
 * Registered as the click listener of each list adapter, so taps on size, state and store rows
 * come back into the methods below, and as APIListener for the state catalogue call.
 */
public class FindStoreFragment extends DialogFragment implements APIListener, StoresInformationRecyclerViewAdapter.ItemStoreSelected, StatesRecyclerViewAdapter.ItemStateSelected, SizesProductRecyclerViewAdapter.ItemSizeSelected, SizesProductRecyclerViewAdapterGS.ItemSizeSelectedGS {

    // 0 Size
    // 1 Mi ubicacion
    // 2 Tiendas
    // 3 Detalle de tienda

    int step = 0;
    /**
     * Size label taken from the tapped size, shown on the detail panel; the GS path strips
     * "Talla:" from it first.
     */
    String sizeSelect = "";
    /**
     * True while the store list is filtered to stores with stock; the toggle button flips it and
     * every store response resets it to false.
     */
    boolean moodStore = false;

    FusedLocationProviderClient mFusedLocationClient;
    /**
     * Last known device position; stays null until a location fetch succeeds, and the
     * current-location button does nothing while it is null.
     */
    Location location;
    Dialog dialog;
    MyTools myTools;
    /**
     * View binding created in onCreateView; every panel, button and list is reached through it.
     */
    FragmentFindStoreBinding binding;

    //Data
    ArrayList<Value> sizes = new ArrayList<>();
    /**
     * Read from the "product" argument; loadImage and loadDataStore dereference it without a
     * check, so it must be supplied.
     */
    Product product;

    //Data
    List<String> itemsEstadoString = new ArrayList<>();
    /**
     * Backing list of stateAdapter; the catalogue response is appended to it in place.
     */
    ArrayList<ResponseCatalogoEstados.Estado> states = new ArrayList<>();
    /**
     * Backing list of storeAdapter, mutated in place and followed by notifyDataSetChanged; rebuilt
     * on each store response and filtered in place by the stock toggle.
     */
    ArrayList<StoreInformation> storeInformations = new ArrayList<>();


    Context context;
    RecyclerView recyclerViewSize;
    SizesProductRecyclerViewAdapter sizesAdapter;
    SizesProductRecyclerViewAdapterGS sizesAdapterGS;

    StatesRecyclerViewAdapter stateAdapter;
    RecyclerView recyclerViewState;

    StoresInformationRecyclerViewAdapter storeAdapter;
    RecyclerView recyclerViewStore;
    /**
     * Set when a state is tapped or geocoded; switchStep(2) clears it, so only the first store
     * response after a state choice fills and shows the store list.
     */
    ResponseCatalogoEstados.Estado stateSelected;

    //ViewModel
    StoreViewModel storeViewModel;
    StockStoreViewModel stockStoreViewModel;

    /**
     * Item whose first reference id is sent in stock requests; null until a size is chosen or
     * loadData picks the first item.
     */
    Item itemSelect;

    //Variables
    List<StoreModel> storeSearch = new ArrayList<>();

    /**
     * Snapshot of the unfiltered store list, taken when filtering starts and copied back when it
     * ends.
     */
    List<StoreInformation> storeInformationStock = new ArrayList<>();



    /**
     * Sizes the dialog, asks for location permission if fine location is missing (request code
     * 101), then reads the last known location.
     */
    @Override
    public void onStart() {
        super.onStart();
        dialog = getDialog();
        if (dialog != null) {
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            Point size = new Point();
            if (getActivity() != null) {
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                display.getSize(size);
            }
            // Width is 90% of the display and height fills the screen; on a 1080 px wide display
            // the dialog gets 972 px.
            dialog.getWindow().setLayout((int) (size.x * 0.9), height);
        }

        //Verificar Permiso a la Ubicacion Actual
        if (ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != 0)
            requestPermissions(new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION}, 101);
        if (getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity().getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this.getActivity().getApplicationContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            }
        }
        if(getActivity() != null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
            // getLastLocation may succeed with null when no recent fix exists, so only a non-null
            // value replaces the field.
            mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
                if (location != null) {
                    this.location = location;
                }
            });
        }
    }


    /**
     * Repeats the last-location fetch once either location permission is granted for request 101,
     * because the fetch in onStart may have run before permission existed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 101 && mFusedLocationClient != null && getActivity() != null
                && (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            mFusedLocationClient.getLastLocation().addOnSuccessListener(getActivity(), (OnSuccessListener<Location>) location -> {
                if (location != null) {
                    this.location = location;
                }
            });
        }
    }

    public FindStoreFragment() {
        // Required empty public constructor
    }

    public static FindStoreFragment newInstance(String product, String size) {
        FindStoreFragment fragment = new FindStoreFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The product arrives as a Serializable under the "product" key.
        if (getArguments() != null){
            this.product = (Product) getArguments().getSerializable("product");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Order matters: initRV creates storeAdapter used by the observers, and observable creates
        // storeViewModel, which loadData calls.
        binding = FragmentFindStoreBinding.inflate(inflater);
        actionButton();
        loadImage();
        // Starts with every panel hidden, then shows the panel for step 0.
        hiddeAllStep();
        switchStep(step);
        initRV();
        observable();
        loadData();

        myTools  = new MyTools();
        DoubleBounce doubleBounce = new DoubleBounce();

        binding.loader.setIndeterminateDrawable(doubleBounce);
        return binding.getRoot();
    }


    public void loadImage() {
        // Both the header image and the detail image use the first image of the first item, so the
        // product needs at least one item with one image.
        Glide.with(requireContext()).load(product.getItems().get(0).getImages().get(0).getImageUrl()).into(binding.productImage);
        Glide.with(requireContext()).load(product.getItems().get(0).getImages().get(0).getImageUrl()).into(binding.imgProductDetail);
    }

    public void actionButton(){
        binding.icClose.setOnClickListener(view -> dismiss());
        // Back goes one step down; at step 0 this is switchStep(-1), which falls to the default
        // case and dismisses the dialog.
        binding.icBack.setOnClickListener(view -> switchStep(step -1));

        // Toggles between all stores and stores with stock. Example: with 5 stores, 2 of them at 0
        // or null inventory, turning the filter on saves all 5 in storeInformationStock and leaves
        // 3. Turning it off copies the 5 back.
        binding.btnModoListStores.setOnClickListener(view -> {
            if (moodStore) {
                moodStore = false;
                if (getActivity() != null)
                    binding.btnModoListStores.setText( getActivity().getText(R.string.conDisponibilidad));
                //Mostrar todas las tiendas
                storeInformations.clear();
                storeInformations.addAll(storeInformationStock);

            } else {
                moodStore = true;
                if (getActivity() != null) {
                    binding.btnModoListStores.setText( getActivity().getString(R.string.todasLasTienda));
                    //Mostrar solo tiendas con disponibilidad
                    storeInformationStock.clear();
                    storeInformationStock.addAll(storeInformations);
                    storeInformations.removeIf(storeInformation -> storeInformation.getSafety_inventory() == null || storeInformation.getSafety_inventory() == 0);
                }
            }
            storeAdapter.notifyDataSetChanged();
        });

        // Reverse-geocodes the saved position to its state name and feeds it to itemStateSelected
        // as an Estado with id "0", the same path as tapping a state.
        binding.btnCurrentLocation.setOnClickListener(view -> {

                if (location != null) {
                    List<Address> addresses = new ArrayList<>();
                    if (getActivity() != null) {
                        // GETTING CURRENT LOCATION
                        Geocoder geocoder = new Geocoder(getActivity().getApplicationContext(), Locale.getDefault());
                        try {
                            // Asks for a single address. An empty result makes get(0) throw, and
                            // that, like geocoder I/O errors, is caught and only logged.
                            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                            String state = addresses.get(0).getAdminArea();
                            Log.d("ESTATE OFF CONSULTA", state);
                            itemStateSelected(new ResponseCatalogoEstados.Estado("0", state));


                        } catch (Exception e) {
                            Log.d("AddressesFindStore", e.getMessage());
                        }
                    }
                }
        });
    }

    /**
     * Binds the three lists to their panels; each adapter keeps the list it is given, which is why
     * the lists are later changed in place and not replaced.
     */
    public void initRV(){
        //ONLY GS
        //indicamos el recycler
        recyclerViewSize = binding.rvSizes;
        recyclerViewState = binding.rvState;
        recyclerViewStore = binding.rvStores;

        // Size chips flow in centred rows that wrap, instead of a single column.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.CENTER);
        layoutManager.setAlignItems(AlignItems.CENTER);
        recyclerViewSize.setLayoutManager(layoutManager);

        //llamamos a nuestro Adapter, le pasamos la lista de
        //tallas y el manejador del click.
        sizesAdapterGS = new SizesProductRecyclerViewAdapterGS(context, sizesGs, this);
        recyclerViewSize .setAdapter(sizesAdapterGS);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewState.setLayoutManager(linearLayoutManager);
        stateAdapter = new StatesRecyclerViewAdapter(context, states, this);
        recyclerViewState.setAdapter(stateAdapter);

        LinearLayoutManager linearLayoutManagerSTORE = new LinearLayoutManager(context);
        linearLayoutManagerSTORE.setOrientation(RecyclerView.VERTICAL);
        recyclerViewStore.setLayoutManager(linearLayoutManagerSTORE);
        storeAdapter = new StoresInformationRecyclerViewAdapter(context, storeInformations, this);
        recyclerViewStore.setAdapter(storeAdapter);
    }

    /**
     * Product items offered as sizes; loadData fills it only when the size step is not skipped.
     */
    ArrayList<Item> sizesGs = new ArrayList<>();
    /**
     * Advances the panel first, then looks for the product item whose name matches the tapped
     * value; if several match, the last one wins. If none matches, itemSelect stays an empty Item.
     */
    @Override
    public void itemSizeSelected(Value value) {
        //Change step
        switchStep(step + 1);
        //Obten el item
        sizeSelect = value.getName();
        itemSelect = new Item();
        if (this.product != null) {
            this.product.getItems().forEach(item -> {
                //Decir entre los items cual es el seleccionado
                if (item.getName().contains("ÚNICA") || item.getName().contains("única") || item.getName().contains("unica")) {
                    // One-size names are normalised. Example: "Talla: ÚNICA" becomes " ÚNICA",
                    // then " Unica", then "Unica" after trim, so it matches a value named "Unica".
                    if (item.getName().replace("Talla:", "").replace("ÚNICA", "Unica").trim().equals(sizeSelect)) {
                        itemSelect = item;
                    }
                } else {
                    // No trim here, so "Talla: 26" becomes " 26" and matches only a value whose
                    // name keeps that leading space.
                    if (item.getName().replace("Talla:", "").replace("Talla: ", "").equals(sizeSelect)) {
                        itemSelect = item;
                    }
                }
            });
        }
    }

    /**
     * The tapped item's name minus "Talla:" is compared with each product item treated the same
     * way, so itemSelect ends as the matching instance from the product, the last one if several
     * match.
     */
    @Override
    public void itemSizeSelectedGS(Item item) {
        //Change step
        switchStep(step + 1);
        //Obten el item
        sizeSelect = item.getName().replace("Talla:", "");
        itemSelect = new Item();
        if (this.product!= null) {
            this.product.getItems().forEach(item1 -> {
                //Decir entre los items cual es el seleccionado
                if (item1.getName().replace("Talla:", "").equals(sizeSelect)) {
                    itemSelect = item1;
                }
            });
        }
    }


    /**
     * Freezes the screen behind the loader until the store observer unfreezes it. stateSelected is
     * set before the fetch so the observer can filter by it.
     */
    @Override
    public void itemStateSelected(ResponseCatalogoEstados.Estado estado) {
        myTools.freezeScreen(getActivity(), binding.loader);
        stateSelected = estado;
        if (storeViewModel != null)
            storeViewModel.getStore(estado.getName());

    }

    /**
     * Moves from the store list to the detail panel and fills it from the tapped store.
     */
    @Override
    public void itemStoreSelected(StoreInformation storeInformation) {
        switchStep(step + 1);
        loadDataStore(storeInformation);
    }

    //**************************************************************************************
    //step 0 size
    //step 1 location
    //step 2 stores
    //step 3 detailStore
    //**************************************************************************************


    public void switchStep(int i) {
        // Any number outside 0 to 3 dismisses the dialog, and step is still set to that number
        // afterwards.
        hiddeAllStep();
        switch (i) {
            case 0:
                binding.clSize.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.clLocation.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.clStores.setVisibility(View.VISIBLE);
                // Clearing the state here makes later store responses leave the list empty unless
                // a state is picked again.
                stateSelected = null;
                break;
            case 3:
                binding.clDetailStore.setVisibility(View.VISIBLE);
                break;
            default:
                dismiss();
                break;
        }
        step = i;
    }

    /**
     * Hides all four panels so switchStep can show exactly one.
     */
    public void hiddeAllStep() {
        binding.clSize.setVisibility(View.GONE);
        binding.clDetailStore.setVisibility(View.GONE);
        binding.clStores.setVisibility(View.GONE);
        binding.clLocation.setVisibility(View.GONE);

    }

    //----------------------------------------------------------------------------------------------
    private void loadData() {
        // Decides whether the size step applies, from the first item's name.
        if (this.product!= null) {
            if (this.product.getItems() != null) {

                // Exact one-size labels, or names containing any listed word or a "-", skip sizes
                // (all checks case-sensitive). Example: "Talla: UNITALLA" matches exactly, and
                // "Talla: M-L" matches through the "-".
                if (this.product.getItems().get(0).getName().equals("Talla: ÚNICA") || this.product.getItems().get(0).getName().equals("talla: única") || this.product.getItems().get(0).getName().equals("Talla: única") || this.product.getItems().get(0).getName().equals("talla: SIN") || this.product.getItems().get(0).getName().equals("talla: OS") || this.product.getItems().get(0).getName().equals("Talla: UNITALLA") || this.product.getItems().get(0).getName().equals("Talla: UNICA") || this.product.getItems().get(0).getName().equals("Talla: Unitalla") || this.product.getItems().get(0).getName().equals("Talla: SIN") || this.product.getItems().get(0).getName().equals("talla: ÚNICA") || this.product.getItems().get(0).getName().contains("Anillo") || this.product.getItems().get(0).getName().contains("Collar") || this.product.getItems().get(0).getName().contains("Fragancia") || this.product.getItems().get(0).getName().contains("Funda") || this.product.getItems().get(0).getName().contains("Vela") || this.product.getItems().get(0).getName().contains("Brazalete") || this.product.getItems().get(0).getName().contains("Guess ECO") || this.product.getItems().get(0).getName().contains("Body") || this.product.getItems().get(0).getName().contains("Bolsa") || this.product.getItems().get(0).getName().contains("Monedero") || this.product.getItems().get(0).getName().contains("Reloj") || this.product.getItems().get(0).getName().contains("ONE") || this.product.getItems().get(0).getName().contains("NOSZ") || this.product.getItems().get(0).getName().contains("-")) {
                    // Jumps to the location panel with the first item chosen, and hides back so
                    // the user cannot return to an empty size panel.
                    switchStep(step + 1);
                    itemSelect = this.product.getItems().get(0);
                    binding.icBack.setVisibility(View.GONE);
                } else {
                    sizesGs.clear();
                    sizesGs.addAll(this.product.getItems());
                }
            } else {
                switchStep(step + 1);
                itemSelect = this.product.getItems().get(0);
                binding.icBack.setVisibility(View.GONE);
            }
        }
        // Both calls run on every view creation; the store fetch with "" and no selected state
        // gives an empty store list.
        makeCallCatalogoEstados();
        if (storeViewModel != null)
            storeViewModel.getStore("");
    }

    /**
     * Both view models are scoped to the activity, so they outlive this dialog; initData runs on
     * each view creation, and observers follow the view lifecycle.
     */
    public void observable() {

        StoreViewModelFactory storeViewModelFactory = new StoreViewModelFactory(new StoreRepository(getContext()));

        StockStoreViewModelFactory stockStoreViewModelFactory = new StockStoreViewModelFactory(new StockStoreRepository(getContext()));


        //Obtener las tiendas registradas
        if (getActivity() != null) {
            storeViewModel = new ViewModelProvider(getActivity(), storeViewModelFactory).get(StoreViewModel.class);
            storeViewModel.initData();
            // Each response rebuilds the store list from scratch and resets the filter button to
            // its unfiltered label.
            storeViewModel.responseStore.observe(getViewLifecycleOwner(), new Observer<ArrayList<StoreModel>>() {
                @Override
                public void onChanged(ArrayList<StoreModel> storeModel) {
                    storeSearch.clear();
                    myTools.unFreezeScreen(getActivity(), binding.loader);
                    storeSearch.addAll(storeModel);
                    storeInformations.clear();
                    moodStore = false;
                    if (getActivity() != null)
                        binding.btnModoListStores.setText( getActivity().getText(R.string.conDisponibilidad));
                    //Seteamos en la variable de tiendas
                    storeSearch.forEach(store -> {

                        if (stateSelected != null) {
                            // For the state of México every store is added whatever its own state,
                            // with its postal code. Otherwise the store's state must match
                            // case-insensitively, e.g. selected "Jalisco" keeps a store whose
                            // state is "JALISCO".
                            if (stateSelected.getName().equals("ESTADO DE MÉXICO") || stateSelected.getName().equalsIgnoreCase("Estado de México")) {
                                StoreInformation storeInformation = new StoreInformation("gs", "", "", "", "", null, store.getPostalCode(), store.getName(), "", "", null, store);
                                storeInformations.add(storeInformation);
                            } else if (store.getState().toUpperCase().equals(stateSelected.getName().toUpperCase())) {
                                StoreInformation storeInformation = new StoreInformation("gs", "", "", "", "", null, "", store.getName(), "", "", null, store);
                                storeInformations.add(storeInformation);

                            }


                        }
                    });
                    // Only a response that follows a state choice opens the store panel;
                    // switchStep(2) then clears stateSelected.
                    if (stateSelected != null) {
                        storeAdapter.notifyDataSetChanged();
                        step = 2;
                        switchStep(step);
                    }else
                        storeAdapter.notifyDataSetChanged();


                    // Sends one stock request per listed store using the item's first reference id
                    // value; items without reference ids send none, and inventory stays unset.
                    if (itemSelect != null) {
                        storeInformations.forEach(storeInformation -> {
                            if ( itemSelect.getReferenceId() != null && itemSelect.getReferenceId().size() > 0) {
                                stockStoreViewModel.getStockStore(BaseActivity.generalManager.getStoreKey(), new RequestStockStore(storeInformation.getStore(), itemSelect.getReferenceId().get(0).getValue()));
                            }
                        });

                    }
                }
            });

            //Obtener el inventario por tienda
            stockStoreViewModel = new ViewModelProvider(getActivity(), stockStoreViewModelFactory).get(StockStoreViewModel.class);
            stockStoreViewModel.initData();
            // Each response answers one store's request. That store is first marked checked with 0
            // stock, then any result whose first store name matches (case-insensitive) overwrites
            // the figure. Example: a request for "Centro" with no results leaves Centro checked at
            // 0.
            stockStoreViewModel.responseStockStore.observe(getViewLifecycleOwner(), new Observer<ResponseStockStore>() {
                @Override
                public void onChanged(ResponseStockStore responseStockStore) {
                    myTools.unFreezeScreen(getActivity(), binding.loader);
                    final int[] count = {0};
                    //Seteamos en la variable de tiendas
                    storeInformations.forEach(storeInformation -> {
                        if (responseStockStore != null) {
                            if (responseStockStore.getRequestStockStore() != null && responseStockStore.getRequestStockStore().getStore() != null &&  responseStockStore.getRequestStockStore().getStore().toUpperCase().equals(storeInformation.getStore().toUpperCase())) {
                                storeInformation.setSafety_inventory(0);
                                storeInformation.setCheckStore(true);
                            }
                            responseStockStore.getResults().forEach(stockStore -> {
                                if (storeInformation.getStore().toUpperCase().equals(stockStore.getStores().get(0).getName().toUpperCase())) {
                                    storeInformation.setSafety_inventory(stockStore.getStores().get(0).getSafety_inventory());
                                    storeInformation.setCheckStore(true);
                                }
                            });
                            count[0]++;
                        }
                    });
                    storeAdapter.notifyDataSetChanged();
                }
            });
        }
    }
    /**
     * Fills the detail panel from the product, the chosen size and the tapped store's data.
     */
    private void loadDataStore(StoreInformation storeInformation){
        binding.productName.setText(this.product.getProductName());
        binding.productSizes.setText(this.sizeSelect);
        binding.productSku.setText(this.product.getProductId());
        binding.productSizesText.setText(this.sizeSelect);
        if (storeInformation != null) {
            // Expects the stock observer to have already set the store's inventory, since toString
            // is called on it directly.
            binding.productStockNumber.setText(storeInformation.getSafety_inventory().toString());
            binding.nameStore.setText(storeInformation.getStore());
            binding.storeStreet.setText(storeInformation.getDataStore().getCity());
            binding.storeState.setText(storeInformation.getDataStore().getAddress());
            binding.storePostal.setText(storeInformation.getDataStore().getPostalCode());
            binding.storePhoneFind.setText(storeInformation.getDataStore().getPhone());
            binding.storeTimes.setText(storeInformation.getDataStore().getHorario());

            binding.btnComollegar.setOnClickListener(view -> {
                // Coordinates may use a decimal comma, so "19,43" becomes 19.43 before parsing;
                // non-numeric text makes parseDouble throw. The query puts the store name in
                // parentheses as the pin label.
                Uri uri = Uri.parse("geo:0,0?q="+Double.parseDouble(storeInformation.getDataStore().getLatitude().replace(",","."))+","+Double.parseDouble(storeInformation.getDataStore().getLongitude().replace(",","."))+"("+storeInformation.getDataStore().getName()+")");
                //Abrir mapa con ubicaion especifica, en este caso la sucursal
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limits the intent to the maps app package, so no app chooser appears.
                intent.setPackage("com.google.android.apps.maps");
                startActivity(intent);
            });
        }


    }

    public void makeCallCatalogoEstados()
    {
        // Requests the state catalogue with the app version and store key; the result comes back
        // to success, error or failure tagged "getCatalogoEstados".
        APIResponse.callRetrofit
                (
                        Controller.getInstance().
                                mainAPI.getCatalogoEstados(BaseActivity.generalManager.getVersion(), BaseActivity.generalManager.getStoreKey(),"cyvabex"), "mainAPI", "getCatalogoEstados", getContext(), this
                );
    }

    @Override
    public void success(String service, String methodName, Object response) {
        // The cast assumes the response is the state catalogue, the only call this class makes.
        Response<ResponseCatalogoEstados> responseCatalogo = (Response<ResponseCatalogoEstados>)response;
        switch (methodName) {
            case "getCatalogoEstados":
                ResponseCatalogoEstados responseEstados = responseCatalogo.body();

                // States are appended, not replaced, and the list is refreshed.
                states.addAll(responseEstados.getData());
                Collections.sort(itemsEstadoString);
                stateAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void error(String service, String methodName, Object errorCode, String error) {
    }

    @Override
    public void failure(String service, String methodName, String errorMessage) {
    }

}
