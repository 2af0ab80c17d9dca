/*
 * Marker interface extending java.util.EventListener, which declares no methods.
 */
package unnamed;

public interface Observer extends java.util.EventListener {}
