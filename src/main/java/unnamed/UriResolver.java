package unnamed;

import android.net.Uri;
import android.view.InputEvent;

public abstract class UriResolver {
    /**
     * Declares three abstract resolve operations that differ only in input: none, a Uri, or a Uri
     * with an InputEvent. Each also takes a ContinuationHandle and returns Object.
     */
    public abstract Object resolve(final ContinuationHandle continuation);

    public abstract Object resolveUri(final Uri uri, final ContinuationHandle continuation);

    public abstract Object resolveWithEvent(final Uri uri, final InputEvent inputEvent, final ContinuationHandle continuation);
}
