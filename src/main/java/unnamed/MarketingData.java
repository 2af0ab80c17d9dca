/*
 * Holds a coupon code that Gson reads from JSON, accepting either a "coupon" or a "Coupon" field.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MarketingData implements Serializable {
    @SerializedName(alternate = {"Coupon"}, value = "coupon")
    String code;

    public final String getCode() {
        return this.code;
    }
}
