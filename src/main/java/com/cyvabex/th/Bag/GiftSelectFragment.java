/*
 * Lets the user choose one gift from the first selectable-gift group of the order held by the
 * hosting ResumeActivity. It observes that activity's order LiveData to take the order form id and
 * the available gifts, and shows the gifts through GiftSelectAdapter. On continue it posts the
 * chosen gift to the selectGift endpoint with the screen frozen. It then pushes the returned order
 * back into the same LiveData and goes back.
 */
package com.cyvabex.th.Bag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.ybq.android.spinkit.style.DoubleBounce;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.cyvabex.th.Bag.Adapter.GiftSelectAdapter;
import com.cyvabex.th.GeneralManager;
import com.cyvabex.th.R;
import com.cyvabex.th.Services.API.APIListener;
import com.cyvabex.th.Services.API.APIResponse;
import com.cyvabex.th.Services.API.Models.Orders.Order;
import com.cyvabex.th.Services.API.Models.Products.Item;
import com.cyvabex.th.Services.Controller;
import com.cyvabex.th.Tools.AnalyticsManager;
import com.cyvabex.th.databinding.FragmentGiftSelectBinding;

import io.github.muddz.styleabletoast.StyleableToast;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class GiftSelectFragment extends Fragment implements APIListener {

    GiftSelectAdapter mAdapter;
    /**
     * The adapter holds this same list, so updateList clears and refills it in place instead of
     * replacing the reference.
     */
    List<Item> mList = new ArrayList<>();
    FragmentGiftSelectBinding binding;
    GeneralManager generalManager;
    /**
     * Set only by the order observer, so it stays null until the first order arrives and is then
     * passed to selectGift.
     */
    String orderId;
    AnalyticsManager analyticsManager;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftSelectBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generalManager = GeneralManager.getInstance();
        analyticsManager = new AnalyticsManager(requireContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvProducts.setLayoutManager(layoutManager);
        mAdapter = new GiftSelectAdapter(mList,getContext());
        binding.rvProducts.setAdapter(mAdapter);
        DoubleBounce doubleBounce = new DoubleBounce();
        binding.progress.setIndeterminateDrawable(doubleBounce);
        // Observing starts after the adapter exists, since the first emission calls updateList,
        // which notifies mAdapter.
        initObservers();

        // The host is cast to ResumeActivity here and in every callback, so another host activity
        // would throw ClassCastException.
        if (getActivity() != null) {
            (((ResumeActivity) getActivity()).binding.toolbar.headerTitle)
                    .setText(R.string.txtSeleccionaObsequio);
            (((ResumeActivity) getActivity()).binding.toolbar.buttonBack)
                    .setOnClickListener(v -> getActivity().onBackPressed());
        }
        binding.btnContinueSend.setOnClickListener(v -> {
            // Both a position above -1 and a non-null gift are required; otherwise only an error
            // toast is shown.
            if (mAdapter.getSelectedPosition() > -1 && mAdapter.getSelectedGift() != null) {
                makeCallSelectGift(mAdapter.getSelectedGift(),mAdapter.getSelectedPosition());
            } else {
                if (getContext() != null) {
                    StyleableToast st = StyleableToast.makeText(getContext(), "Debes seleccionar un regalo.", R.style.mytoast_error);
                    st.show();
                }
            }
        });
    }

    /**
     * Builds a body of the form {"id": tag identifier, "selectedGifts": [{"id": item id, "seller":
     * seller, "index": position}]}. The identifier comes from the item's first price tag and is
     * sent both in the body and as a call argument. The index is the gift's position in the
     * adapter list.
     */
    private void makeCallSelectGift(Item item, Integer position) {
        String identifierGift = item.getPriceTags().get(0).getIdentifier();
        JsonObject orderbody = new JsonObject();
        JsonObject selectedGifts = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        orderbody.addProperty("id",identifierGift);
        selectedGifts.addProperty("id",item.getItemID());
        selectedGifts.addProperty("seller",item.getSeller());
        selectedGifts.addProperty("index",position);
        jsonArray.add(selectedGifts);
        orderbody.add("selectedGifts",jsonArray);
        // Freezes the screen with the progress view. The unfreeze happens in success, error or
        // failure.
        if (getActivity() != null) {
            ((ResumeActivity) getActivity()).myTools.freezeScreen(getActivity(), binding.progress);
        }
        Call<Order> call = Controller.getInstance().mainAPI.selectGift(generalManager.getVersion(),generalManager.getStoreKey(),"cyvabex",orderId, identifierGift, orderbody);
        APIResponse.callRetrofit(call, "mainAPI", "selectGift", getContext(), this);
    }

    private void initObservers() {
        if (getActivity() != null) {
            try {
                ((ResumeActivity) getActivity()).viewModel.mOrder.observe(getViewLifecycleOwner(), order -> {
                    Log.i("","");
                    try {
                        orderId = order.getOrderFormId();
                        updateList(order.getSelectableGifts().get(0).getAvailableGifts());
                    } catch (Exception e ) {
                    }
                });
            } catch (Exception e) {
                getActivity().finish();
            }
        }
    }

    /**
     * Replaces the shown gifts with the given list and redraws every row. The selection state
     * lives in the adapter.
     */
    public void updateList(List<Item> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void success(String service, String method, Object data) {
        Response<Order> response = (Response<Order>) data;
        // The screen is unfrozen before the method is checked, so the progress view is released
        // for every successful response.
        if (getActivity() != null) {
            ((ResumeActivity) getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
        }
        switch (method) {
            case "selectGift":
                Order mOrder = response.body();
                if (getActivity() != null) {
                    ((ResumeActivity) getActivity()).viewModel.mOrder.postValue(mOrder);
                    getActivity().onBackPressed();
                }
                break;
        }
    }

    @Override
    public void error(String service, String method, Object data, String message) {
        if (getActivity() != null) {
            ((ResumeActivity) getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
            // Server errors show the message and also log it to analytics, while failures below
            // only show it.
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            analyticsManager.logErrorMesage(message, "Seleccionar Gift");
        }
    }

    @Override
    public void failure(String service, String method, String message) {
        if (getActivity() != null) {
            ((ResumeActivity) getActivity()).myTools.unFreezeScreen(getActivity(), binding.progress);
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
