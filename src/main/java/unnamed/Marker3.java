/*
 * Empty marker interface that extends EventListener and adds no methods.
 */
package unnamed;

public interface Marker3 extends java.util.EventListener {
}
