package unnamed;

/**
 * Marker for an Object-to-Object Mapper; it adds no members.
 */
public interface ObjectResultCallback { }
