/*
 * Adds to EventHandlerBase a method that delivers a value from an event source.
 */
package unnamed;

public interface EventDispatcher extends EventHandlerBase {
	void dispatchEvent(EventSource source, Object value);
}
