package unnamed;

import java.io.Serializable;

public class ItemCounts implements Serializable {

    @SerializedKey(alternate = "DisplayedItems", value = "displayedItems")
    private long displayedItems;

    @SerializedKey(alternate = "TotalItems", value = "totalItems")
    private long totalItems;

}
