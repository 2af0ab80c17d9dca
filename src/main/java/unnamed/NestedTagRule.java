/*
 * Singleton handler whose accept always throws the exception created from the value. Loading the
 * class builds a descriptor by alternating annotate with tag, starting from a builder of 1 and
 * tagging 2 and 3.
 */
package unnamed;

public final class NestedTagRule implements ErrorHandler {
    public static final NestedTagRule INSTANCE = new NestedTagRule();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotate(ProtoTag.class, DescriptorBuilder.tag(DescriptorBuilder.annotate(ProtoTag.class, DescriptorBuilder.tag(DescriptorBuilder.annotate(ProtoTag.class, new ProtoBuilder2(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
