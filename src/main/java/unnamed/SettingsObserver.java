/*
 * Content observer that, on each change notification, parses the owner's context through
 * IntentParser and passes the result to the owner's onResult.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class SettingsObserver extends ContentObserver {
    public final ResultListener5 owner;
    public final ContentResolver resolver;
    public final Uri uri;

    public SettingsObserver(ResultListener5 resultListener5, Handler handler, ContentResolver contentResolver, Uri uri) {
        super(handler);
        this.owner = resultListener5;
        this.resolver = contentResolver;
        this.uri = uri;
    }

    @Override
    public final void onChange(boolean z) {
        ResultListener5 owner = this.owner;
        // The change flag is ignored, so every notification recomputes the result from the
        // context.
        owner.onResult(IntentParser.parse((Context) owner.context));
    }
}
