/*
 * Serializable data holder filled by Gson with an address, lists of available, selected and pickup
 * entries, and logistics info, read only through getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class DeliveryOptions implements Serializable {

    /**
     * Each field accepts both its camelCase key and the capitalised alternate, so either JSON
     * spelling fills it; a key absent from the JSON leaves the field null.
     */
    @SerializedName(alternate = {"Address"}, value = "address")
    private Address address;

    @SerializedName(alternate = {"AvailableAddresses"}, value = "availableAddresses")
    private List<Address> availableAddresses;

    @SerializedName(alternate = {"LogisticsInfo"}, value = "logisticsInfo")
    private List<ShippingOption> logisticsInfo;

    @SerializedName(alternate = {"PickupPoints"}, value = "pickupPoints")
    private List<Object> pickupPoints;

    @SerializedName(alternate = {"SelectedAddresses"}, value = "selectedAddresses")
    private List<Address> selectedAddresses;

    public final Address getAddress() {
        return this.address;
    }

    /**
     * Getters return the stored list itself, untyped, so callers must cast the elements, and any
     * change they make alters this object.
     */
    public final List getAvailableAddresses() {
        return this.availableAddresses;
    }

    public final List getLogisticsInfo() {
        return this.logisticsInfo;
    }

    public final List getPickupPoints() {
        return this.pickupPoints;
    }

    public final List getSelectedAddresses() {
        return this.selectedAddresses;
    }
}
