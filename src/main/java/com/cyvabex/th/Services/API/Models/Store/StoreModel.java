package com.cyvabex.th.Services.API.Models.Store;

public class StoreModel {
}
