/*
 * Hands the repository given at construction to each StockStoreViewModel it builds. create ignores
 * modelClass and always returns a StockStoreViewModel cast to the requested type.
 */
package com.cyvabex.th.Services.API.Models.FindStore;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class StockStoreViewModelFactory implements ViewModelProvider.Factory
{
    StockStoreRepository stockStoreRepository;

    public StockStoreViewModelFactory(StockStoreRepository repository)
    {
        stockStoreRepository = repository;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass)
    {
        return (T) new StockStoreViewModel(stockStoreRepository);
    }
}
