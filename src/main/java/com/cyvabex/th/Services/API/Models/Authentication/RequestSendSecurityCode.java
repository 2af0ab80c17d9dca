/*
 * Wraps a single email value set by the constructor.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestSendSecurityCode {
    String email;
    public RequestSendSecurityCode (String email){
        this.email = email;
    }
}
