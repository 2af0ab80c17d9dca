package unnamed;

/**
 * Subtype of Listener3 that adds no methods of its own.
 */
public interface ProductFilterListener extends Listener3 {
}
