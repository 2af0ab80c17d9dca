package unnamed;

import java.io.Serializable;

public class SessionCredentials implements Serializable {

    /**
     * Both the capitalised and the lower-case key map to each field.
     */
    @JsonName(alternate = "AuthenticationToken", value = "authenticationToken")
    String authenticationToken;

    @JsonName(alternate = "User", value = "user")
    String user;
}
