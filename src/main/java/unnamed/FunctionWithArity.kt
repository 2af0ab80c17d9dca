/*
 * LambdaFunction that also exposes an integer arity to its callers.
 */
package unnamed

interface FunctionWithArity<R> : LambdaFunction<R> {
    val arity: Int
}
