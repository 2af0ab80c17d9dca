/*
 * Returns the authentication type carried by a biometric prompt result.
 */
package unnamed;

import android.hardware.biometrics.BiometricPrompt;

public abstract class BiometricHelper {
  public static int authenticationType(final BiometricPrompt.AuthenticationResult result) {
    return result.getAuthenticationType();
  }
}
