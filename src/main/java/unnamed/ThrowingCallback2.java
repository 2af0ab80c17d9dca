/*
 * Shared callback whose accept always throws the error ErrorFactory builds from its first
 * argument; loading the class also registers a nested Protos mapping for Enum8.
 */
package unnamed;

public final class ThrowingCallback2 implements ThrowingBiConsumer5 {
    public static final ThrowingCallback2 DEFAULT;

    static {
        DEFAULT = new ThrowingCallback2();
        // Registration runs once, during class initialization, after DEFAULT is assigned.
        Protos.register(
                Protos.map(Enum8.class,
                        Protos.serializer(
                                Protos.map(Enum8.class,
                                        new FieldConfig(1)),
                                2)
                )
        );
    }

    public ThrowingCallback2() {
    }

    @Override
    public void accept(Object setting, Object unused) {
        throw ErrorFactory.create(setting);
    }
}
