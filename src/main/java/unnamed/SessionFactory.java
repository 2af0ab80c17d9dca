/*
 * Creates a session from a request and a timestamp; onStart does nothing by default.
 */
package unnamed;

public interface SessionFactory {
    Session createSession(SessionRequest request, long timestamp);

    default void onStart() {
    }
}
