/*
 * Holds the last selected coupon as LiveData so observers sharing this view model see each new
 * selection; selectCoupon uses setValue, so it must be called on the main thread.
 */
package com.cyvabex.th.Main.ui.perfil;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Promotions.Coupon;

public class CouponViewModel extends ViewModel {

    private MutableLiveData<Coupon> mCoupon = new MutableLiveData<>();

    public CouponViewModel(){
        super();
    }
    public void selectCoupon(Coupon coupon){
        this.mCoupon.setValue(coupon);
    }
    public LiveData<Coupon> getSelectedCoupon(){
        return mCoupon;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
