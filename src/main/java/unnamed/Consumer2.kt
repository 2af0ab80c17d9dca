/*
 * Callback receiving a key and a value, either possibly null, contravariant in both types.
 */
package unnamed

interface Consumer2<in K,in V> {
    fun accept(k: K?, v: V?)
}
