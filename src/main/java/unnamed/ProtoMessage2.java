package unnamed;

public final class ProtoMessage2 extends dh3 implements ResultListener2 {

    private static volatile o86<ProtoMessage2> PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();

    static {
        dh3.v(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    public static void parseFrom(bf0 in, fu2 extensionRegistry) throws z94 {
        ProtoMessage2 message = (ProtoMessage2) dh3.s(DEFAULT_INSTANCE, in, extensionRegistry);
    }

    public static ProtoMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object i(int i2) {
        switch (ErrorFactory.methodOrdinal(i2)) {
            case 0:
                return (byte) 1;
            case 2:
                return new hw6(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoMessage2();
            case 4:
                return new et0(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                o86 m0;
                o86 m02 = PARSER;
                if (m02 == null) {
                    synchronized (ProtoMessage2.class) {
                        m0 = PARSER;
                        if (m0 == null) {
                            m0 = new sg3();
                            PARSER = m0;
                        }
                    }
                    return m0;
                }
                return m02;
            default:
                throw null;
        }
    }

}
