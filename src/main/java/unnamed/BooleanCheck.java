/*
 * A single no-argument check that returns a boolean result.
 */
package unnamed;

public interface BooleanCheck {
    boolean check();
}
