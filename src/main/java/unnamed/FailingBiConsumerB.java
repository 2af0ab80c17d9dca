package unnamed;

/**
 * Implementation of the {@link ThrowingBiConsumer5}
 * which simply throws for any input it gets.
 */
public final class FailingBiConsumerB implements ThrowingBiConsumer5 {
    public FailingBiConsumerB() {
    }

    /**
     * Stateless, so one shared instance serves all callers.
     */
    public final static FailingBiConsumerB INSTANCE = new FailingBiConsumerB();

    // Builds the nested field tag descriptors, tags 1 to 5.
    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        Class<FieldTag> fourthTag = FieldTag.class;
        // build's result is discarded. Tag 1 is innermost and tag 5 outermost.
        Descriptors.build(Descriptors.annotate(FieldTag.class,
                Descriptors.withTag(Descriptors.annotate(fourthTag, Descriptors.withTag(Descriptors.annotate(thirdTag, Descriptors.withTag(Descriptors.annotate(secondTag, Descriptors.withTag(Descriptors.annotate(firstTag, new FieldTagValue(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object value, Object output) {
        // Always throws, null value included, so output is never written.
        throw ErrorFactory.create(value);
    }
}
