/*
 * Declares a single read-only string label for implementing types to provide.
 */
package unnamed

public interface Labeled {
    public val label: String
}
