package unnamed;

import java.io.Serializable;

public class ApiError implements Serializable {

    @JsonKey(alternate = "OperationId", value = "operationId")
    String operationId;

    @JsonKey(alternate = "Error", value = "error")
    ErrorDetail error;

    /**
     * Here the capitalised name is the value and lowercase is the alternate, the reverse of the
     * fields above.
     */
    @JsonKey(alternate = "fields", value = "Fields")
    Object fields;

    public final ErrorDetail getError() {
        return this.error;
    }
}
