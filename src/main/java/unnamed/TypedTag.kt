/*
 * Memberless generic marker interface whose type argument must be non-null.
 */
package unnamed

interface TypedTag<T: Any>
