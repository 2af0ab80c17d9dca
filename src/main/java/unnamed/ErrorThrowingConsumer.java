package unnamed;

/**
 * Always throws the error built for the given object.
 */
public final class ErrorThrowingConsumer implements vz5 {
    public static final ErrorThrowingConsumer INSTANCE;
    
    @Override
    public final void a(Object object, Object object2) {
        // Every call throws; the second argument is ignored.
        throw ck0.g(object);
    }
    static {
        INSTANCE = new ErrorThrowingConsumer();
        ti7.B(ti7.t(pt9.class, ti7.v(ti7.t(pt9.class, ti7.v(ti7.t(pt9.class, new js9(1)), 2)), 3)));
    }
}
