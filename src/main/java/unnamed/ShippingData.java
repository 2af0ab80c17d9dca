/*
 * Gson model of shipping state: logistics options, selected addresses, a flag to clear the address
 * when the postal code is not found, and an id. The setters store the caller's list itself, so
 * later changes to that list show up here. The reset methods restore the field defaults.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShippingData implements Serializable {

    @SerializedName(value = "logisticsInfo", alternate = "LogisticsInfo")
    private List<ShippingOption> logisticsInfo;

    @SerializedName(value = "selectedAddresses", alternate = "SelectedAddresses")
    @Nullable
    private List<Address> selectedAddresses;

    /**
     * Gson uses the implicit no-argument constructor, so when the key is absent this default false
     * stays.
     */
    @SerializedName(value = "clearAddressIfPostalCodeNotFound", alternate = "ClearAddressIfPostalCodeNotFound")
    private Boolean clearAddressIfPostalCodeNotFound = false;

    /**
     * Defaults to "shippingData", which resetShippingId restores.
     */
    @SerializedName(value = "id", alternate = "Id")
    private String shippingId = "shippingData";

    public final void setLogisticsInfo(ArrayList logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public final void setSelectedAddresses(ArrayList selectedAddresses) {
        this.selectedAddresses = selectedAddresses;
    }

    public final void resetClearAddressIfPostalCodeNotFound() {
        this.clearAddressIfPostalCodeNotFound = false;
    }

    public final void resetShippingId() {
        this.shippingId = "shippingData";
    }
}
