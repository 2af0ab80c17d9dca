package com.cyvabex.th.Services.API.Models.CancelAccount;

public class ResponseCancelAccount {
}
