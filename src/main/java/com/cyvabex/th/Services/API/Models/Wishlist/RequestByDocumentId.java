/*
 * Request body with one documentId, which stays null until setDocumentId is called.
 */
package com.cyvabex.th.Services.API.Models.Wishlist;

public class RequestByDocumentId {
    String documentId;

    public String getDocumentId() {
        return documentId;
    }

    public void setDocumentId(String documentId) {
        this.documentId = documentId;
    }
}
