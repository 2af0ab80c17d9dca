package unnamed;

/**
 * Declares no members and only adds a type under Listener2.
 */
public interface DataMarkerInterface extends Listener2 { }
