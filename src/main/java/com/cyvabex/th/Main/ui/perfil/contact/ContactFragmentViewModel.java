/*
 * Holds what the contact screens share: the chosen order, the phone, a topic, a ticket and a
 * Zendesk user. Each sits in its own MutableLiveData and is exposed only as LiveData, so callers
 * can observe but must use the setters to change it. The setters use setValue, so they must be
 * called on the main thread, and active observers are notified right away.
 */
package com.cyvabex.th.Main.ui.perfil.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.cyvabex.th.Services.API.Models.Orders.OrderDetail;
import com.cyvabex.th.Services.API.Models.ZenDesk.ResponseZenDeskUser;
import com.cyvabex.th.Services.API.Models.ZenDesk.Ticket;
import com.cyvabex.th.Services.API.Models.ZenDesk.ZenDeskTopic;

public class ContactFragmentViewModel extends ViewModel {

    /**
     * Obtained through the activity's ViewModelProvider by the form fragment, so a value set on
     * one screen stays visible to the next while the activity keeps this view model.
     */
    private MutableLiveData<ResponseZenDeskUser.ZenDeskUser> zenDeskUser = new MutableLiveData<>();
    private MutableLiveData<Ticket> ticket = new MutableLiveData<>();
    private MutableLiveData<OrderDetail> orderDetail = new MutableLiveData<>();
    private MutableLiveData<String> phone = new MutableLiveData<>();
    private MutableLiveData<ZenDeskTopic> zenDeskTopic = new MutableLiveData<>();

    public void setZenDeskTopic(ZenDeskTopic zenDeskTopic) {
        this.zenDeskTopic.setValue(zenDeskTopic);
    }

    public LiveData<ZenDeskTopic> getZenDeskTopic() {
        return zenDeskTopic;
    }

    public void setPhone(String value) {
        this.phone.setValue(value);
    }

    public LiveData<String> getPhone() {
        return phone;
    }

    public void setZenDeskUser(ResponseZenDeskUser.ZenDeskUser zenDeskUser) {
        this.zenDeskUser.setValue(zenDeskUser);
    }

    public LiveData<ResponseZenDeskUser.ZenDeskUser> getZenDeskUser() {
        return zenDeskUser;
    }

    public void setTicket(Ticket ticket) {
        this.ticket.setValue(ticket);
    }

    /**
     * Returns the mutable holder typed as LiveData, so readers can observe it but cannot set it.
     */
    public LiveData<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail.setValue(orderDetail);

    }
    public LiveData<Ticket> getTicket() {
        return ticket;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }
}
