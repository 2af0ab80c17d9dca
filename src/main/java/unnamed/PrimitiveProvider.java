/*
 * Supplies a RequestSource for a serialized key.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveProvider {

    public RequestSource getPrimitive(SerializedKey serializedKey) throws GeneralSecurityException;

}
