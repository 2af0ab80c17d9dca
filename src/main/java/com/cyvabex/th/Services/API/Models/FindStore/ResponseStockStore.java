package com.cyvabex.th.Services.API.Models.FindStore;

public class ResponseStockStore {
}
