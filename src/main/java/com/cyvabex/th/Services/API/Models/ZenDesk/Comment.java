package com.cyvabex.th.Services.API.Models.ZenDesk;

public class Comment {
}
