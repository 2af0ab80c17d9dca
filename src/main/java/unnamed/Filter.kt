/*
 * Functional predicate over a FilterTarget, so a lambda can implement it; the companion holds one
 * shared FilterCache built with 15.
 */
package unnamed

public fun interface Filter {

    public fun matches(target: FilterTarget): Boolean

    public companion object {

        @JvmField
        val cache = FilterCache(15)
    }
}
