package unnamed;

/**
 * Adds no members of its own to SharedBase; it serves only as a type tag.
 */
public interface Marker extends SharedBase {}
