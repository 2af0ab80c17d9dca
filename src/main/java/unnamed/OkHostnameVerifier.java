/*
 * Checks that a TLS peer's certificate covers the host being connected to. verify rejects
 * non-ASCII hosts, takes the first peer certificate and hands it to verifyHostname. That method
 * sends IP literals to iPAddress alternative names and everything else to dNSName names. Names are
 * compared as lower-cased, dot-terminated strings, and a wildcard pattern matches only one
 * leftmost label. Certificate fields other than alternative names are not consulted, and an
 * SSLException or a parsing failure yields false.
 */
package unnamed;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class OkHostnameVerifier implements HostnameVerifier {
    /**
     * Shared instance; the class has no fields, so one object serves every caller.
     */
    public static final OkHostnameVerifier INSTANCE = new OkHostnameVerifier();

    /**
     * Collects the string values of alternative-name entries whose first element equals type,
     * skipping entries with fewer than two elements or a null value. A certificate without the
     * extension, or one that fails to parse, gives an empty list, which callers treat as no match.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int type) {
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames != null) {
                ArrayList arrayList = new ArrayList();
                for (List<?> list : subjectAlternativeNames) {
                    if (list != null && list.size() >= 2 && NullSafeEquality.areEqual(list.get(0), Integer.valueOf(type))) {
                        Object name = list.get(1);
                        if (name == null) {
                            continue;
                        }
                        arrayList.add((String) name);
                    }
                }
                return arrayList;
            }
        } catch (CertificateParsingException unused) {
        }
        return EmptyList.INSTANCE;
    }

    /** True when the UTF-8 size of the string equals its char count, that is, when it is pure ASCII. */
    public static boolean isAscii(String string) {
        int length = string.length();
        int endIndex = string.length();
        if (endIndex < 0) {
            throw new IllegalArgumentException("endIndex < beginIndex: " + endIndex + " < 0");
        }
        if (endIndex > string.length()) {
            throw new IllegalArgumentException("endIndex > string.length: " + endIndex + " > " + string.length());
        }
        // Sums UTF-8 byte counts: 1 below U+0080, 2 below U+0800, 3 otherwise, and 4 for a
        // surrogate pair.
        long utf8Size = 0L;
        int index = 0;
        while (index < endIndex) {
            char c = string.charAt(index);
            if (c < '\u0080') {
                utf8Size += 1L;
            } else {
                long byteCount;
                if (c < '\u0800') {
                    byteCount = 2L;
                } else if (c >= '\ud800' && c <= '\udfff') {
                    int nextIndex = index + 1;
                    char next;
                    if (nextIndex < endIndex) {
                        next = string.charAt(nextIndex);
                    } else {
                        // At the end of the string a high surrogate has no partner, so it is
                        // treated as unpaired.
                        next = '\0';
                    }
                    if (c <= '\udbff' && next >= '\udc00' && next <= '\udfff') {
                        // A valid surrogate pair encodes to four bytes.
                        utf8Size += 4L;
                        index += 2;
                        continue;
                    }
                    // An unpaired surrogate counts as one replacement byte.
                    utf8Size += 1L;
                    index = nextIndex;
                    continue;
                } else {
                    byteCount = 3L;
                }
                utf8Size += byteCount;
            }
            index++;
        }
        return length == (int) utf8Size;
    }

    public static boolean verifyHostname(String host, X509Certificate x509Certificate) {
        host.getClass();
        // IP literals are matched only against iPAddress names, never against dNSName names.
        if (HostPatterns.IP_ADDRESS.matches(host)) {
            // Both the host and each certificate address go through canonicalHost before they are
            // compared.
            String canonicalHost = HostNames.canonicalHost(host);
            // Type 7 is the iPAddress subject alternative name.
            List subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            if (subjectAltNames.isEmpty()) {
                return false;
            }
            Iterator it = subjectAltNames.iterator();
            while (it.hasNext()) {
                if (NullSafeEquality.areEqual(canonicalHost, HostNames.canonicalHost((String) it.next()))) {
                    return true;
                }
            }
            return false;
        }
        // Lower-casing uses Locale.US so the result does not depend on the device locale;
        // non-ASCII hosts are left unchanged.
        if (isAscii(host)) {
            Locale locale = Locale.US;
            locale.getClass();
            host = host.toLowerCase(locale);
            host.getClass();
        }
        // Type 2 is the dNSName subject alternative name.
        List subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        if (subjectAltNames2.isEmpty()) {
            return false;
        }
        Iterator it2 = subjectAltNames2.iterator();
        while (it2.hasNext()) {
            String pattern = (String) it2.next();
            boolean matched = false;
            // Empty names, names starting with a dot and names ending in ".." never match, and a
            // null pattern is skipped.
            if (host.length() != 0 && !host.startsWith(".") && !StringPrefixes.endsWith(host, "..", false)
                    && pattern != null && pattern.length() != 0 && !pattern.startsWith(".")
                    && !StringPrefixes.endsWith(pattern, "..", false)) {
                // Compare both names in absolute form, ending with a dot.
                String absoluteHost;
                if (!StringPrefixes.endsWith(host, ".", false)) {
                    // For example "a.b" becomes "a.b.", so it equals a pattern written with or
                    // without the final dot.
                    absoluteHost = host.concat(".");
                } else {
                    absoluteHost = host;
                }
                if (!StringPrefixes.endsWith(pattern, ".", false)) {
                    pattern = pattern.concat(".");
                }
                if (isAscii(pattern)) {
                    Locale locale2 = Locale.US;
                    locale2.getClass();
                    pattern = pattern.toLowerCase(locale2);
                    pattern.getClass();
                }
                // Without a star, only an exact match of the normalized names counts. A star
                // pattern must start with "*.", have no further star and be no longer than the
                // host.
                if (!StringUtils.contains(pattern, "*", false)) {
                    matched = absoluteHost.equals(pattern);
                } else if (pattern.startsWith("*.") && StringUtils.indexOf(pattern, '*', 1, 4) == -1
                        && absoluteHost.length() >= pattern.length() && !"*.".equals(pattern)) {
                    // The wildcard may only stand for the single leftmost label.
                    String suffix = pattern.substring(1);
                    // Example: pattern "*.b.c." gives suffix ".b.c.". Host "a.b.c." leaves the
                    // prefix "a", which has no dot, so it matches. "x.a.b.c." leaves "x.a" and
                    // fails. "b.c." is shorter than the pattern and was rejected earlier.
                    if (StringPrefixes.endsWith(absoluteHost, suffix, false)) {
                        int prefixLength = absoluteHost.length() - suffix.length();
                        matched = prefixLength <= 0
                                || StringUtils.lastIndexOf(absoluteHost, '.', prefixLength - 1, 4) == -1;
                    }
                }
            }
            if (matched) {
                return true;
            }
        }
        return false;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public final boolean verify(String host, SSLSession session) {
        // A null host or session fails at once with NullPointerException.
        host.getClass();
        session.getClass();
        // Non-ASCII hosts are refused before any certificate is read.
        if (!isAscii(host)) {
            return false;
        }
        try {
            // Index 0 is the peer's own certificate; the rest of the chain is not examined here.
            Certificate certificate = session.getPeerCertificates()[0];
            certificate.getClass();
            return verifyHostname(host, (X509Certificate) certificate);
        } catch (SSLException unused) {
            return false;
        }
    }
}
