package unnamed;

import java.io.Serializable;
import java.util.List;

public class DataPage extends BaseResponse implements Serializable {
    @SerializedName(alternate = {"Data"}, value = "data")
    List<ContentItem> data;

    public final List getData() {
        return this.data;
    }
}
