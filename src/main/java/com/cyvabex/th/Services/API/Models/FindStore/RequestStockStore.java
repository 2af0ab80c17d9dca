/*
 * Request body pairing a store with a refId. Both are set only by the constructor, since the class
 * has no setters.
 */
package com.cyvabex.th.Services.API.Models.FindStore;

public class RequestStockStore {
    String store;
    String refId;

    public RequestStockStore(String store, String refId) {
        this.store = store;
        this.refId = refId;
    }

    public String getStore() {
        return store;
    }

    public String getRefId() {
        return refId;
    }
}
