package unnamed;

/**
 * Marker interface that adds no members to EventListener.
 */
public interface MarkerContract2 extends java.util.EventListener {
}
