/*
 * Pairs a specification field, which has a name and an active flag, with the list of values that
 * field can take.
 */
package com.cyvabex.th.Services.API.Models.Products;

import java.io.Serializable;
import java.util.List;

public class SkuSpecification implements Serializable {
    Field field;
    List<Value> values;

    public Field getField() {
        return field;
    }

    public List<Value> getValues() {
        return values;
    }

    /**
     * Static nested class, so it keeps no link to an outer SkuSpecification; isActive is boxed and
     * may be null.
     */
    public static class Field implements Serializable {
        String name;
        Boolean isActive;

        public String getName() {
            return name;
        }

        public Boolean getIsActive() {
            return isActive;
        }
    }
}
