/*
 * Shared constant instances, reachable from Java as static interface fields.
 */
package unnamed

interface ConstantsHolder {
    companion object {
        @JvmField
        val DEFAULT = DefaultValue(18)

        @JvmField
        val pointer: IndexedLambda = IndexedLambda(13)
    }
}
