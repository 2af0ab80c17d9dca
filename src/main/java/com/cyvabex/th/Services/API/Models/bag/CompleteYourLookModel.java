package com.cyvabex.th.Services.API.Models.bag;

public class CompleteYourLookModel {
}
