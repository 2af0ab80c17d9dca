/*
 * Generic marker typed by a result and a Throwable error; it declares no methods.
 */
package unnamed;

public interface ResultOrError<T, E extends Throwable> {
}
