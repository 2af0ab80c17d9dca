/*
 * Hands the repository's store LiveData to the UI and forwards keyword searches to the repository.
 * initData must run before responseStore is read or observed, because the field stays null until
 * then.
 */
package com.cyvabex.th.Main.ui.perfil.store.viewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Main.ui.perfil.store.repository.StoreRepository;
import com.cyvabex.th.Services.API.Models.Store.StoreModel;

import java.util.ArrayList;

public class StoreViewModel extends ViewModel {
    public MutableLiveData<ArrayList<StoreModel>> responseStore;
    private StoreRepository repository;

    public StoreViewModel(StoreRepository repository) {
        this.repository = repository;
    }

    public void initData(){
       // Shares the repository's own LiveData object, so every value the repository posts reaches
       // observers of responseStore.
       responseStore = repository.listStores;
    }
   public void getStore(String keyword){
       repository.getStores(keyword);
   }
}
