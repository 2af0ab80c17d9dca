/*
 * Gson-serializable product id, written as "ProductId" and also read from "productId" or "id".
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductInfo2 implements Serializable {


    /**
     * The product id.
     */
    @SerializedName(alternate = {"productId", "id"}, value = "ProductId")
    String productId;

}
