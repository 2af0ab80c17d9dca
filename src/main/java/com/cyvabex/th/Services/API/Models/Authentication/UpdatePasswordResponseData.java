/*
 * Read-only result of a password update: a title, a text and a nested image holder.
 */
package com.cyvabex.th.Services.API.Models.Authentication;

public class UpdatePasswordResponseData {
    String title;
    String text;
    ImageData imageData;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * May be null, so check it before calling getUrlFile.
     */
    public ImageData getImageData() {
        return imageData;
    }

    public static class ImageData {
        String urlFile;

        public String getUrlFile() {
            return urlFile;
        }
    }
}
