/*
 * Pairs an attachment name with its form content. Both are set only by the constructor and read
 * through getters.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class Attachments implements Serializable {

    private  ContentAttachments content;
    private  String name;

    public Attachments(String name, ContentAttachments content) {
        this.name = name;
        this.content = content;
    }

    public ContentAttachments getContent() {
        return content;
    }

    public String getName() {
        return name;
    }
}
