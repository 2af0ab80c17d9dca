/*
 * Serializable holder for displayed and total item counts; Gson writes camel-case keys and also
 * reads capitalized ones.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemCounts implements Serializable {

    @SerializedName(alternate = "DisplayedItems", value = "displayedItems")
    private long displayedItems;

    @SerializedName(alternate = "TotalItems", value = "totalItems")
    private long totalItems;

}
