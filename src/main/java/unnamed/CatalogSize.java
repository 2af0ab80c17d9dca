/*
 * Holds one catalog size entry read by Gson. Each field accepts its main JSON key or any listed
 * alternate, so differently cased payloads fill the same field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CatalogSize implements Serializable {
    @SerializedName(alternate = {"Brand"}, value = "brand")
    String brand;
    @SerializedName(alternate = {"Class", "classa"}, value = "class")
    String class_a;
    @SerializedName(alternate = {"Color"}, value = "color")
    String color;
    @SerializedName(alternate = {"Department"}, value = "department")
    String department;
    @SerializedName(alternate = {"Stores"}, value = "stores")
    ArrayList<StoreInfo> ksStores;
    @SerializedName(alternate = {"sizeCode", "SizeCode"}, value = "size_code")
    String sizeCode;

    /**
     * Returns the stored list itself, which is null when the JSON had no stores key.
     */
    public final ArrayList getStores() {
        return this.ksStores;
    }
}
