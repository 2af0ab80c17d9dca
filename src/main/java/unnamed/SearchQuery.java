/*
 * Generated message type with three optional sub-message fields whose presence is tracked in a
 * bitmask. A single default instance is created and registered when the class loads, and
 * newBuilder derives builders from it. The static setters write a field and set its presence bit.
 * dynamicMethod answers the base class's numbered requests with a flag, schema info, a new
 * instance, a builder or the default instance.
 */
package unnamed;

public final class SearchQuery extends GeneratedMessageBase implements SessionHandle {
    private static final SearchQuery DEFAULT_INSTANCE;
    /**
     * Bit 1 marks primary as set and bit 2 marks secondary; setPrimary then setSecondary leaves
     * the value 3.
     */
    private int presenceBits;
    private SearchSettings primary;
    private FieldB secondary;
    private FieldC tertiary;

    public SearchQuery() {
    }

    static {
        final SearchQuery query;
        final Class<SearchQuery> clazz;
        // The default instance must be registered before newBuilder or dynamicMethod can hand it
        // out.
        DEFAULT_INSTANCE = (query = new SearchQuery());
        final SearchQuery query2 = query;
        clazz = (Class)SearchQuery.class;
        GeneratedMessageBase.registerDefaultInstance((Class)clazz, (GeneratedMessageBase)query2);
    }

    public static SearchQueryBuilder newBuilder() {
        return (SearchQueryBuilder)SearchQuery.DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Static rather than instance setter; it mutates the given query directly and records its
     * presence bit.
     */
    public static void setPrimary(SearchQuery query, SearchSettings settings) {
        query.primary = settings;
        query.presenceBits |= 1;
    }

    public static void setSecondary(SearchQuery query, FieldB value) {
        query.secondary = value;
        query.presenceBits |= 2;
    }

    @Override
    public final Object dynamicMethod(int n, GeneratedMessageBase generatedMessageBase) {
        // Requests are numbered from 1, so n = 1 returns the byte 1, n = 3 schema info, n = 4 a
        // new instance, n = 5 a builder and n = 6 the default instance.
        final int n2 = n + -1;
        final int n3 = 0;
        switch (n2) {
            case 0: {
                final Byte v = Byte.valueOf((byte)1);
                return v;
            }
            case 2: {
                final Object[] array = new Object[4];
                array[n3] = "";
                array[1] = "";
                array[2] = "";
                array[3] = "";
                final SearchQuery defaultInstance = SearchQuery.DEFAULT_INSTANCE;
                final ProtoRawInfo protoRawInfo = new ProtoRawInfo(defaultInstance, "", array);
                return protoRawInfo;
            }
            case 3: {
                final SearchQuery t = new SearchQuery();
                return t;
            }
            case 4: {
                final SearchQueryBuilder m2 = new SearchQueryBuilder(SearchQuery.DEFAULT_INSTANCE);
                return m2;
            }
            case 5: {
                final SearchQuery defaultInstance2 = SearchQuery.DEFAULT_INSTANCE;
                return defaultInstance2;
            }
            // Every other request, including n = 2, gets null.
            default: {
                final Object v2 = null;
                return v2;
            }
        }
    }
}
