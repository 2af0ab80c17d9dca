package com.cyvabex.th.Services.API.Models.Wishlist;

public class Document {
}
