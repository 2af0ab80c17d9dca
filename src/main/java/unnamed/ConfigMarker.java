package unnamed;

/**
 * Empty marker interface that extends EventListener and adds no methods.
 */
public interface ConfigMarker extends java.util.EventListener {
}
