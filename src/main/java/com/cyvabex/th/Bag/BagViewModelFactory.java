/*
 * Builds BagViewModel instances that share the given repository; create ignores the requested
 * class, so it only suits requests for BagViewModel.
 */
package com.cyvabex.th.Bag;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public class BagViewModelFactory implements ViewModelProvider.Factory {
    BagRepository repository;

    public BagViewModelFactory(BagRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new BagViewModel(repository);
    }
}
