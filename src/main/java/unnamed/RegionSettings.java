/*
 * Gson-mapped, Serializable region settings: currency format info, a save-user-data flag, time
 * zone, currency and country codes, currency locale and symbol. Each field reads from its
 * camelCase key or the capitalised alternate, and none of them has an accessor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegionSettings implements Serializable {
    @SerializedName(value = "currencyFormatInfo", alternate = {"CurrencyFormatInfo"})
    CurrencyFormatInfo currencyFormatInfo;
    @SerializedName(value = "saveUserData", alternate = {"SaveUserData"})
    Boolean saveUserData;
    @SerializedName(value = "timeZone", alternate = {"TimeZone"})
    String timeZone;
    @SerializedName(value = "currencyCode", alternate = {"CurrencyCode"})
    String currencyCode;
    @SerializedName(value = "countryCode", alternate = {"CountryCode"})
    String countryCode;
    /**
     * An Integer, not a locale string; null when absent.
     */
    @SerializedName(value = "currencyLocale", alternate = {"CurrencyLocale"})
    Integer currencyLocale;
    @SerializedName(value = "currencySymbol", alternate = {"CurrencySymbol"})
    String currencySymbol;
}
