/*
 * Per-item delivery choice. The constructor fixes the item index, the chosen SLA, the chosen
 * delivery channel and the address id. The slas and deliveryChannels lists have no setter and stay
 * null after the constructor.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;
import java.util.List;

public class LogisticsInfo implements Serializable {
    /**
     * itemIndex has no getter or setter, so once the constructor sets it this class never changes
     * it.
     */
    long itemIndex;
    String selectedSla;
    String selectedDeliveryChannel;
    String addressId;
    List<Sla> slas;
    List<DeliveryChannel> deliveryChannels;

    public LogisticsInfo(long itemIndex, String selectedSla, String selectedDeliveryChannel, String addressId) {
        this.itemIndex = itemIndex;
        this.selectedSla = selectedSla;
        this.selectedDeliveryChannel = selectedDeliveryChannel;
        this.addressId = addressId;
    }

    public String getSelectedSla() {
        return selectedSla;
    }

    /**
     * Only the selected SLA and the address id have setters; the delivery channel keeps its
     * constructed value.
     */
    public void setSelectedSla(String selectedSla) {
        this.selectedSla = selectedSla;
    }

    public String getSelectedDeliveryChannel() {
        return selectedDeliveryChannel;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public List<Sla> getSlas() {
        return slas;
    }

    public List<DeliveryChannel> getDeliveryChannels() {
        return deliveryChannels;
    }
}
