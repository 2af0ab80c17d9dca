package unnamed;

import java.io.Serializable;
import java.util.List;

/**
 * Response body whose data list holds banners. Each field names a lowercase key and a capitalized
 * alternate.
 */
public class BannerResponse extends BaseResponse implements Serializable {

    public static class BannerImage implements Serializable {

        @FieldAlias(alternate = "FileUrl", value = "fileUrl")
        String fileUrl;

        public final String getFileUrl() {
            return this.fileUrl;
        }
    }

    public static class Banner implements Serializable {

        @FieldAlias(alternate = "Id", value = "id")
        String id;

        @FieldAlias(alternate = "Title", value = "title")
        String title;

        @FieldAlias(alternate = "Body", value = "body")
        String body;

        @FieldAlias(alternate = "Content", value = "content")
        String content;

        /**
         * typeLink, isFullScreen and isQuery start as false rather than null. isEnabled has no
         * default, so it stays null when unset.
         */
        @FieldAlias(alternate = "TypeLink", value = "typeLink")
        Boolean typeLink = false;

        @FieldAlias(alternate = "ButtonText", value = "buttonText")
        String buttonText;

        @FieldAlias(alternate = "ButtonLink", value = "buttonLink")
        String buttonLink;

        @FieldAlias(alternate = "StoreKeyName", value = "storeKeyName")
        String storeKeyName;

        @FieldAlias(alternate = "IsEnabled", value = "isEnabled")
        Boolean isEnabled;

        @FieldAlias(alternate = "EndDate", value = "endDate")
        String endDate;

        @FieldAlias(alternate = "Images", value = "images")
        List<BannerImage> images;

        @FieldAlias(alternate = "IsFullScreen", value = "isFullScreen")
        Boolean isFullScreen = false;

        @FieldAlias(alternate = "IsQuery", value = "isQuery")
        Boolean isQuery = false;


        /**
         * Raw List whose elements are BannerImage. Returns the field itself, which is null when no
         * images were set.
         */
        public final List getImages() {
            return this.images;
        }

        public final String getId() {
            return this.id;
        }

        public final String getTitle() {
            return this.title;
        }

        public final String getContent() {
            return this.content;
        }

        public final String getButtonText() {
            return this.buttonText;
        }

        public final String getButtonLink() {
            return this.buttonLink;
        }

        public final Boolean getTypeLink() {
            return this.typeLink;
        }
    }

    @FieldAlias(alternate = "Data", value = "data")
    List<Banner> data;


    /**
     * Returns the banner list itself, which is null when no data was set.
     */
    public final List getData() {
        return this.data;
    }
}
