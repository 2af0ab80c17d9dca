package unnamed;

/**
 * Checked exception that carries a cause; its message comes from that cause.
 */
public final class WrappedCauseException extends Exception {
    public WrappedCauseException(Throwable cause) {
        super(cause);
    }
}
