/*
 * Pairs a Playback instance with an untyped, read-only collection of listeners.
 */
package unnamed

public interface ListenerHolder {
    public val instance: Playback

    public val listeners: Collection<*>
}
