/*
 * Receives events as a long code with text, exposes a token, and can be released.
 */
package unnamed;

interface EventSink {
    void logEvent(long event, String str);

    void release();

    String getToken();
}
