/*
 * Looks up a ResolvedValue for a string key through its one method.
 */
package unnamed

interface StringResolver {
    fun resolve(key: String): ResolvedValue
}
