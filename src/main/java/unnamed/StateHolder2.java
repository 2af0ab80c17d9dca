/*
 * Holds one StateSource, given at construction, in a final field.
 */
package unnamed;

public final class StateHolder2 {
    public final StateSource delegate;

    public StateHolder2(StateSource delegate) {
        this.delegate = delegate;
    }
}
