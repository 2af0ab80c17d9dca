/*
 * Hands the allowed-authenticators value straight to a BiometricPrompt.Builder through a single
 * static helper.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricAuthHelper {
    public static void allowAuthenticators(BiometricPrompt.Builder builder, int allowedAuthenticators) {
        builder.setAllowedAuthenticators(allowedAuthenticators);
    }
}
