/*
 * Abstract random-access list of primitive doubles held in values; subclasses supply putValue and
 * setSize.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends AbstractListBase implements DoubleCollection, RandomAccess, NonBoxingCollection {
    public double[] values;

    public abstract void putValue(double d);

    public abstract void setSize(int i);
}
