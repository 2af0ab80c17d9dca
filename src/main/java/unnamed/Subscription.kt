package unnamed

/**
 * This adds no members and only combines Scoped and Cancellable for E.
 */
interface Subscription<E> : Scoped, Cancellable<E>
