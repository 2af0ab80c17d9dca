/*
 * Stock lookup response: it carries a RequestStockStore and a list of results, each listing stores
 * with a name and a safety inventory count.
 */
package com.cyvabex.th.Services.API.Models.FindStore;

import java.util.List;

public class ResponseStockStore {
    RequestStockStore requestStockStore;
    List<Result> results;

    public RequestStockStore getRequestStockStore() {
        return requestStockStore;
    }

    public List<Result> getResults() {
        return results;
    }

    public static class Result {
        List<Store> stores;

        public List<Store> getStores() {
            return stores;
        }
    }

    public static class Store {
        String name;
        /**
         * The field name also serves as the key a name-based reader such as Gson matches, so
         * renaming it changes the mapping; boxed, a missing count stays null.
         */
        Integer safety_inventory;

        public String getName() {
            return name;
        }

        public Integer getSafety_inventory() {
            return safety_inventory;
        }
    }
}
