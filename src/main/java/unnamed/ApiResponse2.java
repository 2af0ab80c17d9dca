/*
 * Holds an API reply read by Gson, where each field accepts either its lowercase or its
 * capitalized JSON key. Only the data payload and the success flag have getters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse2 implements Serializable {

    @SerializedName(alternate = "MessageToDisplay", value = "messageToDisplay")
    String messageToDisplay;
    @SerializedName(alternate = "MessageError", value = "messageError")
    String messageError;
    @SerializedName(alternate = "Data", value = "data")
    ResponseData data;
    @SerializedName(alternate = "Success", value = "success")
    Boolean success;

    public final ResponseData getData() {
        return data;
    }

    public final Boolean getSuccess() {
        return success;
    }
}
