/*
 * Base for path transforms: subclasses implement applyTransform and can use the shared matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public abstract class PathTransform {

    public final Matrix matrix = new Matrix();

    public abstract void applyTransform(Matrix matrix, Path path);
}
