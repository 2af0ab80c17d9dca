package unnamed;

import java.io.Serializable;

/**
 * Each field accepts its primary name or any listed alternate, e.g. zip_code, zipCode or
 * PostalCode.
 */
public class StoreInfo implements Serializable {

    @ApiField(value = "name", alternate = {"Name"})
    String name;

    @ApiField(value = "safety_inventory", alternate = {"safetyInventory", "SafetyInventory"})
    int safetyInventory;

    @ApiField(value = "state", alternate = {"State"})
    String state;

    @ApiField(value = "city", alternate = {"City"})
    String city;

    @ApiField(value = "zip_code", alternate = {"zipCode", "ZipCode", "postalCode", "PostalCode"})
    String zipCode;

    public final String getName() {
        return name;
    }
}
