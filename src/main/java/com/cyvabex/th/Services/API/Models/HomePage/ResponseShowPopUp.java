/*
 * Extends ResponseUserExists with a data object holding one boxed showPopup flag. That flag stays
 * null when its key is missing, so callers must check for null before unboxing it.
 */
package com.cyvabex.th.Services.API.Models.HomePage;

import com.cyvabex.th.Services.API.Models.Authentication.ResponseUserExists;

public class ResponseShowPopUp extends ResponseUserExists {
    public class DataShowPopup {
        Boolean showPopup;

        public Boolean getShowPopup() {
            return showPopup;
        }

        public void setShowPopup(Boolean showPopup) {
            this.showPopup = showPopup;
        }
    }

    DataShowPopup data;

    public DataShowPopup getData() {
        return data;
    }

    public void setData(DataShowPopup data) {
        this.data = data;
    }
}
