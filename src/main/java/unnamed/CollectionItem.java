/*
 * Gson model of a named entry with thumbnail, link, criteria and nested items, where each key is
 * accepted lowercase or capitalised. Only name has a getter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CollectionItem implements Serializable {

    @SerializedName(value = "name", alternate = "Name")
    private String name;

    @SerializedName(value = "thumb", alternate = "Thumb")
    private String thumb;

    @SerializedName(value = "href", alternate = "Href")
    private String href;

    @SerializedName(value = "thumbURL", alternate = {"ThumbURL", "thumbUrl", "ThumbUrl"})
    private String thumbUrl;

    /**
     * The elements are typed Object, so Gson builds them as generic maps, lists, strings, numbers
     * or booleans.
     */
    @SerializedName(value = "items", alternate = "Items")
    private List<Object> items;

    @SerializedName(value = "criteria", alternate = "Criteria")
    private String criteria;

    public final String getName() {
        return this.name;
    }
}
