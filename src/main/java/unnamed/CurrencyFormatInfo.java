package unnamed;

import java.io.Serializable;

//Clase para tener informacion del formato de la moneda
public class CurrencyFormatInfo implements Serializable {
    /**
     * Each field accepts the camelCase key or the PascalCase alternate. All types are boxed, so
     * absent keys leave fields null.
     */
    @JsonName(value = "currencyDecimalDigits", alternate = {"CurrencyDecimalDigits"})
    Integer decimalDigits;

    @JsonName(value = "currencyDecimalSeparator", alternate = {"CurrencyDecimalSeparator"})
    String decimalSeparator;

    @JsonName(value = "currencyGroupSeparator", alternate = {"CurrencyGroupSeparator"})
    String groupSeparator;

    @JsonName(value = "currencyGroupSize", alternate = {"CurrencyGroupSize"})
    Integer groupSize;

    @JsonName(value = "startsWithCurrencySymbol", alternate = {"StartsWithCurrencySymbol"})
    Boolean startsWithSymbol;

}
