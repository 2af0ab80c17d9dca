package com.cyvabex.th.Services.API.Models.Events;

public class EventDetail {
}
