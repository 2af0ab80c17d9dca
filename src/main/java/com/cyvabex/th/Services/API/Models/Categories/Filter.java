package com.cyvabex.th.Services.API.Models.Categories;

public class Filter {
}
