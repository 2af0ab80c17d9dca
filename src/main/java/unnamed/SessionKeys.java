/*
 * Holds the session_id parameter key and a factory for a NonRetryingErrorHandler built with null.
 */
package unnamed;

public abstract class SessionKeys {

    public static final ParamKey sessionIdKey = new ParamKey("session_id");

    public static NonRetryingErrorHandler createSession() {
        return new NonRetryingErrorHandler(null);
    }
}
