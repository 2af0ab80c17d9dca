/*
 * Holds two unrelated helpers. One builds an hvc1 codec string from HEVC profile fields; the other
 * maps a ProtoVisibility to a Visibility constant.
 */
package unnamed;

import java.util.Locale;

public abstract class HevcCodecs {
    public static final byte[] NAL_START_CODE = {0, 0, 0, 1};
    public static final String[] PROFILE_LABELS = {"", "A", "B", "C"};

    /**
     * Produces "hvc1." followed by space label and profile, the compatibility flags in hex, then
     * tier and level. Trailing zero constraint bytes are dropped and the rest appended as
     * two-digit hex. Example: space 0, low tier, profile 1, flags 6, level 93 and bytes
     * {0xB0,0,0,0,0,0} give hvc1.1.6.L93.B0. profileSpace must be 0 to 3 to index PROFILE_LABELS.
     */
    public static String buildCodecString(int profileSpace, boolean highTier, int profileIdc, int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        String[] labels = PROFILE_LABELS;
        int sdkInt = PlatformInfo.sdkInt;
        StringBuilder sb = new StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", labels[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags), Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        int length = constraintBytes.length;
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int i = 0; i < length; i++) {
            // Values should stay within 0 to 255; a negative int prints as eight hex digits.
            sb.append(String.format(".%02X", Integer.valueOf(constraintBytes[i])));
        }
        return sb.toString();
    }

    public static final Visibility resolveFormat(ProtoVisibility visibility) {
        // A null visibility or any unmapped ordinal falls to PRIVATE.
        switch (visibility == null ? -1 : SwitchMapHolder.$SwitchMap$unnamed$wq6[visibility.ordinal()]) {
            case 1:
                Visibility internal = Visibilities.INTERNAL;
                // Each getClass() call fails fast with a NullPointerException if the constant is
                // null.
                internal.getClass();
                return internal;
            case 2:
                Visibility privateVisibility = Visibilities.PRIVATE;
                privateVisibility.getClass();
                return privateVisibility;
            case 3:
                Visibility privateToThis = Visibilities.PRIVATE_TO_THIS;
                privateToThis.getClass();
                return privateToThis;
            case 4:
                Visibility protectedVisibility = Visibilities.PROTECTED;
                protectedVisibility.getClass();
                return protectedVisibility;
            case 5:
                Visibility publicVisibility = Visibilities.PUBLIC;
                publicVisibility.getClass();
                return publicVisibility;
            case 6:
                Visibility local = Visibilities.LOCAL;
                local.getClass();
                return local;
            default:
                Visibility fallback = Visibilities.PRIVATE;
                fallback.getClass();
                return fallback;
        }
    }
}
