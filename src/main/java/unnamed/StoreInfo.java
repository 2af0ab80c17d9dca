/*
 * Serializable store record read by Gson, where each field also accepts capitalized or camelCase
 * JSON keys through its alternates.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreInfo implements Serializable {

    @SerializedName(value = "name", alternate = {"Name"})
    String name;

    @SerializedName(value = "safety_inventory", alternate = {"safetyInventory", "SafetyInventory"})
    int safetyInventory;

    @SerializedName(value = "state", alternate = {"State"})
    String state;

    @SerializedName(value = "city", alternate = {"City"})
    String city;

    /**
     * Gson writes the primary name zip_code; the alternates, including postal code variants, apply
     * only when reading.
     */
    @SerializedName(value = "zip_code", alternate = {"zipCode", "ZipCode", "postalCode", "PostalCode"})
    String zipCode;

    public final String getName() {
        return name;
    }
}
