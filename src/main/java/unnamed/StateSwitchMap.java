package unnamed;

public abstract class StateSwitchMap {
    // Maps enum ordinals to switch case indexes
    public static final int[] mapping = new int[IntEnums.values(2).length];

    static {
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[0] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
