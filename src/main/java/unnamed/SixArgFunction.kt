/*
 * Tags FunctionBase with six parameter types; it declares no invoke itself.
 */
package unnamed

interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> : FunctionBase<R>
