package unnamed;

import java.io.Serializable;

public class ApiResponse3 implements Serializable {
    @JsonField(alternate = {"Data"}, value = "data")
    ApiResponseData data;
    @JsonField(alternate = {"MessageError"}, value = "messageError")
    String messageError;
    @JsonField(alternate = {"MessageToDisplay"}, value = "messageToDisplay")
    String messageToDisplay;
    /**
     * success is a boxed Boolean with no initializer, so it can be null; check before unboxing.
     */
    @JsonField(alternate = {"Success"}, value = "success")
    Boolean success;

    public final ApiResponseData getData() {
        return this.data;
    }
}
