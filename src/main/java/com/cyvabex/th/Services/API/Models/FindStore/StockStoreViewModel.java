/*
 * Forwards stock requests to the repository and exposes its result LiveData. Call initData before
 * reading responseStockStore, which stays null until then.
 */
package com.cyvabex.th.Services.API.Models.FindStore;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class StockStoreViewModel extends ViewModel
{
    private final StockStoreRepository stockStoreRepository;
    public MutableLiveData<ResponseStockStore> responseStockStore;

    public StockStoreViewModel(StockStoreRepository statSkuRepository){this.stockStoreRepository = statSkuRepository;}

    public void initData()
    {
        // Shares the repository's own LiveData object, so each value it sets reaches observers of
        // this field.
        responseStockStore = stockStoreRepository.stockStore;
    }

    public void getStockStore(String storeID, RequestStockStore request)
    {
        stockStoreRepository.getStockStore(storeID, request);
    }
}
