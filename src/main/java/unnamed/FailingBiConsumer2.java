/*
 * Offers a shared INSTANCE whose accept always throws, building the error from the first argument
 * and never reading the second. Loading the class runs a static block that builds a nested tag
 * descriptor.
 */
package unnamed;

/**
 * Implementation of the {@link ThrowingBiConsumer5}
 * which simply throws for any input it gets.
 */
public final class FailingBiConsumer2 implements ThrowingBiConsumer5 {
    public FailingBiConsumer2() {}

    public final static FailingBiConsumer2 INSTANCE = new FailingBiConsumer2();

    // Builds the nested field tag descriptors, tags 1 to 6.
    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        Class<FieldTag> fourthTag = FieldTag.class;
        Class<FieldTag> fifthTag = FieldTag.class;
        // Builds from the inside out: FieldTagValue(1) is annotated with FieldTag and given tag 2,
        // that result is annotated and given tag 3, and so on until the outermost FieldTag
        // annotation wraps tag 6. Every local holds the same FieldTag.class.
        Descriptors.build(Descriptors.annotate(FieldTag.class,
                Descriptors.withTag(Descriptors.annotate(fifthTag,
                Descriptors.withTag(Descriptors.annotate(fourthTag, Descriptors.withTag(Descriptors.annotate(thirdTag, Descriptors.withTag(Descriptors.annotate(secondTag, Descriptors.withTag(Descriptors.annotate(firstTag, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object output) {
        throw ErrorFactory.create(value);
    }
}
