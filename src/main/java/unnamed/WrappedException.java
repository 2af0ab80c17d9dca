/*
 * Checked exception whose only content is the cause passed to Exception.
 */
package unnamed;

public final class WrappedException extends Exception {

    public WrappedException(Throwable cause) {
        super(cause);
    }
}
