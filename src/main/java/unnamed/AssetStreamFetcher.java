/*
 * Opens, types and closes Android assets in one of two modes fixed at construction. Mode 0 works
 * with an AssetFileDescriptor from AssetManager.openFd, and any other value works with an
 * InputStream from AssetManager.open. All three overrides switch on the same field, so closeAsset
 * only accepts an object opened by this same instance; anything else fails the cast.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public final class AssetStreamFetcher extends AssetDataFetcher {
    // 0 opens an AssetFileDescriptor, anything else an InputStream
    public final int variant;

    public AssetStreamFetcher(AssetManager assetManager, String str, int type) {
        super(assetManager, str);
        variant = type;
    }

    @Override
    public final void closeAsset(Object data) throws IOException {
        // The cast must match what openAsset returned for the same variant, or a
        // ClassCastException is thrown.
        switch (variant) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;
            default:
                ((InputStream) data).close();
                return;
        }
    }

    @Override
    public final Class getType() {
        switch (variant) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public final Object openAsset(AssetManager assetManager, String str) throws IOException {
        switch (variant) {
            case 0:
                return assetManager.openFd(str);
            default:
                return assetManager.open(str);
        }
    }
}
