/*
 * Lock contract: suspend until acquired, then release with a nullable owner value.
 */
package unnamed

interface Lockable2 {
    suspend fun acquire()
    fun release(owner: Any?)
}
