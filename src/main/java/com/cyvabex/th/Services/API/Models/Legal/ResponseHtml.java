/*
 * Holds a server response whose data block describes a piece of content with its store, view,
 * content type and an enabled flag, on top of the fields inherited from ResponseUserExists.
 */
package com.cyvabex.th.Services.API.Models.Legal;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

public class ResponseHtml extends ResponseUserExists {
    Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Only getters are declared, so code outside this package cannot assign these fields directly;
     * getEnabled returns a Boolean that is null when unset, and unboxing that null to boolean
     * throws NullPointerException.
     */
    public class Data{
        String content;
        Boolean isEnabled;
        String store;
        String typeContent;
        String view;

        public String getStore() {
            return store;
        }

        public String getView() {
            return view;
        }

        public Boolean getEnabled() {
            return isEnabled;
        }

        public String getTypeContent() {
            return typeContent;
        }

        public String getContent() {
            return content;
        }
    }
}
