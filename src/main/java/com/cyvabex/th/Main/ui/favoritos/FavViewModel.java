/*
 * Holds the current wishlist in a LiveData. Calling setWishlist notifies every active observer,
 * such as the favorites screen, which then redraws from the new value.
 */
package com.cyvabex.th.Main.ui.favoritos;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cyvabex.th.Services.API.Models.Wishlist.Wishlist;

public class FavViewModel extends AndroidViewModel {

    private MutableLiveData<Wishlist> wishlist = new MutableLiveData<>();

    public FavViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Wishlist> getWishlist() {
        return wishlist;
    }

    /**
     * setValue must run on the main thread, and it delivers the value to active observers right
     * away.
     */
    public void setWishlist(Wishlist wishlist) {
        this.wishlist.setValue(wishlist);
    }
}
