/*
 * Marker interface with no methods; it uses the fully qualified java.util.EventListener because
 * its own simple name is the same.
 */
package unnamed;

public interface EventListener extends java.util.EventListener {
}
