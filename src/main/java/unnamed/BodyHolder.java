/*
 * Serializable holder for one string that Gson fills from the JSON key body, also accepting Body.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BodyHolder implements Serializable {

    @SerializedName(value = "body", alternate = "Body")
    String body;

    public BodyHolder(String body) {
        this.body = body;
    }
}
