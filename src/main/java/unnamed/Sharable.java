package unnamed;

/**
 * Adds no members of its own; it only marks a BaseListener type.
 */
public interface Sharable
    extends BaseListener {
}
