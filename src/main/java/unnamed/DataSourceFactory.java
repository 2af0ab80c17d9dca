/*
 * Abstract source lookup: a default entry, or one chosen per Uri.
 */
package unnamed;

import android.net.Uri;

public abstract class DataSourceFactory {
    public abstract SourceEntry getDefaultSource();

    public abstract SourceEntry getSourceForUri(Uri uri);
}
