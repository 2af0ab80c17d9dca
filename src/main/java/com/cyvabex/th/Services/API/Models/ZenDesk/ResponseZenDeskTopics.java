/*
 * A response that adds a data object, whose items list holds topic entries, to the fields it
 * inherits. Nothing in this class assigns data or items, so an unset one reads as null.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseZenDeskTopics extends ResponseUserExists {
    Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        List<ZenDeskTopic> items;

        public List<ZenDeskTopic> getItems() {
            return items;
        }
    }
}
