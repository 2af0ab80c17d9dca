/*
 * Combines ValueView and MutableValue, and nests a listener type that is both a writer and a
 * three-argument function.
 */
package unnamed

public interface ValueSource<D, E, V> : ValueView<D, E, V>, MutableValue<V> {
    public interface Listener<D, E, V> : MutableValue.Writer<V>, ThreeArgFunction<D, E, V, Unit>
}
