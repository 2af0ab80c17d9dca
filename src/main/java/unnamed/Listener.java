/*
 * Extends EventListener and declares no methods of its own.
 */
package unnamed;

public interface Listener extends java.util.EventListener {}
