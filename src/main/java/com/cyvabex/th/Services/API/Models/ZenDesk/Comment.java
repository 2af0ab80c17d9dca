/*
 * Wraps a single body string, set only by the constructor.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

public class Comment {
    String body;

    public Comment(String body) {
        this.body = body;
    }
}
