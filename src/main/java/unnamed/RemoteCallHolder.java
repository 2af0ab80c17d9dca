package unnamed;

/**
 * Marker interface with no members. Its type parameter only parameterizes the type.
 */
public interface RemoteCallHolder<RemoteT> {
}
