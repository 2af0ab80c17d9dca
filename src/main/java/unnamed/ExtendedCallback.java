package unnamed;

/**
 * Adds no methods; it narrows BaseCallback to a distinct type.
 */
public interface ExtendedCallback {
}
