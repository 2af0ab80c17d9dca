/*
 * Abstract random-access list of booleans whose subclasses supply capacity growth and appending.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractBooleanList extends AbstractProtoList implements ProtoListContract, RandomAccess, PrimitiveList {

    public abstract void ensureCapacity(int min);

    public abstract void addBoolean(boolean element);
}
