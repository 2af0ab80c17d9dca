/*
 * Abstract Resources subclass that calls the one-argument superclass constructor with null.
 */
package unnamed;

import android.content.res.Resources;

public abstract class NullContextResources extends Resources
{
    protected NullContextResources()
    {
        super(null);
    }
}
