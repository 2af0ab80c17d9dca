package unnamed;

public abstract class FlagsHolder {
    /**
     * Always zero. Loading this class also initialises SchemaRegistry2.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the registry makes sure it is initialised together with this class
        SchemaRegistry2 schemaRegistry2 = SchemaRegistry2.INSTANCE;
    }
}
