/*
 * Serializable Gson holder for one PhoneNumber, read from phone_number or either camel-case
 * alternate.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PhoneContact implements Serializable {

    @SerializedName(value = "phone_number", alternate = {"PhoneNumber", "phoneNumber"})
    PhoneNumber phoneNumber;

    public PhoneContact(PhoneNumber phone) {
        this.phoneNumber = phone;
    }
}
