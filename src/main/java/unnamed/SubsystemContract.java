package unnamed;

/**
 * Marker extension of BaseListener that adds no members of its own.
 */
public interface SubsystemContract extends BaseListener {}
