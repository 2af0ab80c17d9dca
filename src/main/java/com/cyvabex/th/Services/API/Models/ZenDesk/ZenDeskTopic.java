/*
 * A read-only tag and value pair; nothing here assigns either field.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

public class ZenDeskTopic {
    String tag;
    String value;

    public String getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}
