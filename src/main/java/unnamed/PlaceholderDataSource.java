/*
 * Data source that refuses all use. open throws an IOException and read throws
 * UnsupportedOperationException. Adding a listener and closing do nothing, and getUri returns
 * null.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class PlaceholderDataSource implements DataSource {
    /**
     * One shared instance serves every caller, since the class keeps no state.
     */
    public static final PlaceholderDataSource INSTANCE = new PlaceholderDataSource();

    @Override // unnamed.DataSource
    public final void addTransferListener(TransferListener transferListener) {
    }

    @Override // unnamed.DataSource
    public final void close() {
    }

    @Override // unnamed.DataSource
    public final long open(CacheDataSpec cacheDataSpec) {
        // The checked IOException leaves open even though open declares none; the outer throw is
        // never reached and only gives the statement a throwing form.
        throw PlaceholderDataSource.<RuntimeException>sneakyThrow(new IOException("PlaceholderDataSource cannot be opened"));
    }

    @Override // unnamed.DataSource
    public final int read(byte[] bArr, int i, int i2) {
        throw new UnsupportedOperationException();
    }

    @Override // unnamed.DataSource
    public final Uri getUri() {
        return null;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no runtime check occurs and the original exception is thrown
        // unchanged.
        throw (T) thrown;
    }
}
