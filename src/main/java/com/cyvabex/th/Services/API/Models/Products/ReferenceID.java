package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;

public class ReferenceID implements Serializable {
    String key;
    String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
