package unnamed;

/**
 * Checked exception that carries a cause; its message comes from that cause.
 */
public final class WrappedErrorException extends Exception {
    public WrappedErrorException(Throwable cause) {
        super(cause);
    }
}
