package com.cyvabex.th.Services.API.Models.O3.request;

public class RequestItem {
}
