/*
 * Cache key for a remote resource, built from either a URL string or a URL object plus a header
 * set, which both constructors set to Options2.DEFAULT_OPTIONS. Every read of the address goes
 * through getUrlString, so a key made from a string and a key made from a URL with the same text
 * compare and hash alike. Digest bytes, the percent-encoded URL and the hash code are each
 * computed on first use and then stored in fields.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;

public final class CacheableUrl implements Key {

    public final URL url;
    public final String urlString;
    public final Options2 headers;
    public String encodedUrl;
    public volatile byte[] cacheKeyBytes;
    public URL parsedUrl;
    public int cachedHash;

    /**
     * Rejects a null or empty string by calling Checks2.fail and then throwing, so urlString is
     * never empty when url is null.
     */
    public CacheableUrl(String url) {
        OptionsMap headers = Options2.DEFAULT_OPTIONS;
        this.url = null;
        if (TextUtils.isEmpty(url)) {
            Checks2.fail("Must not be null or empty");
            throw null;
        }

        urlString = url;
        Preconditions4.checkNotNull("Argument must not be null", headers);
        this.headers = headers;
    }

    /**
     * Stores the URL object and leaves urlString null, so getUrlString falls back to
     * url.toString().
     */
    public CacheableUrl(URL url) {
        OptionsMap headers = Options2.DEFAULT_OPTIONS;
        Preconditions4.checkNotNull("Argument must not be null", url);
        this.url = url;
        urlString = null;
        Preconditions4.checkNotNull("Argument must not be null", headers);
        this.headers = headers;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // The bytes are built once and reused for later digests of the same key.
        if (cacheKeyBytes == null) {
            cacheKeyBytes = getUrlString().getBytes(CHARSET);
        }
        messageDigest.update(cacheKeyBytes);
    }

    /** Get the string for the url. */
    public String getUrlString() {
        if (urlString != null) {
            return urlString;
        } else {
            Preconditions4.checkNotNull("Argument must not be null", url);
            return url.toString();
        }
    }

    /** Get an {@link URL} for the url. */
    public URL toUrl() throws MalformedURLException {
        // Encodes once and parses once. Uri.encode keeps letters, digits and the listed
        // characters, so a space becomes %20 while "/", "?" and "%" stay as they are, and an input
        // that is already escaped is not escaped again.
        if (parsedUrl == null) {
            if (TextUtils.isEmpty(encodedUrl)) {
                String unsafeStringUrl = urlString;
                if (TextUtils.isEmpty(unsafeStringUrl)) {
                    Preconditions4.checkNotNull("Argument must not be null", url);
                    unsafeStringUrl = url.toString();
                }
                encodedUrl = Uri.encode(unsafeStringUrl, "@#&=*+-_.,:!?()/~'%;$");
            }
            parsedUrl = new URL(encodedUrl);
        }
        return parsedUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CacheableUrl) {
            CacheableUrl otherKey = (CacheableUrl) o;
            return getUrlString().equals(otherKey.getUrlString())
                    && headers.equals(otherKey.headers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means "not yet computed". The result is 31 * stringHash + headersHash, and a true
        // result of 0 is simply recomputed on every call.
        if (cachedHash == 0) {
            final int mul = 31;
            cachedHash = getUrlString().hashCode();
            cachedHash *= mul;
            cachedHash += headers.hashCode();
        }
        return cachedHash;
    }


    public String toString() {
        return getUrlString();
    }
}
