/*
 * Holds an API error body read through Gson. Each of the three fields accepts either a capitalized
 * or a lowercase JSON key, and only the error detail is exposed.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApiError implements Serializable {

    @SerializedName(alternate = "OperationId", value = "operationId")
    String operationId;

    @SerializedName(alternate = "Error", value = "error")
    ErrorDetail error;

    @SerializedName(alternate = "fields", value = "Fields")
    Object fields;

    public final ErrorDetail getError() {
        return this.error;
    }
}
