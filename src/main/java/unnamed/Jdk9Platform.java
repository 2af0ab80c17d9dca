/*
 * Platform variant that negotiates application protocols through the ALPN API in SSLParameters. A
 * static check decides support from the Java specification version. When that version cannot be
 * parsed, it probes SSLSocket for getApplicationProtocol instead. configureProtocols advertises
 * the given protocols, and getSelectedProtocol reads back the negotiated one.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class Jdk9Platform extends Platform2 {
    public static final boolean supportsAlpn;

    static {
        String specVersion = System.getProperty("java.specification.version");
        Integer num = specVersion != null ? NumberParsing.parseIntOrNull(specVersion) : null;
        boolean supported = false;
        if (num != null) {
            // A spec version such as "11" parses to 11, which is at least 9, so support is set
            // without probing.
            supported = num.intValue() >= 9;
        } else {
            // Without a version, probe for the ALPN accessor instead
            try {
                SSLSocket.class.getMethod("getApplicationProtocol", null);
                supported = true;
            } catch (NoSuchMethodException unused) {
            }
        }
        supportsAlpn = supported;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String str, List list) {
        SSLParameters sslParameters = socket.getSSLParameters();
        // HTTP/1.0 is left out of the advertised protocols
        ArrayList<Protocol> protocols = new ArrayList<>();
        for (Object item : list) {
            if ((Protocol) item != Protocol.HTTP_1_0) {
                protocols.add((Protocol) item);
            }
        }
        // Each remaining protocol is mapped to its wire string, keeping the given order.
        ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(protocols));
        for (Protocol protocol : protocols) {
            arrayList.add(protocol.value);
        }
        sslParameters.setApplicationProtocols((String[]) arrayList.toArray(new String[0]));
        // getSSLParameters returns a copy, so the edited parameters must be set back on the socket
        // to take effect.
        socket.setSSLParameters(sslParameters);
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            // A null or empty result means no protocol was negotiated and maps to null. A socket
            // that throws UnsupportedOperationException also maps to null.
            if (applicationProtocol != null && !applicationProtocol.equals("")) {
                return applicationProtocol;
            }
        } catch (UnsupportedOperationException unused) {
        }
        return null;
    }
}
