package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.util.Arrays;
import java.util.Locale;

public final class AndroidKeyStoreKmsClient implements KeysetStore {
    /**
     * Public, so other code can synchronize on this same monitor.
     */
    public static final Object LOCK;

    static {
        LOCK = new Object();
    }

    /**
     * Returns true only when this call generated the key; an existing alias returns false and
     * leaves its key untouched. An IOException from loading the store is rethrown wrapped in
     * GeneralSecurityException.
     */
    public static boolean createKeyIfMissing(String keyUri) throws GeneralSecurityException {
        synchronized (LOCK) {
            String alias = KeyAliasEncoder.toAlias(keyUri);
            KeyStore keyStore;
            try {
                keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                if (keyStore.containsAlias(alias)) {
                    return false;
                }
                KeyCreator.generateKey(alias);
                return true;
            } catch (IOException e) {
                throw new GeneralSecurityException(e);
            }
        }
    }

    @Override // unnamed.KeysetStore
    public boolean hasKeyset(String keyUri) {
        return keyUri.toLowerCase(Locale.US).startsWith("android-keystore://");
    }

    @Override // unnamed.KeysetStore
    public AeadCipher getKeyset(String keyUri) throws GeneralSecurityException {
        AeadCipher aeadCipher;
        try {
            synchronized (LOCK) {
                String alias = KeyAliasEncoder.toAlias(keyUri);
                // Ten random bytes with empty associated data must decrypt back unchanged, or the
                // key is rejected before any caller receives the cipher.
                byte[] plaintext = SecureRandomBytes.generate(10);
                byte[] associatedData = new byte[0];
                aeadCipher = new AeadCipher(alias);
                byte[] cipherText = aeadCipher.encrypt(plaintext, associatedData);
                if (!Arrays.equals(plaintext, aeadCipher.decrypt(cipherText, associatedData))) {
                    throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
                }
            }
            return aeadCipher;
        } catch (IOException e) {
            throw new GeneralSecurityException(e);
        }
    }
}
