package com.cyvabex.rasp.detectors

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties
import com.cyvabex.rasp.ThreatType
import java.security.KeyStore
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory

/**
 * Reports devices lacking hardware-backed (secure) keystore.
 *
 * A crypto key stored in the Android Keystore is bound to the device. If the
 * KeyInfo spec reports it is NOT inside secure hardware (StrongBox / TEE), the
 * keystore is software-only and keys are extractable.
 */
class SecureHardwareDetector : Detector {
    override val type = ThreatType.INSECURE_HARDWARE_KEYSTORE

    override fun check(context: Context): DetectorResult =
        try {
            // The probe key is generated once and reused. Later checks only look it up.
            ensureProbeKeyExists()

            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
            // The alias holds the AES key generated below, so the cast to SecretKey holds.
            val key = keyStore.getKey(PROBE_KEY_ALIAS, null) as SecretKey
            // KeyInfo comes from the AndroidKeyStore factory for the key's own algorithm. Any
            // failure here lands in the catch.
            val factory = SecretKeyFactory.getInstance(key.algorithm, ANDROID_KEY_STORE)
            val info = factory.getKeySpec(key, KeyInfo::class.java) as KeyInfo

            // isInsideSecureHardware() is deprecated in API 31 (replaced by
            // getSecurityLevel), but getSecurityLevel only exists on API 31+ and this
            // library supports lower levels, so the deprecated call is intentional.
            @Suppress("DEPRECATION")
            val hardware = info.isInsideSecureHardware
            val insecure = !hardware
            // A software-only keystore is reported at low 0.2 confidence.
            DetectorResult(type, insecure, if (insecure) 0.2f else 0f)
        } catch (e: Exception) {
            // Probe failure is reported as evidence only, not as a detection.
            DetectorResult(type, false, 0f, details = "probe-error:${e.javaClass.simpleName}")
        }

    private fun ensureProbeKeyExists() {
        val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE).apply { load(null) }
        // The key is generated only when the alias is absent, so repeated checks do not create new
        // keys.
        if (keyStore.containsAlias(PROBE_KEY_ALIAS)) return

        // The key is only inspected for its KeyInfo and never used to encrypt here. GCM with no
        // padding is a valid pairing for the builder.
        val generator = KeyGenerator.getInstance("AES", ANDROID_KEY_STORE)
        val spec =
            KeyGenParameterSpec
                .Builder(
                    PROBE_KEY_ALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT,
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build()
        generator.init(spec)
        generator.generateKey()
    }

    private companion object {
        const val PROBE_KEY_ALIAS = "com.cyvabex.rasp.secure_hardware_probe"
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
