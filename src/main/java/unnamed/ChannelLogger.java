/*
 * Forwards every listener callback to a logger taken from the provider held by LoggerRegistry,
 * using the debug logger when debugMode is true and the release logger otherwise. The provider is
 * looked up again on each call, so no logger reference is kept between calls and a registry change
 * takes effect on the next message.
 */
package unnamed;

import java.util.ArrayList;

public final class ChannelLogger implements StringEventListener {
    /**
     * Fixed at construction; each of the five methods reads it to choose between getDebugLogger
     * and getReleaseLogger.
     */
    public final boolean debugMode;

    public ChannelLogger(boolean debugMode) {
        this.debugMode = debugMode;
    }

    @Override
    public final void logInfo(String message) {
        Logger target = debugMode
                ? ((LoggerProvider) LoggerRegistry.get()).getDebugLogger()
                : ((LoggerProvider) LoggerRegistry.get()).getReleaseLogger();
        target.logInfo(message);
    }

    /**
     * The event name and sections list are passed through unchanged, and the chosen logger decides
     * how they are written.
     */
    @Override
    public final void logEvent(String name, ArrayList sections) {
        Logger target = debugMode
                ? ((LoggerProvider) LoggerRegistry.get()).getDebugLogger()
                : ((LoggerProvider) LoggerRegistry.get()).getReleaseLogger();
        target.logEvent(name, sections);
    }

    @Override
    public final void logWarning(String message) {
        Logger target = debugMode
                ? ((LoggerProvider) LoggerRegistry.get()).getDebugLogger()
                : ((LoggerProvider) LoggerRegistry.get()).getReleaseLogger();
        target.logWarning(message);
    }

    @Override
    public final void flush(ArrayList sections) {
        Logger target = debugMode
                ? ((LoggerProvider) LoggerRegistry.get()).getDebugLogger()
                : ((LoggerProvider) LoggerRegistry.get()).getReleaseLogger();
        target.flush(sections);
    }

    @Override
    public final void logError(String message) {
        Logger target = debugMode
                ? ((LoggerProvider) LoggerRegistry.get()).getDebugLogger()
                : ((LoggerProvider) LoggerRegistry.get()).getReleaseLogger();
        target.logError(message);
    }
}
