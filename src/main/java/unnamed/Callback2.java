/*
 * Extends EventListener and declares no methods of its own.
 */
package unnamed;

public interface Callback2 extends java.util.EventListener {}
