/*
 * Combines GenericHolder and TypedSource over one shared type T and adds nothing else.
 */
package unnamed

interface TypedStore<T> : GenericHolder<T>, TypedSource<T>
