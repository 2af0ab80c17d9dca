/*
 * Checks each detector's rule in both states under Robolectric. Each test changes one piece of
 * shadowed system state between two checks: the build fingerprint, global settings, the install
 * source, signing info, the keyguard, user profiles, installed packages or a loopback socket. A
 * triggered result is compared whole against result(), so the type, the confidence and the details
 * string must all match exactly. A clean check only has to be untriggered.
 */
package com.cyvabex.rasp

import android.app.Application
import android.app.KeyguardManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.UserHandle
import android.os.UserManager
import android.provider.Settings
import com.cyvabex.rasp.detectors.AdbDetector
import com.cyvabex.rasp.detectors.AppIntegrityDetector
import com.cyvabex.rasp.detectors.DetectorResult
import com.cyvabex.rasp.detectors.DeveloperModeDetector
import com.cyvabex.rasp.detectors.EmulatorDetector
import com.cyvabex.rasp.detectors.HookDetector
import com.cyvabex.rasp.detectors.MultiInstanceDetector
import com.cyvabex.rasp.detectors.PasscodeDetector
import com.cyvabex.rasp.detectors.RootDetector
import com.cyvabex.rasp.detectors.UnofficialInstallDetector
import com.cyvabex.rasp.remoteconfig.SignatureList
import com.cyvabex.rasp.remoteconfig.SignatureListProvider
import java.net.InetAddress
import java.net.ServerSocket
import java.security.MessageDigest
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSigningInfo

/** Each detector's rule, set both ways through the Robolectric host. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DetectorRulesTest {

    /**
     * Robolectric's application, whose package name and package manager the shadows below change.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Pins the app's own package name and the single hash "pin". That hash is not the digest of
     * the test certificate, so the integrity check fails until a copy of the config adds the real
     * digest.
     */
    private val config = RaspConfig(context.packageName, listOf("pin"))

    /**
     * The details default to null, and that is what the settings, passcode and profile checks must
     * return.
     */
    private fun result(type: ThreatType, confidence: Float, details: String? = null) =
        DetectorResult(type, true, confidence, details)

    @Test
    fun emulatorFingerprint() {
        assertFalse(EmulatorDetector().check(context).triggered)
        // Only the fingerprint changes, so the detector must report confidence 1/3f with a details
        // string naming just that sign.
        ShadowBuild.setFingerprint("generic/sdk_gphone/emu64:15/AE3A/1:user/release-keys")
        assertEquals(result(ThreatType.EMULATOR, 1 / 3f, "fingerprint"), EmulatorDetector().check(context))
    }

    @Test
    fun developerModeAndAdbSettings() {
        assertFalse(DeveloperModeDetector().check(context).triggered)
        assertFalse(AdbDetector().check(context).triggered)
        // Both flags start unset. Set to 1, each one triggers its own detector at 0.4, which is
        // below the 0.5 that the correlation engine counts.
        Settings.Global.putInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1)
        Settings.Global.putInt(context.contentResolver, Settings.Global.ADB_ENABLED, 1)
        assertEquals(result(ThreatType.DEVELOPER_MODE, 0.4f), DeveloperModeDetector().check(context))
        assertEquals(result(ThreatType.ADB_ENABLED, 0.4f), AdbDetector().check(context))
    }

    @Test
    fun installerMustBeSupported() {
        // With no install source set, the details read "unknown-installer" at 0.7.
        assertEquals(
            result(ThreatType.UNOFFICIAL_INSTALL, 0.7f, "unknown-installer"),
            UnofficialInstallDetector(config).check(context),
        )
        val pm = shadowOf(context.packageManager)
        // For an unsupported installer, its package name becomes the details string.
        pm.setInstallSourceInfo(context.packageName, "com.example.sideloader", "com.example.sideloader")
        assertEquals(
            result(ThreatType.UNOFFICIAL_INSTALL, 0.7f, "com.example.sideloader"),
            UnofficialInstallDetector(config).check(context),
        )
        // The Play Store's installer package clears the check.
        pm.setInstallSourceInfo(context.packageName, "com.android.vending", "com.android.vending")
        assertFalse(UnofficialInstallDetector(config).check(context).triggered)
    }

    @Test
    fun signingCertificateMustBePinned() {
        val cert = Signature(byteArrayOf(1, 2, 3, 4))
        // A pin is the Base64 of the SHA-256 of the certificate's bytes, computed here for a
        // four-byte certificate.
        val pin = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(cert.toByteArray()))
        // Makes that certificate the package's only signer in the shadow package manager.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).signingInfo =
            SigningInfo().also { Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(cert)) }

        assertEquals(
            result(ThreatType.APP_INTEGRITY, 1.0f, "signature-or-package-mismatch"),
            AppIntegrityDetector(config).check(context),
        )
        // One matching entry anywhere in the list is enough, even though "other" comes first.
        assertFalse(AppIntegrityDetector(config.copy(signatureHashes = listOf("other", pin))).check(context).triggered)
        // A matching pin still fails when the configured package name differs from the running
        // one.
        assertTrue(
            AppIntegrityDetector(config.copy(packageName = "com.example.repacked", signatureHashes = listOf(pin)))
                .check(context).triggered,
        )
    }

    @Test
    fun passcode() {
        // Robolectric's keyguard starts as not secure, so the detector triggers at 0.3 until the
        // shadow is marked secure.
        assertEquals(result(ThreatType.NO_PASSCODE, 0.3f), PasscodeDetector().check(context))
        shadowOf(context.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        assertFalse(PasscodeDetector().check(context).triggered)
    }

    @Test
    fun secondUserProfile() {
        assertFalse(MultiInstanceDetector().check(context).triggered)
        // One extra user profile beside the running user is enough to trigger the check at 0.3.
        shadowOf(context.getSystemService(UserManager::class.java)).addUserProfile(UserHandle.of(10))
        assertEquals(result(ThreatType.MULTI_INSTANCE, 0.3f), MultiInstanceDetector().check(context))
    }

    @Test
    fun rootManagerAndListedRootHidingApps() {
        val provider = SignatureListProvider.withInitial(SignatureList(emptyList(), emptyList()))
        // The details hold comma-separated reason tags. orEmpty lets split work when the details
        // are null.
        fun details() = RootDetector(provider).check(context).details.orEmpty().split(",")
        assertFalse("root-manager-app" in details() || "root-hiding-app" in details())

        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.topjohnwu.magisk" })
        pm.installPackage(PackageInfo().apply { packageName = "com.example.hide" })
        // The root manager package is flagged even with an empty list, but the other package is
        // not flagged until the list names it.
        assertTrue("root-manager-app" in details())
        assertFalse("root-hiding-app" in details())
        // update changes the list inside the same provider, and the next RootDetector built on it
        // sees the change.
        provider.update(SignatureList(listOf("com.example.hide"), emptyList()))
        assertTrue("root-hiding-app" in details())
    }

    @Test
    fun fridaDefaultPort() {
        assertFalse(HookDetector().check(context).triggered)
        // A listener on loopback port 27042 alone triggers the hook check at 0.9. use closes the
        // socket afterwards, so later checks see the port free.
        ServerSocket(27042, 1, InetAddress.getLoopbackAddress()).use {
            assertEquals(result(ThreatType.HOOKING_FRAMEWORK, 0.9f, "frida-port-27042"), HookDetector().check(context))
        }
    }
}
