/*
 * Pairs a numeric user id with an action string, set only by the constructor.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

public class CCS {
    long user_id;
    String action;

    public CCS(long user_id, String action) {
        this.user_id = user_id;
        this.action = action;
    }
}
