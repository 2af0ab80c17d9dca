package unnamed;

import java.io.Serializable;

public class ProductInfo2 implements Serializable {


    /**
     * The product id.
     */
    @SerializedKey(alternate = {"productId", "id"}, value = "ProductId")
    String productId;

}
