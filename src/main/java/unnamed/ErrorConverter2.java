/*
 * Error handler whose accept throws whatever ErrorFactory.wrap builds from its first argument and
 * ignores the second; loading the class first registers a two-level Enum9 entry with
 * ProtoRegistry.
 */
package unnamed;

public final class ErrorConverter2 implements ErrorHandler {
    public static final ErrorConverter2 INSTANCE = new ErrorConverter2();

    static {
        Class<Enum9> enumClass = Enum9.class;
        ProtoRegistry.register(ProtoRegistry.entry(enumClass, ProtoRegistry.field(ProtoRegistry.entry(enumClass, new ProtoBuilder2(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ErrorFactory.wrap(obj);
    }
}
