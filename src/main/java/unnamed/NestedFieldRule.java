/*
 * Singleton handler whose accept always throws the exception created from the value. Loading the
 * class builds a descriptor by alternating annotateField with tagField, starting from a builder of
 * 1 and tagging 2, 3 and 4.
 */
package unnamed;

public final class NestedFieldRule implements ErrorHandler {
    public static final NestedFieldRule INSTANCE = new NestedFieldRule();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotateField(ProtoField.class, DescriptorBuilder.tagField(DescriptorBuilder.annotateField(ProtoField.class, DescriptorBuilder.tagField(DescriptorBuilder.annotateField(ProtoField.class, DescriptorBuilder.tagField(DescriptorBuilder.annotateField(ProtoField.class, new ProtoBuilder(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
