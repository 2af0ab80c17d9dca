/*
 * Gson model of an API reply envelope. Each field accepts its camelCase key or a capitalized
 * alternate, so either casing deserializes. Only the data payload has an accessor.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiResponse3 implements Serializable {
    @SerializedName(alternate = {"Data"}, value = "data")
    ApiResponseData data;
    @SerializedName(alternate = {"MessageError"}, value = "messageError")
    String messageError;
    @SerializedName(alternate = {"MessageToDisplay"}, value = "messageToDisplay")
    String messageToDisplay;
    @SerializedName(alternate = {"Success"}, value = "success")
    Boolean success;

    public final ApiResponseData getData() {
        return this.data;
    }
}
