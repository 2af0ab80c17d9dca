/*
 * Extends ResponseUserExists with a data list of Event entries; getData returns that list itself.
 */
package com.cyvabex.th.Services.API.Models.Events;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseEvents extends ResponseUserExists {
    List<Event> data;

    public List<Event> getData() {
        return data;
    }
}
