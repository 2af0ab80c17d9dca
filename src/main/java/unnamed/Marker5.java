/*
 * Empty subinterface of EventListener; it only tags listener types.
 */
package unnamed;

public interface Marker5 extends java.util.EventListener {
}
