/*
 * Extends BaseHolder with a resolve call taking a ContinuationFrame and returning an untyped
 * result.
 */
package unnamed

interface TypedHolder<out T>: BaseHolder
{
  fun resolve(callback: ContinuationFrame): Any?
}
