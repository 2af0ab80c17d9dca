/*
 * Message with a code, a text and a nested Fields object whose itemIndex points at the related
 * item.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

/**
 * fields is the message's own {itemIndex} object, not the payment Orders.Fields.
 */
public class Message implements Serializable {
    String code;
    String text;
    Fields fields;

    public String getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    public Fields getFields() {
        return fields;
    }

    public static class Fields implements Serializable {
        /**
         * Held as a String, not a number, so callers must parse it before using it to index a
         * list.
         */
        String itemIndex;

        public String getItemIndex() {
            return itemIndex;
        }
    }
}
