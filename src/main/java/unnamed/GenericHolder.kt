/*
 * Memberless type covariant in T, so a holder of a subtype fits where its supertype's holder is
 * expected.
 */
package unnamed

interface GenericHolder<out T>
