/*
 * Gson-mapped reply envelope for a pickup-point lookup. It carries a success flag, a message meant
 * for the user, an error message and the list of points, and each value is read back through a
 * plain getter with no conversion.
 */
package com.cyvabex.th.Services.API.Models.Orders;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseAllPickupPoints implements Serializable {
        @SerializedName("success")
        public Boolean success;

        @SerializedName("messageToDisplay")
        public String messageToDisplay;

        @SerializedName("messageError")
        public String messageError;

        @SerializedName("data")
        public List<AllPickupPoint> data=null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public String getMessageError() {
        return messageError;
    }

    public List<AllPickupPoint> getData() {
        return data;
    }


}
