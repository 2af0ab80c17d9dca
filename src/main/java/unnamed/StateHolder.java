/*
 * Interface for objects that can be reset, report a size and return a StateSnapshot.
 */
package unnamed;

public interface StateHolder {
    public void reset();

    public int size();

    public StateSnapshot getState();

    public static interface Callback {
    }
}
