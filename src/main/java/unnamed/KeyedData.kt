/*
 * Contract for objects that expose a string key and a map of values.
 */
package unnamed

interface KeyedData {
    fun getKey(): String
    fun getData(): Map<String, Any>
}
