/*
 * Holds one cookie's name and value in capitalized package-private fields, filled through the
 * setters after the no-argument constructor.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class AuthCookie {

    String Name;
    String Value;

    public AuthCookie() {
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String value) {
        Value = value;
    }
}
