/*
 * Declares no members; T only parameterizes the type.
 */
package unnamed

interface TypedMarker4<T>
