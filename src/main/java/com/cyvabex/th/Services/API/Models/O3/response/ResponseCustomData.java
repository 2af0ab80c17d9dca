/*
 * Maps a JSON envelope with a success flag, a message for display, an error message and an Order
 * as data, each bound to its key through SerializedName. The order's custom delivery values are
 * reached through getData().getCustomData().
 */
package com.cyvabex.th.Services.API.Models.O3.response;

import com.google.gson.annotations.SerializedName;
import com.cyvabex.th.Services.API.Models.Orders.Order;

public class ResponseCustomData {

    /**
     * success is a Boolean, so it is null when the key is absent; compare it with Boolean.TRUE
     * instead of unboxing it.
     */
    @SerializedName("success")
    public Boolean success;
    @SerializedName("messageToDisplay")
    public String messageToDisplay;
    @SerializedName("messageError")
    public String messageError;
    @SerializedName("data")
    public Order data;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public void setMessageToDisplay(String messageToDisplay) {
        this.messageToDisplay = messageToDisplay;
    }

    public String getMessageError() {
        return messageError;
    }

    public void setMessageError(String messageError) {
        this.messageError = messageError;
    }

    public Order getData() {
        return data;
    }

    public void setData(Order data) {
        this.data = data;
    }
}
