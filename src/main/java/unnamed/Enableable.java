/*
 * Interface for objects that report through one boolean query whether they are enabled.
 */
package unnamed;

public interface Enableable {

    public abstract boolean isEnabled();
}
