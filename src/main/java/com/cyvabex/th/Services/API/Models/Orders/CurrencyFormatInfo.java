package com.cyvabex.th.Services.API.Models.Orders;

public class CurrencyFormatInfo {
}
