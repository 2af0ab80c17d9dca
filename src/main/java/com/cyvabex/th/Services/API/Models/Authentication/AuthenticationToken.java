/*
 * Holds a token string and whether it is authenticated, with a no-argument constructor and
 * accessors.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class AuthenticationToken {
    String authenticationToken;
    /**
     * This is boxed, so it may be null; it is read through getAuthenticated.
     */
    Boolean isAuthenticated;

    public AuthenticationToken() {
    }

    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public Boolean getAuthenticated() {
        return isAuthenticated;
    }

    public void setAuthenticated(Boolean authenticated) {
        isAuthenticated = authenticated;
    }
}
