/*
 * Gson-mapped reply envelope for a coupon request, with the same success, user message and error
 * message keys as the other envelopes. The payload is a single CuponesResponse object rather than
 * a list.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.RuletaCupones.CuponesResponse;

import java.io.Serializable;

public class ResponseCupones implements Serializable {
    @SerializedName("success")
    public Boolean success;
    @SerializedName("messageToDisplay")
    public String messageToDisplay;

    @SerializedName("messageError")
    public String messageError;

    @SerializedName("data")
    public CuponesResponse data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public String getMessageError() {
        return messageError;
    }

    public CuponesResponse getData() {
        return data;
    }


}
