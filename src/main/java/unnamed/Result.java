package unnamed;

public final class Result {
    public final Object value;

    /**
     * Creates a new instance for the given value.
     * @param value Arbitrary result value.
     */
    public Result(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // A null value prints as "Value: null" through string concatenation.
        return "[Result: <Value: " + this.value + ">]";
    }
}
