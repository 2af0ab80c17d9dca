/*
 * Gson model wrapping a single data object that describes a piece of content by its type, store,
 * view and enabled flag, with keys accepted in lower camel-case or capitalised form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ContentModel implements Serializable {

    @SerializedName(alternate = { "Data" }, value = "data")
    ContentData data;

    public static class ContentData implements Serializable {

        @SerializedName(alternate = { "TypeContent" }, value = "typeContent")
        String typeContent;
        @SerializedName(alternate = { "Content" }, value = "content")
        String content;
        @SerializedName(alternate = { "Store" }, value = "store")
        String store;


        @SerializedName(alternate = { "View" }, value = "view")
        String view;

        @SerializedName(alternate = { "IsEnabled" }, value = "isEnabled")
        Boolean isEnabled;

        public final String getContent() {
            return this.content;
        }
    }


    /**
     * Returns null when no data key was present, so the result needs a null check before
     * getContent is called.
     */
    public final ContentData getData() {
        return this.data;
    }
}
