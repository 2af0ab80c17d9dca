package com.cyvabex.th.Services.API.Models.HomePage;

public class ResponseHomePage {
}
