/*
 * Holds currency formatting settings read by Gson. Each field accepts a camel-case JSON key or the
 * same key with a leading capital, such as currencyDecimalDigits or CurrencyDecimalDigits.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//Clase para tener informacion del formato de la moneda
public class CurrencyFormatInfo implements Serializable {
    /**
     * Boxed types leave a field null when its key is absent from the JSON, so readers must check
     * for null before unboxing.
     */
    @SerializedName(value = "currencyDecimalDigits", alternate = {"CurrencyDecimalDigits"})
    Integer decimalDigits;

    @SerializedName(value = "currencyDecimalSeparator", alternate = {"CurrencyDecimalSeparator"})
    String decimalSeparator;

    @SerializedName(value = "currencyGroupSeparator", alternate = {"CurrencyGroupSeparator"})
    String groupSeparator;

    @SerializedName(value = "currencyGroupSize", alternate = {"CurrencyGroupSize"})
    Integer groupSize;

    @SerializedName(value = "startsWithCurrencySymbol", alternate = {"StartsWithCurrencySymbol"})
    Boolean startsWithSymbol;

}
