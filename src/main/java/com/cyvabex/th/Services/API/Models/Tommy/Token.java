/*
 * Mutable holder for two strings, medio and token, set by the constructor and replaceable through
 * the setters; neither is checked, so either may be null.
 */
package com.cyvabex.th.Services.API.Models.Tommy;

public class Token {
    String medio;
    String token;

    public Token(String medio, String token) {
        this.medio = medio;
        this.token = token;
    }

    public String getMedio() {
        return medio;
    }

    public void setMedio(String medio) {
        this.medio = medio;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
