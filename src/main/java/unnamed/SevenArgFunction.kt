/*
 * Typed seven-parameter function contract with contravariant inputs and a covariant result.
 */
package unnamed

public interface SevenArgFunction<in P1, in P2, in P3, in P4, in P5, in P6, in P7, out R> : FunctionType<R>
