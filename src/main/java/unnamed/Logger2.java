/*
 * A process-wide logger obtained through getInstance, with every log method gated on the enabled
 * flag, which starts false.
 */
package unnamed;

import java.util.Locale;

public final class Logger2 {

    public static volatile Logger2 instance;
    public boolean enabled;

    public static Logger2 getInstance() {
        // Double-checked locking: because instance is volatile and assigned last, the unlocked
        // first check sees only a fully set-up logger.
        if (instance == null) {
            synchronized (Logger2.class) {
                if (instance == null) {
                    Logger2 logger = new Logger2();
                    logger.enabled = false;
                    // The first creation also makes sure Factory.instance exists, under Factory's
                    // own class lock, before the logger is published.
                    synchronized (Factory.class) {
                        if (Factory.instance == null) {
                            Factory.instance = new Factory(0);
                        }
                    }
                    instance = logger;
                }
            }
        }
        return instance;
    }

    public final void logVerbose(String message, Object... args) {
        if (enabled) {
            // Formats with Locale.ENGLISH only while enabled, so a disabled logger skips the
            // formatting cost.
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public final void logDebug(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public final void logWarning(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }

    public final void logError(String message, Object... args) {
        if (enabled) {
            String.format(Locale.ENGLISH, message, args);
        }
    }

}
