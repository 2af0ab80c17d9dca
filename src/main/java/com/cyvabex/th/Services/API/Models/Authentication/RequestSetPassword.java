package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestSetPassword {
}
