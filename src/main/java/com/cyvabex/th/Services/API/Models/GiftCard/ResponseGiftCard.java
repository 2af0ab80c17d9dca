package com.cyvabex.th.Services.API.Models.GiftCard;

public class ResponseGiftCard {
}
