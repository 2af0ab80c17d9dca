package com.cyvabex.th.Services.API.Models.Catalogues;

public class NewSize {
}
