/*
 * A response that adds a user object holding one boxed id to the fields it inherits. The getters
 * return the fields as stored.
 */
package com.cyvabex.th.Services.API.Models.ZenDesk;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.google.gson.annotations.SerializedName;

public class ResponseZenDeskUser extends ResponseUserExists {
    ZenDeskUser user;

    public ZenDeskUser getUser() {
        return user;
    }

    public static class ZenDeskUser {
        /**
         * Gson reads this field from the JSON key "id". Because it is a boxed Long, an absent key
         * leaves null rather than 0.
         */
        @SerializedName("id")
        Long id;

        public Long getID() {
            return id;
        }
    }
}
