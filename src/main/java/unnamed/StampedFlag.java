/*
 * Immutable holder of a flag, its label and a long timestamp, with constructor arguments in
 * timestamp, label, enabled order.
 */
package unnamed;

public final class StampedFlag {
    public final boolean enabled;
    public final String label;
    public final long timestamp;
    
    public StampedFlag(final long timestamp, final String label, final boolean enabled) {
        this.timestamp = timestamp;
        this.label = label;
        this.enabled = enabled;
    }
}
