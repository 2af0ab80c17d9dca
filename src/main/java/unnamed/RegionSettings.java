package unnamed;

import java.io.Serializable;

/**
 * Region and currency settings read from JSON, each key also accepted capitalized. Unset boxed
 * fields read null, and currencyLocale is an Integer.
 */
public class RegionSettings implements Serializable {
    @JsonKey(value = "currencyFormatInfo", alternate = {"CurrencyFormatInfo"})
    CurrencyFormatInfo currencyFormatInfo;
    @JsonKey(value = "saveUserData", alternate = {"SaveUserData"})
    Boolean saveUserData;
    @JsonKey(value = "timeZone", alternate = {"TimeZone"})
    String timeZone;
    @JsonKey(value = "currencyCode", alternate = {"CurrencyCode"})
    String currencyCode;
    @JsonKey(value = "countryCode", alternate = {"CountryCode"})
    String countryCode;
    @JsonKey(value = "currencyLocale", alternate = {"CurrencyLocale"})
    Integer currencyLocale;
    @JsonKey(value = "currencySymbol", alternate = {"CurrencySymbol"})
    String currencySymbol;
}
