package com.cyvabex.rasp

import android.app.Application
import android.os.Looper
import com.cyvabex.rasp.core.ThreatEvent
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The README example: start under Robolectric and print what one scan reports. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RaspSdkExampleTest {

    @Test
    fun oneScanReportsItsThreats() {
        val reported = mutableListOf<ThreatEvent>()

        val app = RuntimeEnvironment.getApplication()
        val sdk = RaspSdk.start(app, RaspConfig(app.packageName, signatureHashes = emptyList()), "build-key".toByteArray()) {
            println("${it.type} confidence=${it.confidence} ${it.details}")
            reported += it
        }
        shadowOf(Looper.getMainLooper()).idle() // runs the first scan
        sdk.stopPeriodicScan()

        // no signer matches the (empty) pins, and no installer is set under Robolectric
        val types = reported.map { it.type }
        assertTrue(types.containsAll(listOf(ThreatType.APP_INTEGRITY, ThreatType.UNOFFICIAL_INSTALL)))
        assertTrue(sdk.shouldReactHard())
    }
}
