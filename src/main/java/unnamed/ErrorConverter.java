/*
 * Error handler whose accept throws whatever ErrorFactory.wrap builds from its first argument and
 * ignores the second; loading the class first registers a three-level Enum9 entry with
 * ProtoRegistry.
 */
package unnamed;

public final class ErrorConverter implements ErrorHandler {
    public static final ErrorConverter INSTANCE = new ErrorConverter();

    static {
        Class<Enum9> enumClass = Enum9.class;
        ProtoRegistry.register(ProtoRegistry.entry(enumClass, ProtoRegistry.field(ProtoRegistry.entry(enumClass, ProtoRegistry.field(ProtoRegistry.entry(enumClass, new ProtoBuilder2(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.wrap(obj);
    }
}
