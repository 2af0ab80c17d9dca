package unnamed;

/**
 * Marker interface with no members. Its type parameter is bounded by Key2.
 */
public interface RemoteCallHolder<RemoteT> {
}
