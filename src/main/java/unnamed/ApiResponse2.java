package unnamed;

import java.io.Serializable;

public class ApiResponse2 implements Serializable {

    @JsonField(alternate = "MessageToDisplay", value = "messageToDisplay")
    String messageToDisplay;
    @JsonField(alternate = "MessageError", value = "messageError")
    String messageError;
    @JsonField(alternate = "Data", value = "data")
    ResponseData data;
    @JsonField(alternate = "Success", value = "success")
    Boolean success;

    public final ResponseData getData() {
        return data;
    }

    public final Boolean getSuccess() {
        return success;
    }
}
