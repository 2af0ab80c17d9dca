/*
 * Iterator base whose next() returns nextByte() as an Object and whose remove() always throws
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class ReadOnlyIterator implements ByteIterator {
    @Override
    public final Object next() {
        return nextByte();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
