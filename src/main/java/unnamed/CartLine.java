/*
 * Gson-serializable cart line that pairs a sku id with an int quantity; both keys can be read in
 * lower- or capital-initial form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartLine implements Serializable {

    @SerializedName(alternate = {
        "SkuId"
    }, value = "skuId")
    public String skuId;

    @SerializedName(alternate = {
        "Qty"
    }, value = "qty")
    public int qty;
}
