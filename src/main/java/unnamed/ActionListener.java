/*
 * Marker interface that extends java.util.EventListener and declares no methods of its own.
 */
package unnamed;

public interface ActionListener extends java.util.EventListener {
}
