package unnamed;

import java.io.Serializable;

public class PriceValue implements Serializable {
    /**
     * Accepts any of three key spellings; the currency stays MXN when none is present.
     */
    @JsonField(value = "currency_code", alternate = {"CurrencyCode", "currencyCode"})
    String currencyCode = "MXN";
    @JsonField(alternate = "Value", value = "value")
    String value;

    public PriceValue(String value) {
        this.value = value;
    }
}
