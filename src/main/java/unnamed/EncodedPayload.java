/*
 * Stores text Base64-encoded without line wraps; Gson writes the field as data and also accepts
 * Data.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import android.util.Base64;

import java.io.Serializable;

public class EncodedPayload implements Serializable {
    @SerializedName(alternate = {"Data"}, value = "data")
    String encodedData;

    public EncodedPayload(String text) {
        // Null or empty text leaves encodedData null.
        if (text != null && !text.isEmpty()) {
            this.encodedData = Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
        }
    }
}
