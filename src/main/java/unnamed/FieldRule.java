/*
 * Singleton error handler whose accept always throws the exception built from the value. Loading
 * the class builds a descriptor from nested annotateField and tagField calls, using 1 and 2.
 */
package unnamed;

public final class FieldRule implements ErrorHandler {
    public static final FieldRule INSTANCE = new FieldRule();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotateField(ProtoField.class, DescriptorBuilder.tagField(DescriptorBuilder.annotateField(ProtoField.class, new ProtoBuilder(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
