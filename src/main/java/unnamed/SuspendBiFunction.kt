/*
 * Two-argument function type extending FunctionBase, contravariant in inputs, covariant in result.
 */
package unnamed

interface SuspendBiFunction<in P1, in P2, out R> : FunctionBase<R> {
    operator fun invoke(p1: P1, p2: P2): R
}
