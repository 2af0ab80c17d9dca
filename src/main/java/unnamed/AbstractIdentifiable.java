package unnamed;

/**
 * Declares no members; subclasses must supply all of Identifiable.
 */
public abstract class AbstractIdentifiable {
}
