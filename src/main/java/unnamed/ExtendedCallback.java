package unnamed;

/**
 * Adds no methods; it serves only as a distinct type.
 */
public interface ExtendedCallback {
}
