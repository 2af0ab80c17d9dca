package com.cyvabex.th.Services.API.Models.O3.response;

public class ItemO3 {
}
