package unnamed;

/**
 * Adds no members of its own; it only marks a EventListener type.
 */
public interface Sharable
    extends java.util.EventListener {
}
