/*
 * Immutable media item that holds an optional URI and title copied from a Builder. Two items are
 * equal when both fields match, and a null field adds 0 to the hash.
 */
package unnamed;

import android.net.Uri;

public final class MediaItemInfo implements Identifiable {
    public static final MediaItemInfo EMPTY = new MediaItemInfo(new Builder(0));
    /**
     * The field keys are the base-36 strings of 0, 1 and 2, which are "0", "1" and "2".
     */
    public static final String FIELD_URI = Integer.toString(0, 36);
    public static final String FIELD_TITLE = Integer.toString(1, 36);
    public static final String FIELD_EXTRAS = Integer.toString(2, 36);
    public static final BundleCreator CREATOR = new BundleCreator(15);
    public final Uri uri;
    public final String title;

    public MediaItemInfo(final Builder builder) {
        this.uri = (Uri) builder.uri;
        this.title = (String) builder.title;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaItemInfo)) {
            return false;
        }
        final MediaItemInfo mediaItemInfo = (MediaItemInfo)o;
        return AndroidUtils.equalsSafe(this.uri, mediaItemInfo.uri) && AndroidUtils.equalsSafe(this.title, mediaItemInfo.title);
    }

    @Override
    public final int hashCode() {
        int n2;
        final Uri uri = this.uri;
        int n = 0;
        // A null field adds 0. For example, a null uri with a title hash h gives 0 * 31 + h = h.
        if (uri == null) {
            n2 = 0;
        }
        else {
            n2 = uri.hashCode();
        }
        final String title = this.title;
        if (title != null) {
            n = title.hashCode();
        }
        return n2 * 31 + n;
    }
}
