/*
 * Declares a covariant contract that exposes only whether something has completed.
 */
package unnamed

public interface Completable<out T> {
    public val isComplete: Boolean
}
