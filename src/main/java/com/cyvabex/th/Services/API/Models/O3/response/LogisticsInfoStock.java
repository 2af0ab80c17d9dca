/*
 * Describes a pickup point in a stock reply: its id, name, address and the delivery options it
 * offers. Each field accepts several key spellings.
 */
package com.cyvabex.th.Services.API.Models.O3.response;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

public class LogisticsInfoStock implements Serializable {

    /**
     * The Java field is pickupPointId, but the primary JSON key is pickuppointID and the getter is
     * getPickuppointID. Four alternates cover the other capitalisations.
     */
    @SerializedName(value = "pickuppointID", alternate = {"pickuppointId", "PickuppointId", "PickuppointID"})
    public String pickupPointId;

    @SerializedName(value = "name", alternate = {"Name"})
    public String name;

    @SerializedName(value = "address", alternate = {"Address"})
    public String address;

    @SerializedName(value = "deliveryOptions", alternate = {"DeliveryOptions"})
    public ArrayList<DeliveryOptionStock> deliveryOptions;

    public LogisticsInfoStock() {
    }

    public String getPickuppointID() {
        return pickupPointId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public ArrayList<DeliveryOptionStock> getDeliveryOptions() {
        return deliveryOptions;
    }
}
