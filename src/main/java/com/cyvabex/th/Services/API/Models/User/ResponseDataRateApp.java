/*
 * Declares no fields, so Gson drops every key when it maps JSON onto this type.
 */
package com.cyvabex.th.Services.API.Models.User;

public class ResponseDataRateApp {
}
