/*
 * Plain holder of store country, currency and time-zone settings, with package-private fields and
 * no accessors or constructor.
 */
package com.cyvabex.th.Services.API.Models.Orders;

public class StorePreferenceData {
    String countryCode;
    String currencyCode;
    CurrencyFormatInfo currencyFormatInfo;
    Integer currencyLocale;
    String currencySymbol;
    Boolean saveUserData;
    String timeZone;
}
