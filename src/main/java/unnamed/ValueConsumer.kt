/*
 * Functional interface that accepts one nullable value of type T, so a lambda can implement it.
 */
package unnamed

public fun interface ValueConsumer<T> {
    public fun accept(value: T?)
}
