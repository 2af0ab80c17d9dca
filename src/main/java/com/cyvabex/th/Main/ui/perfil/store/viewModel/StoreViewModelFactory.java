/*
 * Builds StoreViewModel with the given repository, because ViewModelProvider's default factory
 * only calls no-argument constructors. create ignores modelClass and always returns a
 * StoreViewModel cast to T.
 */
package com.cyvabex.th.Main.ui.perfil.store.viewModel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.cyvabex.th.Main.ui.perfil.store.repository.StoreRepository;

public class StoreViewModelFactory implements ViewModelProvider.Factory {

    StoreRepository repository;


    public StoreViewModelFactory(StoreRepository repository) {
        this.repository = repository;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new StoreViewModel(repository);
    }
}
