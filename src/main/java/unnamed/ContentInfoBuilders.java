/*
 * Wraps a ClipData and a source code into a new Android ContentInfo.Builder, while noOp does
 * nothing.
 */
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public abstract class ContentInfoBuilders
{
    
    public static void noOp() {
    }
    
    public static ContentInfo.Builder createBuilder(final ClipData clipData, final int source) {
        return new ContentInfo.Builder(clipData, source);
    }
}
