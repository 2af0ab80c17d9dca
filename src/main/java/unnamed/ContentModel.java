package unnamed;

import java.io.Serializable;

/**
 * Response holding one data object, read from the key data or Data.
 */
public class ContentModel extends BaseResponse implements Serializable {

    @JsonName(alternate = { "Data" }, value = "data")
    ContentData data;

    /**
     * Only content has a getter. The other fields are package-private and read directly within the
     * package.
     */
    public static class ContentData implements Serializable {

        @JsonName(alternate = { "TypeContent" }, value = "typeContent")
        String typeContent;
        @JsonName(alternate = { "Content" }, value = "content")
        String content;
        @JsonName(alternate = { "Store" }, value = "store")
        String store;


        @JsonName(alternate = { "View" }, value = "view")
        String view;

        /**
         * Boxed Boolean, so it stays null when nothing sets it.
         */
        @JsonName(alternate = { "IsEnabled" }, value = "isEnabled")
        Boolean isEnabled;

        public final String getContent() {
            return this.content;
        }
    }


    public final ContentData getData() {
        return this.data;
    }
}
