/*
 * Empty Serializable type that declares no fields or methods.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

public class CurrencyFormatInfo implements Serializable {
}
