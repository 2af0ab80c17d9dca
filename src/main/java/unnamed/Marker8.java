package unnamed;

/**
 * Adds no members; it only groups types under BaseListener.
 */
public interface Marker8 extends BaseListener { }
