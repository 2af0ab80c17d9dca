/*
 * Shows the products of one look as a list in a bottom sheet and turns the row buttons into
 * order-form and wishlist calls. A caller builds it through newInstance, which stores the product
 * list in the arguments. onCreate reads the list back and gets the shared SessionManager2.
 * onViewCreated then hands the list, with this fragment as listener, to
 * CompleteLookProductsAdapter. Row taps come back through onAddToBag and onToggleFavorite, which
 * read and write fields of that shared SessionManager2 and report each outcome with a toast.
 */
package com.cyvabex.app.Videos;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.cyvabex.th.Services.API.Models.Products.Product;
import com.cyvabex.gs.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountResponse;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ApiResponseCallback;
import unnamed.AddItemsRequest;
import unnamed.ItemData;
import unnamed.OrderFormItem;
import unnamed.SessionManager2;
import com.cyvabex.th.Services.API.API;
import unnamed.Wishlist;

/**
 * Bottom sheet que muestra los productos de un look completo.
 */
public class CompleteLookBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements CompleteLookProductsAdapter.OnProductActionListener {

    /**
     * Bundle key under which newInstance stores the product list and onCreate reads it back.
     */
    private static final String ARG_PRODUCTS = "arg_products";

    /**
     * Stays null when the fragment has no arguments; the adapter then uses an empty list, so the
     * sheet shows no rows.
     */
    private List<Product> products;
    /**
     * Stays null if onCreate had no context, and both action callbacks then return without doing
     * anything.
     */
    private SessionManager2 generalManager;

    public static CompleteLookBottomSheetDialogFragment newInstance(List<Product> products) {
        CompleteLookBottomSheetDialogFragment fragment = new CompleteLookBottomSheetDialogFragment();
        Bundle args = new Bundle();
        // The cast needs the runtime list to implement Serializable, as ArrayList does; any other
        // list type throws ClassCastException here.
        args.putSerializable(ARG_PRODUCTS, (Serializable) products);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            //noinspection unchecked
            products = (List<Product>) getArguments().getSerializable(ARG_PRODUCTS);
        }
        if (getContext() != null) {
            generalManager = SessionManager2.getOrCreate(getContext());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_complete_look_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnClose = view.findViewById(R.id.btn_close);
        // The close button and the list are looked up with null checks, so a layout missing either
        // id skips that part instead of crashing.
        if (btnClose != null) {
            btnClose.setOnClickListener(v -> { dismiss(); });
        }

        RecyclerView recyclerView = view.findViewById(R.id.rv_complete_look_products);
        if (recyclerView != null && getContext() != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            CompleteLookProductsAdapter adapter =
                    new CompleteLookProductsAdapter(getContext(), products, this);
            recyclerView.setAdapter(adapter);
        }
    }

    // ── OnProductActionListener ──────────────────────────────────────────────

    @Override
    public void onAddToBag(Product product, ItemData selectedItem) {
        final Context context = getContext();
        // Any missing piece drops the tap silently; the adapter only calls this with a non-null
        // SKU, so the selectedItem check is a guard for other callers.
        if (context == null || selectedItem == null || generalManager == null) return;

        // cachedList is cleared before the OrderFormItem below is built, so that constructor
        // receives null for its last argument.
        generalManager.cachedList = null;

        AddItemsRequest addItemsRequest = new AddItemsRequest();
        List<OrderFormItem> items = new ArrayList<>();
        // The request always holds exactly one OrderFormItem, built from the selected SKU's item
        // id with the constant arguments 1 and 0.
        OrderFormItem formItem = new OrderFormItem(1, 0, selectedItem.getItemId(), generalManager.cachedList);
        items.add(formItem);
        addItemsRequest.setItems(items);

        // The selected SKU goes into the shared authClient field before the request is sent, so it
        // stays set even when the call fails.
        generalManager.authClient = selectedItem;

        ((API) ApiClient.getInstance().storeApi).addOrderFormItems(
                generalManager.apiVersion,
                generalManager.loginType,
                "cyvabex",
                generalManager.orderId,
                addItemsRequest
        ).enqueue(new ApiResponseCallback<AccountResponse>() {
            @Override
            public void onResponse(ApiCall<AccountResponse> apiCall,
                                   ApiResponse<AccountResponse> response) {
                // Success needs both a successful raw response and a non-null body; an error
                // status or an empty body goes to the failure toast.
                if (response.raw.isSuccessful() && response.body != null) {
                    AccountResponse data = response.body;
                    if (data.getItems() != null) {
                        // extraToken receives the returned item count as a decimal string, so a
                        // response with 3 items stores "3"; if items is null, the old value stays.
                        generalManager.extraToken = data.getItems().size() + "";
                    }
                    // The toast uses the context captured at entry rather than getContext(), so it
                    // does not depend on the sheet still being attached when the response arrives.
                    Toast.makeText(context, "Producto agregado a la bolsa", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "No se pudo agregar a la bolsa", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(ApiCall<AccountResponse> apiCall, Throwable throwable) {
                Toast.makeText(context, "Error al conectar con la bolsa", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onToggleFavorite(Product product, boolean isFavorite) {
        final Context context = getContext();
        if (context == null || product == null || generalManager == null) return;

        // A null userObject counts as not logged in: the user is sent to guest login and no
        // wishlist call is made.
        if (generalManager.userObject == null) {
            generalManager.redirectToGuestLogin();
            return;
        }

        Wishlist wishlist = generalManager.userStore;
        // isFavorite is the state to reach, not the current one: true adds the product and false
        // removes it.
        if (isFavorite) {
            wishlist.addProductById(context, product.getProductId(), new ApiCallback() {
                @Override
                public void success(String requestType, String title, Object data) {
                    // After a successful add, the wishlist is fetched again with the session
                    // store, so later containsProduct checks in the adapter see the change.
                    generalManager.userStore.fetchWishlist(generalManager.sessionStore);
                    Toast.makeText(context, "Agregado a favoritos", Toast.LENGTH_SHORT).show();
                }

                // Failure and error show the same message in both branches; only success refetches
                // the wishlist.
                @Override
                public void failure(String requestType, String title, String message) {
                    Toast.makeText(context, "No se pudo agregar a favoritos", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void error(String requestType, String title, Object errorObject, String message) {
                    Toast.makeText(context, "No se pudo agregar a favoritos", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            wishlist.removeProductById(product.getProductId(), new ApiCallback() {
                @Override
                public void success(String requestType, String title, Object data) {
                    generalManager.userStore.fetchWishlist(generalManager.sessionStore);
                    Toast.makeText(context, "Eliminado de favoritos", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void failure(String requestType, String title, String message) {
                    Toast.makeText(context, "No se pudo eliminar de favoritos", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void error(String requestType, String title, Object errorObject, String message) {
                    Toast.makeText(context, "No se pudo eliminar de favoritos", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
