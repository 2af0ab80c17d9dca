/*
 * Pairs a BundleWriter with an event listener and a fallback handler, all held in public final
 * fields. Writing to a bundle passes the same bundle and key straight on to the delegate.
 */
package unnamed;

import android.os.Bundle;

public final class BundleDelegatingWriter implements BundleWriter {
    public final FallbackHandler fallback;
    public final BundleWriter delegate;
    public final EventListener3 source;

    public BundleDelegatingWriter(EventListener3 source, BundleWriter delegate, FallbackHandler fallback) {
        this.source = source;
        this.delegate = delegate;
        this.fallback = fallback;
    }

    @Override
    public final void writeToBundle(Bundle inBundle, String key) {
        this.delegate.writeToBundle(inBundle, key);
    }
}
