/*
 * Holds one review: author name, score, message, status and date, all read-only. The score is a
 * boxed Integer and may be null, and the date stays a plain string with no parsing.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class Review implements Serializable {
    String userName;
    Integer score;
    String message;
    String status;
    String date;

    public String getUserName() {
        return userName;
    }

    public Integer getScore() {
        return score;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getDate() {
        return date;
    }
}
