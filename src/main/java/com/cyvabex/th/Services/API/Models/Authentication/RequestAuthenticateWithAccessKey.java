/*
 * Carries an email, an access key and an authentication token; the constructor's token argument
 * becomes accessKey and auth becomes authenticationToken.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestAuthenticateWithAccessKey {
    String emailAddress;
    String accessKey;
    String authenticationToken;

    public RequestAuthenticateWithAccessKey(String mail, String token, String auth){
        this.emailAddress = mail;
        this.accessKey = token;
        this.authenticationToken = auth;
    }
}
