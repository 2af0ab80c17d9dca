/*
 * Gson maps the keys "store" or "Store" and "upc" or "Upc" onto these fields; only store has a
 * getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfo implements Serializable {
    @SerializedName(value="store",alternate="Store")
    String store;
    @SerializedName(value="upc",alternate="Upc")
    String upc;

    public final String getStore() {
        return this.store;
    }
}
