/*
 * Combines EventData and BaseListener into one type without adding members.
 */
package unnamed;

public interface CompositeListener
extends EventData,
BaseListener {
}
