package unnamed;

import java.io.Serializable;

public class PriceInfo implements Serializable {
    @SerializedKey(alternate = "Value", value = "value")
    String value;
    /**
     * Reading accepts any listed alternate key. The constructor always sets "MXN".
     */
    @SerializedKey(alternate = {"CurrencyCode", "currencyCode"}, value = "currency_code")
    String currencyCode;
    @SerializedKey(alternate = "Breakdown", value = "breakdown")
    PriceBreakdown breakdown;

    public PriceInfo(String value, PriceBreakdown priceBreakdown) {
        this.value = value;
        this.currencyCode = "MXN";
        this.breakdown = priceBreakdown;
    }
}
