/*
 * Holds a color list response: it extends ResponseUserExists and adds a data list of Color
 * entries, each with a name, a value and a selection flag.
 */
package com.cyvabex.th.Services.API.Models.Catalogues;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

import java.io.Serializable;
import java.util.List;

public class ResponseColors extends ResponseUserExists {
    List<Color> data;

    public List<Color> getData() {
        return data;
    }

    public static class Color implements Serializable {
        String name;
        String value;
        /**
         * Boxed Boolean, so an unset flag reads as null rather than false; setIsSelect is the only
         * setter, letting callers mark a color as chosen.
         */
        Boolean isSelect;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public Boolean getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(Boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
