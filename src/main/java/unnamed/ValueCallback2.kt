/*
 * Adds no members to TypedStore and carries the SourceMarker1 annotation.
 */
package unnamed

@SourceMarker1
interface ValueCallback2<T>: TypedStore<T> {
}
