/*
 * Describes a price for Gson mapping: its value, currency code and optional breakdown.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceInfo implements Serializable {
    @SerializedName(alternate = "Value", value = "value")
    String value;
    /**
     * Gson writes currency_code and, when reading, also accepts the two alternate spellings.
     */
    @SerializedName(alternate = {"CurrencyCode", "currencyCode"}, value = "currency_code")
    String currencyCode;
    @SerializedName(alternate = "Breakdown", value = "breakdown")
    PriceBreakdown breakdown;

    public PriceInfo(String value, PriceBreakdown priceBreakdown) {
        this.value = value;
        // The constructor always sets the currency to MXN, whatever the value.
        this.currencyCode = "MXN";
        this.breakdown = priceBreakdown;
    }
}
