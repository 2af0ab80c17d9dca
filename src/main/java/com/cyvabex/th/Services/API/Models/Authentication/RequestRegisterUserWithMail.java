/*
 * Pairs a user with an authentication token; the mail argument is stored as user.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestRegisterUserWithMail {
    String user;
    String authenticationToken;

    public RequestRegisterUserWithMail(String mail, String auth){
        this.user = mail;
        this.authenticationToken = auth;
    }
}
