/*
 * transform takes and returns Any?, so callers cast its results themselves.
 */
package unnamed

interface Transformer<T, V> {
    fun transform(input: Any?): Any?
}
