/*
 * Decides whether an SSL socket can be handled through Conscrypt and supplies the adapter for it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapter2 {
    @Override // unnamed.SocketAdapter2
    public final boolean isSupported(SSLSocket sSLSocket) {
        // The availability flag is checked first, so Conscrypt is never queried when the flag is
        // false.
        return ConscryptStatus.available && Conscrypt.isConscrypt(sSLSocket);
    }

    @Override // unnamed.SocketAdapter2
    public final SocketAdapter getParams(SSLSocket sSLSocket) {
        // Each call returns a new adapter instance.
        return new ConscryptSocketAdapter();
    }
}
