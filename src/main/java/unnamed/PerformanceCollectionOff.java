/*
 * A config option whose key is a fixed flag for turning performance collection off, with a public
 * static instance field.
 */
package unnamed;

public final class PerformanceCollectionOff extends ConfigOption {
    public static PerformanceCollectionOff instance;

    @Override
    public final String getKey() {
        return "firebase_performance_collection_deactivated";
    }
}
