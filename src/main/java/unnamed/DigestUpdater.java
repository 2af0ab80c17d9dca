/*
 * Contract for feeding a signature and a key into a message digest.
 */
package unnamed;

import java.security.MessageDigest;

public interface DigestUpdater<T> {
    void update(byte[] signature, Object key, MessageDigest messageDigest);
}
