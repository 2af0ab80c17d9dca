package com.cyvabex.th.Services.API.Models.Products;

public class Value {
}
