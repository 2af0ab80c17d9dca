/*
 * Wraps a single user value, set once by the constructor.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestAuthenticationToken {
    String user;

    public RequestAuthenticationToken(String user) {
        this.user = user;
    }

}
