package unnamed;

import java.io.Serializable;
import java.util.List;

public class DeliveryOptions implements Serializable {

    @mn7(alternate = {"Address"}, value = "address")
    private Address address;

    @mn7(alternate = {"AvailableAddresses"}, value = "availableAddresses")
    private List<Address> availableAddresses;

    @mn7(alternate = {"LogisticsInfo"}, value = "logisticsInfo")
    private List<ShippingOption> logisticsInfo;

    @mn7(alternate = {"PickupPoints"}, value = "pickupPoints")
    private List<Object> pickupPoints;

    @mn7(alternate = {"SelectedAddresses"}, value = "selectedAddresses")
    private List<Address> selectedAddresses;

    public final Address getAddress() {
        return this.address;
    }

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
