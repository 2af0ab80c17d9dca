/*
 * Adds a list of topic entries to the fields inherited from ResponseUserExists. Each entry holds a
 * value, an enabled flag and display text, exposed only through getters.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.util.List;

public class ResponseCFDITopics extends ResponseUserExists {

    List<CFDITopic> data;

    public List<CFDITopic> getData() {
        return data;
    }

    /**
     * A non-static inner class, so each CFDITopic instance is tied to an enclosing
     * ResponseCFDITopics.
     */
    public class CFDITopic{

        String value;
        Boolean isEnabled;
        String text;

        public String getValue() {
            return value;
        }

        public Boolean getEnabled() {
            return isEnabled;
        }

        public String getText() {
            return text;
        }
    }
}
