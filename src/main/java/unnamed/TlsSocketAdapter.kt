/*
 * Adapts SSLSocket instances: isSupported and matchesSocket report whether the adapter applies,
 * configureTlsExtensions applies a hostname and protocol list, and getSelectedProtocol returns the
 * chosen protocol or null.
 */
package unnamed

import java.io.IOException
import javax.net.ssl.SSLSocket

interface TlsSocketAdapter {

    fun isSupported(): Boolean

    fun matchesSocket(sslSocket: SSLSocket): Boolean

    @Throws(NoSuchMethodException::class)
    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    @Throws(IOException::class, NoSuchMethodException::class)
    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<*>)
}
