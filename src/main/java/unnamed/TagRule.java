/*
 * Singleton error handler whose accept always throws the exception built from the value. Loading
 * the class builds a descriptor from nested annotate and tag calls, using 1 and 2.
 */
package unnamed;

public final class TagRule implements ErrorHandler {
    public static final TagRule INSTANCE = new TagRule();

    static {
        DescriptorBuilder.build(DescriptorBuilder.annotate(ProtoTag.class, DescriptorBuilder.tag(DescriptorBuilder.annotate(ProtoTag.class, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.create(value);
    }
}
