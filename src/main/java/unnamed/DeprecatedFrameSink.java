/*
 * Deprecated interface that adds no members to BaseListener.
 */
package unnamed;

@Deprecated
public interface DeprecatedFrameSink extends BaseListener {
}
