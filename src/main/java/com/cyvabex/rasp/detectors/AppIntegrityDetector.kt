package com.cyvabex.rasp.detectors

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import com.cyvabex.rasp.RaspConfig
import com.cyvabex.rasp.ThreatType
import java.security.MessageDigest

/**
 * Verifies the app's signing certificate hash (and package name) against a known-good value.
 * A mismatch means the APK was re-signed or its package name changed, so it reports high
 * confidence on its own.
 */
class AppIntegrityDetector(private val config: RaspConfig) : Detector {
  override val type = ThreatType.APP_INTEGRITY

  private fun currentSigningCertHashes(context: Context): List<String> {
    // The signers are read from SigningInfo (PackageManager.GET_SIGNING_CERTIFICATES).
    val packageInfo = context.packageManager.getPackageInfo(
      context.packageName,
      PackageManager.GET_SIGNING_CERTIFICATES,
    )

    // A null signingInfo yields no hashes, so signatureOk is false and the check triggers.
    val signatures: Array<Signature> = packageInfo.signingInfo?.apkContentsSigners ?: emptyArray()

    // One digest is reused; digest() resets it after each signer, so each hash covers only its own
    // certificate.
    val digest = MessageDigest.getInstance("SHA-256")
    return signatures.map { signature ->
      java.util.Base64.getEncoder().encodeToString(digest.digest(signature.toByteArray()))
    }
  }

  override fun check(context: Context): DetectorResult {
    return try {
      val hashes = currentSigningCertHashes(context)
      // One matching signer is enough; any other signers are not compared.
      val signatureOk = hashes.any { it in config.signatureHashes }
      val packageOk = context.packageName == config.packageName

      val clean = signatureOk && packageOk
      DetectorResult(
        type = type,
        triggered = !clean,
        confidence = if (clean) 0f else 1.0f,
        details = if (clean) null else "signature-or-package-mismatch",
      )
    } catch (e: Exception) {
      // Any failure counts as triggered at 0.5, which reaches the correlation threshold; only the
      // exception class name is reported.
      DetectorResult(type, triggered = true, confidence = 0.5f, details = "integrity-check-error:${e.javaClass.simpleName}")
    }
  }
}
