/*
 * Config flag that gives the manifest metadata key and the remote config key for the background
 * memory-capture interval in milliseconds.
 */
package unnamed;

public final class MemoryCaptureFrequencyBackgroundMsConfig extends ConfigFlag
{
    /**
     * Not assigned in this class, so it starts as null.
     */
    public static MemoryCaptureFrequencyBackgroundMsConfig INSTANCE;

    @Override
    public final String getMetadataFlag()
    {
        return "com.google.firebase.perf.SessionsMemoryCaptureFrequencyBackgroundMs";
    }

    @Override
    public final String getRemoteConfigFlag()
    {
        return "sessions_memory_capture_frequency_bg_ms";
    }
}
