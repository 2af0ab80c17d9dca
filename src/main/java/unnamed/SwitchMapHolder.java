/*
 * Builds constant tables that turn an enum constant's ordinal into a 1-based case number, so a
 * switch can use table[ordinal]; slots left unset stay 0.
 */
package unnamed;

public abstract class SwitchMapHolder {
    /**
     * Indexed by ModeType ordinal: ordinals 0 to 3 map to 1 to 4 in order.
     */
    public static final int[] $SwitchMap$unnamed$ModeType;
    public static final int[] $SwitchMap$unnamed$StateType;

    static {
        int[] ordinals = new int[ModeType.values().length];
        // Each store is wrapped on its own, so a NoSuchFieldError skips only that entry; an index
        // past the array end is not caught, so ModeType needs at least four constants and
        // StateType at least six.
        try {
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ModeType = ordinals;
        int[] intOrdinals = new int[IntEnums.values(4).length];
        try {
            intOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            intOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            intOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            intOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        // StateType uses a different order: ordinals 0, 1, 4, 2, 3, 5 map to 1 through 6, so
        // ordinal 4 gives 3 and ordinal 2 gives 4.
        int[] stateOrdinals = new int[StateType.values().length];
        try {
            stateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[4] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[3] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[5] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateType = stateOrdinals;
    }
}
