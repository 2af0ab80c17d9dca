package unnamed;

/**
 * Maps {@link SwitchKind} ordinals to switch case labels.
 */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$unnamed$SwitchKind;

    static {
        int[] map = new int[SwitchKind.values().length];
        try {
            map[1] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$SwitchKind = map;
    }
}
