/*
 * Holds the address last tapped in the list as LiveData so observers sharing this view model react
 * to each selection; selectAddress uses setValue, so it must run on the main thread.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.User.Address;

public class AddressesFragmentViewModel extends ViewModel {

    private MutableLiveData<Address> mAddress = new MutableLiveData<>();

    public AddressesFragmentViewModel(){
        super();
    }

    public void selectAddress(Address address){
        this.mAddress.setValue(address);
    }

    public LiveData<Address> getSelectedAddress(){
        return mAddress;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
