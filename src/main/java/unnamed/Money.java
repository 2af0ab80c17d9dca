/*
 * Carries a monetary amount as text with its currency code, mapped by Gson to "currency_code" and
 * "value" plus the listed alternate names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Money implements Serializable {
    @SerializedName(alternate = {"CurrencyCode", "currencyCode"}, value = "currency_code")
    String currencyCode;
    @SerializedName(alternate = {"Value"}, value = "value")
    String value;

    public Money(String value) {
        this.value = value;
        // Every instance built through this constructor is fixed to the MXN currency code.
        currencyCode = "MXN";
    }
}
