/*
 * Serializable Gson model for an authentication token and a user. Each field reads from either its
 * lowercase name or its capitalised alternate in JSON, and Gson writes it back out under the
 * lowercase name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionCredentials implements Serializable {

    @SerializedName(alternate = "AuthenticationToken", value = "authenticationToken")
    String authenticationToken;

    @SerializedName(alternate = "User", value = "user")
    String user;
}
