/*
 * Gson model for a news response: the fields inherited from ResponseUserExists plus a data list of
 * Noticia items, each with text, button, flag and date values and a list of BannerImage entries
 * that hold only a file URL. Every @SerializedName takes the camelCase key as the main name and
 * the PascalCase spelling as the alternate, so either casing in the JSON fills the same field. The
 * getters return values as parsed, so strings and lists come back null when their key was absent.
 */
package com.cyvabex.th.Services.API.Models.News;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResponseNews extends ResponseUserExists implements Serializable {

    public static class BannerImage implements Serializable {

        @SerializedName(alternate = "FileUrl", value = "fileUrl")
        String fileUrl;

        public final String getFileUrl() {
            return this.fileUrl;
        }
    }

    public static class Noticia implements Serializable {

        @SerializedName(alternate = "Id", value = "id")
        String id;

        @SerializedName(alternate = "Title", value = "title")
        String title;

        @SerializedName(alternate = "Body", value = "body")
        String body;

        @SerializedName(alternate = "Content", value = "content")
        String content;

        /**
         * typeLink, isFullScreen and isQuery start as false, so a missing key leaves false rather
         * than null when Gson builds the object through the implicit no-argument constructor;
         * isEnabled has no such default.
         */
        @SerializedName(alternate = "TypeLink", value = "typeLink")
        Boolean typeLink = false;

        @SerializedName(alternate = "ButtonText", value = "buttonText")
        String buttonText;

        @SerializedName(alternate = "ButtonLink", value = "buttonLink")
        String buttonLink;

        @SerializedName(alternate = "StoreKeyName", value = "storeKeyName")
        String storeKeyName;

        @SerializedName(alternate = "IsEnabled", value = "isEnabled")
        Boolean isEnabled;

        @SerializedName(alternate = "EndDate", value = "endDate")
        String endDate;

        @SerializedName(alternate = "Images", value = "images")
        List<BannerImage> images;

        @SerializedName(alternate = "IsFullScreen", value = "isFullScreen")
        Boolean isFullScreen = false;

        @SerializedName(alternate = "IsQuery", value = "isQuery")
        Boolean isQuery = false;


        public final List<BannerImage> getImages() {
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

        public final String getBody() {
            return this.body;
        }

        public final String getEndDate() {
            return this.endDate;
        }
    }

    /**
     * Stays null when neither the data nor the Data key is present, so callers must check it
     * before iterating.
     */
    @SerializedName(alternate = "Data", value = "data")
    List<Noticia> data;


    public final List<Noticia> getData() {
        return this.data;
    }
}
