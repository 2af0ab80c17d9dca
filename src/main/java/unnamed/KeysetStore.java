package unnamed;

import java.security.GeneralSecurityException;

/**
 * Looks up keysets by name; hasKeyset can be checked before getKeyset is called.
 */
public interface KeysetStore {

    /**
     * Returns whether the keyset is stored under {@code keysetName} in {@link KeysetStore}.
     * @return whether the keyset is stored under {@code keysetName} in {@link KeysetStore}
     */
    boolean hasKeyset(String keysetName);

    /**
     * @throws GeneralSecurityException if there is an exception while getting keyset
     */
    Keyset getKeyset(String keysetName) throws GeneralSecurityException;
}
