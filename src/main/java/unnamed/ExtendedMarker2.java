/*
 * Empty interface extending java.util.EventListener, adding no methods.
 */
package unnamed;

public interface ExtendedMarker2 extends java.util.EventListener
{
}
