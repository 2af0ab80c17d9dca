/*
 * Serializable price holder whose Gson names accept several key spellings. The constructor sets
 * only value and leaves currency code at its "MXN" initializer.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceValue implements Serializable {
    @SerializedName(value = "currency_code", alternate = {"CurrencyCode", "currencyCode"})
    String currencyCode = "MXN";
    @SerializedName(alternate = "Value", value = "value")
    String value;

    public PriceValue(String value) {
        this.value = value;
    }
}
