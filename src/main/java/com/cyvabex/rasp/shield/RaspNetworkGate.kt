package com.cyvabex.rasp.shield

import com.cyvabex.rasp.RaspSdk
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RaspNetworkGate(
    private val failOpenIfNotStarted: Boolean = false,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val sdk = RaspSdk.current()

        // Before RaspSdk.start(), requests are refused by default. failOpenIfNotStarted lets them
        // through unchecked instead.
        if (sdk == null) {
            return if (failOpenIfNotStarted) {
                chain.proceed(chain.request())
            } else {
                throw IOException(
                    "RaspNetworkGate: RaspSdk.start() has not been called yet -- refusing network access. " +
                        "Call RaspSdk.start() before making requests, or construct RaspNetworkGate(failOpenIfNotStarted = true) " +
                        "if this is expected during early app startup.",
                )
            }
        }

        // A request goes ahead only while shouldReactHard is false. Otherwise the correlation
        // snapshot is passed with the failure.
        return if (!sdk.shouldReactHard()) {
            chain.proceed(chain.request())
        } else {
            throw IOException(
                "RaspNetworkGate: blocked outgoing request -- " +
                    "correlated threat signals active: " +
                    sdk.correlationSnapshot(),
            )
        }
    }
}
