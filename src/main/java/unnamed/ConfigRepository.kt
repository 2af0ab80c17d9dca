/*
 * Receives session start, application readiness, and currency or locale change notifications; each
 * implementation decides what every call does.
 */
package unnamed

import com.cyvabex.app.MyApplication

interface ConfigRepository {
    fun onSessionStart(errorHandler: ErrorHandler2)

    fun onApplicationReady(application: MyApplication)

    fun onCurrencyChanged(currency: String)

    fun onLocaleChanged(locale: String)
}
