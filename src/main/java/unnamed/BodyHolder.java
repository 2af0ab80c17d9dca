package unnamed;

import java.io.Serializable;

public class BodyHolder implements Serializable {

    /**
     * Reads the value from either the "body" or the "Body" key.
     */
    @JsonName(value = "body", alternate = "Body")
    String body;

    public BodyHolder(String body) {
        this.body = body;
    }
}
