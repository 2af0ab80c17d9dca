package unnamed

/**
 * This declares no invoke and only ties six parameter types and R to Function.
 */
interface Function6<P1, P2, P3, P4, P5, P6, R> : Function<R>
