/*
 * Receives log messages at a level, with or without a throwable.
 */
package unnamed;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String message);

    void logThrowable(Level level, String message, Throwable thrown);
}
