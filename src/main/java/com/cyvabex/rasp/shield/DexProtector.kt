package com.cyvabex.rasp.shield

import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object DexProtector {

    private const val IV_LENGTH_BYTES = 12
    private const val GCM_TAG_LENGTH_BITS = 128
    private const val CIPHER_TRANSFORMATION = "AES/GCM/NoPadding"
    private const val KEY_ALGORITHM = "AES"

    // The AES key is the SHA-256 digest of the shield key.
    private fun secretKeyFrom(shieldKey: ByteArray): SecretKeySpec {
        // Hashing turns a shield key of any length into 32 bytes, so the cipher is always AES-256.
        val keyBytes = MessageDigest.getInstance("SHA-256").digest(shieldKey)
        return SecretKeySpec(keyBytes, KEY_ALGORITHM)
    }

    // Expects the IV in front of the ciphertext, as written by encrypt.
    fun decrypt(ivAndCiphertext: ByteArray, shieldKey: ByteArray): ByteArray {
        // The payload must hold more than the 12-byte IV; decrypt splits the first 12 bytes off as
        // the IV and treats the rest as ciphertext with its tag.
        if (ivAndCiphertext.size <= IV_LENGTH_BYTES) {
            throw IllegalArgumentException("Payload too short to contain an IV")
        }

        val iv = ivAndCiphertext.copyOfRange(0, IV_LENGTH_BYTES)
        val ciphertext = ivAndCiphertext.copyOfRange(IV_LENGTH_BYTES, ivAndCiphertext.size)

        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
            init(Cipher.DECRYPT_MODE, secretKeyFrom(shieldKey), GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv))
        }
        // GCM checks the 128-bit tag here; doFinal throws if the key differs or any byte was
        // altered.
        return cipher.doFinal(ciphertext)
    }

    fun encrypt(plaintext: ByteArray, shieldKey: ByteArray): ByteArray {
        // Each call draws a fresh random IV, because GCM must not reuse an IV under the same key.
        val iv = ByteArray(IV_LENGTH_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(CIPHER_TRANSFORMATION).apply {
            init(Cipher.ENCRYPT_MODE, secretKeyFrom(shieldKey), GCMParameterSpec(GCM_TAG_LENGTH_BITS, iv))
        }
        val ciphertext = cipher.doFinal(plaintext)

        // The output is the IV, then the ciphertext and tag: 100 plaintext bytes give 12 + 100 +
        // 16 = 128 bytes.
        val output = ByteArray(IV_LENGTH_BYTES + ciphertext.size).also {
            System.arraycopy(iv, 0, it, 0, IV_LENGTH_BYTES)
            System.arraycopy(ciphertext, 0, it, IV_LENGTH_BYTES, ciphertext.size)
        }
        return output
    }
}
