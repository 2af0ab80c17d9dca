/*
 * Bitmap transformation whose scaling is delegated to Lock2.scaleToFit with the pool and target
 * size.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

public final class FitCenterTransformation extends BitmapTransformBase {
    /**
     * Fixed id bytes fed into cache-key digests, so every instance contributes the same key.
     */
    public static final byte[] idBytes = "com.bumptech.glide.load.resource.bitmap.FitCenter".getBytes(DigestKey.CHARSET);

    @Override // unnamed.DigestKey
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }

    @Override // unnamed.BitmapTransformBase
    public final Bitmap transform(BitmapPool bitmapPool, Bitmap bitmap, int width, int height) {
        return Lock2.scaleToFit(bitmapPool, bitmap, width, height);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // All instances are equal, matching the constant hashCode below.
        return obj instanceof FitCenterTransformation;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return 1572326941;
    }
}
