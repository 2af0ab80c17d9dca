/*
 * Carries an email, a password and a social network opt-in flag; the constructor's token argument
 * is stored as password and isChecked as the flag.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class RequestAuthenticateWithCredentials {

    String email;
    String password;
    Boolean isSocialNetworkOptIn;

    public RequestAuthenticateWithCredentials(String mail, String token, Boolean isChecked){
        this.email = mail;
        this.password = token;
        this.isSocialNetworkOptIn = isChecked;
    }
}
