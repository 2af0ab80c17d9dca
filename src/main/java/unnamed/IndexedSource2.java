/*
 * A typed source of ValueSupplier values that also reports a position for the given Options.
 */
package unnamed;

public interface IndexedSource2<T> extends TypedSource<ValueSupplier<T>> {
    int position(Options options);
}
