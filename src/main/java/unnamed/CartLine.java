package unnamed;

import java.io.Serializable;

public class CartLine implements Serializable {

    /**
     * Each key declares a camelCase name plus a capitalized alternate spelling.
     */
    @JsonField(alternate = {
        "SkuId"
    }, value = "skuId")
    public String skuId;

    @JsonField(alternate = {
        "Qty"
    }, value = "qty")
    public int qty;
}
