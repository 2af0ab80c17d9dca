/*
 * Memberless type covariant in T, with T bounded by Any to non-null types.
 */
package unnamed

interface TypeHolder<out T: Any>
