/*
 * Holds search settings as a generated-message type with per-field defaults, such as ten results,
 * a 0.5 threshold, width 320, four spans and two columns. A bitField0 mask records which fields a
 * setter has written. The static block creates DEFAULT_INSTANCE and registers it with
 * GeneratedMessageBase, and newBuilder and dynamicMethod both start from that instance.
 * dynamicMethod maps method numbers 1 to 6 to fixed results and returns null for anything else.
 */
package unnamed;

public final class SearchSettings extends GeneratedMessageBase implements SessionHandle {
    private int bitField0;
    private String name = "";
    private SearchMode mode = SearchMode.DEFAULT;
    private int maxResults = 10;
    private float threshold = 0.5F;
    private float minScore = 0.05F;
    private int pageSize = 1;
    private int width = 320;
    private int spanCount = 4;
    private ExtraConfig extraConfig;
    private ListMessage nestedConfig;
    private int columns = 2;
    private static final SearchSettings DEFAULT_INSTANCE;

    public static SearchSettingsBuilder newBuilder() {
        return (SearchSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        Object result;
        // Shifted by one: method 1 returns the byte 1, 4 a fresh instance, 5 a builder seeded with
        // the default instance and 6 the default instance itself; 2 and unmatched numbers give
        // null.
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 1:
                result = null;
                break;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                SearchSettings defaultInstance = SearchSettings.DEFAULT_INSTANCE;
                result = new KotlinPoly(defaultInstance, "", objects);
                break;
            case 3:
                result = new SearchSettings();
                break;
            case 4:
                result = new SearchSettingsBuilder(SearchSettings.DEFAULT_INSTANCE);
                break;
            case 5:
                result = SearchSettings.DEFAULT_INSTANCE;
                break;
            default:
                result = null;
        }

        return result;
    }

    public static void setNestedConfig(SearchSettings settings, ListMessage nestedConfig) {
        settings.nestedConfig = nestedConfig;
        // Bit 32 marks nestedConfig as set; the value is stored without a null check.
        settings.bitField0 |= 32;
    }

    public static void setMode(SearchSettings settings, SearchMode mode) {
        // getClass on a null mode throws NullPointerException before the mask or the field
        // changes; bit 2 then marks mode as set.
        mode.getClass();
        settings.bitField0 |= 2;
        settings.mode = mode;
    }

    static {
        // Assigned and registered during class initialisation, so newBuilder and the dynamicMethod
        // cases that use it see a non-null instance.
        GeneratedMessageBase.registerDefaultInstance(SearchSettings.class, DEFAULT_INSTANCE = new SearchSettings());
    }


}
