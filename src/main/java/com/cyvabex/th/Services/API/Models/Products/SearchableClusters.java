/*
 * Holds one String field, the252, through a plain getter and setter, with no serialized-name
 * annotation.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public  class SearchableClusters implements Serializable {
    private String the252;

    public String getThe252() {
        return this.the252;
    }

    public void setThe252(String the252) {
        this.the252 = the252;
    }
}
