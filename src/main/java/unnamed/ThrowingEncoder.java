/*
 * accept always throws the exception that ErrorFactory.forValue builds for the value it was given.
 * On class load, the static block runs a nested chain of Registry.bind and withIndex calls keyed
 * on Enum8. The chain starts from ProtoBuilder(1), adds indices 2 and 3, and passes the result to
 * Registry.seal.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class ThrowingEncoder implements ErrorHandler {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void accept(Object arg0, Object arg1) {
        throw ErrorFactory.forValue(arg0);
    }

    static {
        Class<Enum8> key = Enum8.class;
        Registry.seal(Registry.bind(key, Registry.withIndex(Registry.bind(key, Registry.withIndex(Registry.bind(key, new ProtoBuilder(1)), 2)), 3)));
    }
}
