/*
 * Callbacks for application readiness, an ErrorHandler2 session, error and message strings, and
 * stopping.
 */
package unnamed

import com.cyvabex.app.MyApplication

interface AppListener {
    fun onAppReady(app: MyApplication)
    fun onSession(session: ErrorHandler2)
    fun onError(errorMessage: String)
    fun onMessage(message: String)
    fun onStop()
}
