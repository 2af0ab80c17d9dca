/*
 * Read-only login result; expiresIn is a boxed Long, so getExpiresIn returns null when unset and
 * unboxing it then throws.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

/**
 * success is read as text (getSuccess().contains("true")).
 */
public class ResponseAuthenticateWithCredentials {
    String success;
    String messageToDisplay;
    Long expiresIn;

    public String getSuccess() {
        return success;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public Long getExpiresIn() {
        return expiresIn;
    }
}
