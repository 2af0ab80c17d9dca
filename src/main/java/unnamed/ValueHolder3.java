package unnamed;

/**
 * Adds nothing to ValueHolderBase beyond being its own concrete type.
 */
public final class ValueHolder3 extends ValueHolderBase {
    public ValueHolder3(Object value) {
        super(value);
    }
}
