/*
 * Pairs a numeric id with a string value, set only by the constructor.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

public class CustomField {
    long id;
    String value;

    public CustomField(long id, String value) {
        this.id = id;
        this.value = value;
    }
}
