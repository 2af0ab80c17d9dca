/*
 * Empty subinterface of EventListener; it only tags listener types.
 */
package unnamed;

public interface ExtendedMarker7 extends java.util.EventListener {
}
