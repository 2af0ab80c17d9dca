/*
 * Empty listener marker type that adds no methods to EventListener.
 */
package unnamed;

public interface ResultMarker extends java.util.EventListener {
}
