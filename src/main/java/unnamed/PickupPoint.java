package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

public class PickupPoint implements Serializable {

    @JsonName(value = "pickuppointID", alternate = {"pickuppointId", "PickuppointId", "PickuppointID"})
    public String pickupPointId;

    @JsonName(value = "name", alternate = {"Name"})
    public String name;

    @JsonName(value = "address", alternate = {"Address"})
    public String address;

    @JsonName(value = "deliveryOptions", alternate = {"DeliveryOptions"})
    public ArrayList<DeliveryOption> deliveryOptions;

    public PickupPoint() {
    }
}
