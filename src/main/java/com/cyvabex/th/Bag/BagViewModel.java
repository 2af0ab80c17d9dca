/*
 * Wraps BagRepository: getOrder forwards to callOrder, and initData and checkOrder both alias the
 * repository's single mOrder LiveData. Each field stays null until its method runs, and after that
 * both fields see every result.
 */
package com.cyvabex.th.Bag;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Orders.Order;

public class BagViewModel extends ViewModel {
    private BagRepository repository;
    public MutableLiveData<Order> mOrder;
    public MutableLiveData<Order> checkOrder;
    public BagViewModel(BagRepository repository) {
        this.repository = repository;
    }

    public void initData() {
        mOrder = repository.mOrder;
    }
    public void checkOrder() {
        checkOrder = repository.mOrder;
    }

    public void getOrder(String orderId) {
        repository.callOrder(orderId);
    }
}
