/*
 * Builds one value per thread on that thread's first get, choosing what to build from the type
 * code passed to the constructor. Codes 0 to 4 and 8 give AES ciphers in CTR, GCM, GCM-SIV or ECB
 * mode from the shared engine factory. Codes 5, 6 and 9 give random generators, code 7 gives a
 * scheduler bound to the thread's looper, and the rest give fixed false or zero values. A failed
 * build yields null, and ThreadLocal keeps that null for the thread until remove is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalCipherFactory extends ThreadLocal {
    public final int type;

    public ThreadLocalCipherFactory(int i) {
        this.type = i;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        Handler handler;
        switch (this.type) {
            case 0:
                try {
                    // Codes 0 and 2 request the identical CTR transformation through the factory's
                    // policy; code 1 requests it with a differently cased name.
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    // A failed lookup is reported and this thread gets null, so callers must
                    // handle a null cipher.
                    CryptoFunctions.report(e);
                    return null;
                }
            case 1:
                try {
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e2) {
                    CryptoFunctions.report(e2);
                    return null;
                }
            case 2:
                try {
                    return (Cipher) EngineFactory.CIPHER.policy.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e3) {
                    CryptoFunctions.report(e3);
                    return null;
                }
            case 3:
                try {
                    // GCM, GCM-SIV and ECB lookups call the factory directly instead of going
                    // through its policy.
                    return (Cipher) EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e4) {
                    CryptoFunctions.report(e4);
                    return null;
                }
            case 4:
                try {
                    Cipher cipher = (Cipher) EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
                    // A GCM-SIV cipher that AeadChecks rejects is dropped without a report,
                    // leaving this thread with null.
                    if (AeadChecks.isValid(cipher)) {
                        return cipher;
                    }
                    return null;
                } catch (GeneralSecurityException e5) {
                    CryptoFunctions.report(e5);
                    return null;
                }
            case 5:
                return new DrbgRandom();
            case 6:
                return new Random();
            case 7:
                // The main thread shares the main scheduler, a thread with its own looper gets a
                // scheduler over a new handler, and a thread without a looper gets null.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    return MainThreadScheduler.getMainScheduler();
                }
                if (Looper.myLooper() == null) {
                    return null;
                }
                handler = new Handler(Looper.myLooper());
                return new HandlerScheduler(handler);
            case 8:
                try {
                    return (Cipher) EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
                } catch (GeneralSecurityException e6) {
                    CryptoFunctions.report(e6);
                    return null;
                }
            case 9:
                // The random source is tried in order: the looked-up provider, then a Conscrypt
                // provider created reflectively if present, then the platform default. Each
                // failure falls through silently.
                Provider findProvider = ProviderLookup.findProvider();
                SecureRandom secureRandom = null;
                if (findProvider != null) {
                    try {
                        secureRandom = SecureRandom.getInstance("", findProvider);
                    } catch (GeneralSecurityException ignored) {
                    }
                }
                if (secureRandom == null) {
                    Provider conscryptProvider = null;
                    try {
                        conscryptProvider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider", new Class[0]).invoke(null, new Object[0]);
                    } catch (Throwable ignored) {
                    }
                    if (conscryptProvider != null) {
                        try {
                            secureRandom = SecureRandom.getInstance("", conscryptProvider);
                        } catch (GeneralSecurityException ignored) {
                        }
                    }
                }
                if (secureRandom == null) {
                    secureRandom = new SecureRandom();
                }
                // Drawing one value here triggers any self-seeding now, on this thread, rather
                // than on the caller's first draw.
                secureRandom.nextLong();
                return secureRandom;
            // Code 10 yields false; every other code outside 0 to 10, negatives included, yields a
            // boxed Long zero.
            case 10:
                return Boolean.FALSE;
            default:
                return 0L;
        }
    }
}
