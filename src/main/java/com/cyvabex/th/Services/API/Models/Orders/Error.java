package com.cyvabex.th.Services.API.Models.Orders;

import java.io.Serializable;

/**
 * The error of a refused order-form or transaction call, as the backend sends it under "error":
 * {"code": "CHK0001", "message": "..."}. The screens show its message.
 */
public class Error implements Serializable {
    String message;

    public String getMessage() {
        return message;
    }
}
