/*
 * Declares two boolean queries for whether something is enabled and ready.
 */
package unnamed;

public interface Availability {
    boolean isEnabled();
    boolean isReady();
}
