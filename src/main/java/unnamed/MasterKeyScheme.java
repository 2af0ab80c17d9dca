/*
 * Table of named constants: the SHA hash names use kind 0, the remaining constants use kind 1, and
 * the KeyGenParameterSpec constructor builds kind 2 for a key alias. toString returns the bare
 * name for kinds 0 and 1. For kind 2 it returns a MasterKey description, which checks the Android
 * KeyStore for the alias on each call.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Named schemes and master key aliases.
 */
public final class MasterKeyScheme {


    /**
     * Kind of the entry: 0 and 1 are plain names, 2 is a key alias.
     */
    public final int kind;

    /**
     * Name of the scheme or the key alias.
     */
    public final  String keyAlias;

    /**
     * The five SHA constants are kind 0, so toString prints them as their bare name.
     */
    public static final MasterKeyScheme SHA1 = new MasterKeyScheme("SHA1", 0);

    public static final MasterKeyScheme SHA224 = new MasterKeyScheme("SHA224", 0);

    public static final MasterKeyScheme SHA256 = new MasterKeyScheme("SHA256", 0);

    public static final MasterKeyScheme SHA384 = new MasterKeyScheme("SHA384", 0);

    public static final MasterKeyScheme SHA512 = new MasterKeyScheme("SHA512", 0);

    public static final MasterKeyScheme ASSUME_AES_GCM = new MasterKeyScheme("ASSUME_AES_GCM", 1);

    public static final MasterKeyScheme EMPTY_ALIAS_GCM_KEYSPEC = new MasterKeyScheme("", 1);

    public static final MasterKeyScheme EMPTY_ALIAS_SIV_KEYSPEC = new MasterKeyScheme("", 1);

    public static final MasterKeyScheme ASSUME_AES_CTR_HMAC = new MasterKeyScheme("ASSUME_AES_CTR_HMAC", 1);

    public static final MasterKeyScheme ASSUME_AES_EAX = new MasterKeyScheme("ASSUME_AES_EAX", 1);

    public static final MasterKeyScheme ASSUME_AES_GCM_SIV = new MasterKeyScheme("ASSUME_AES_GCM_SIV", 1);

    public MasterKeyScheme(String keyAlias, int kind) {
        this.kind = kind;
        // Both branches store the alias unchanged, so every kind keeps the name as given.
        switch (this.kind) {
            default: {
                this.keyAlias = keyAlias;
                break;
            }
            case 1: {
                this.keyAlias = keyAlias;
                break;
            }
        }
    }

    @Override
    public String toString() {
        String keyAlias;
        switch (this.kind) {
            // Reached for kind 2 and for any kind other than 0 and 1.
            default: {
                keyAlias = new StringBuilder().append("MasterKey{keyAlias=").append(this.keyAlias)
                        .append(", isKeyStoreBacked=")
                        .append(this.isKeyStoreBacked())
                        .append("}")
                        .toString();
                break;
            }
            case 0:
            case 1: {
                keyAlias = this.keyAlias;
                break;
            }
        }
        return keyAlias;
    }

    public MasterKeyScheme(String keyAlias, KeyGenParameterSpec keySpec) {
        this.kind = 2;
        this.keyAlias = keyAlias;
    }

    /**
     * Whether or not the current key alias is present in the Android KeyStore.
     */
    private boolean isKeyStoreBacked() {
        try {
            // Each call loads the platform key store again; load(null) opens AndroidKeyStore
            // without an input stream.
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            return ks.containsAlias(this.keyAlias);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            // Any failure to open or query the store reports the alias as absent instead of
            // propagating the exception.
            return false;
        }
    }
}
