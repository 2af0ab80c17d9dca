/*
 * Combines Completable of R and Listener2 into one type without new members.
 */
package unnamed

interface SuspendableResult<R> : Completable<R>, Listener2 {}
