package unnamed;

/**
 * Marker interface that adds no members to DataListener.
 */
public interface SchemaContract {
}
