/*
 * Maps between camera dynamic-range kinds and the long profile values that DynamicRangeProfiles
 * reports. The static block fills both directions at class load. findSupportedProfile uses the
 * kind-to-values map to choose which value a given camera supports.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public abstract class DynamicRangeProfileMap {

    /**
     * Several values can map to one kind; each Dolby Vision list adds four keys that point at the
     * same kind.
     */
    public static final HashMap longToProfile = new HashMap<Long, DynamicRangeKind>();
    public static final HashMap profileToLongs = new HashMap<DynamicRangeKind, List<Long>>();

    static {

        longToProfile.put(1L, DynamicRangeKind.STANDARD);
        profileToLongs.put(DynamicRangeKind.STANDARD, Collections.singletonList(1L));

        longToProfile.put(2L, DynamicRangeKind.HLG10);
        profileToLongs.put(DynamicRangeKind.HLG10, Collections.singletonList(2L));

        longToProfile.put(4L, DynamicRangeKind.HDR10);
        profileToLongs.put(DynamicRangeKind.HDR10, Collections.singletonList(4L));

        longToProfile.put(8L, DynamicRangeKind.HDR10_PLUS);
        profileToLongs.put(DynamicRangeKind.HDR10_PLUS, Collections.singletonList(8L));

        // The order of this list is the order of preference that findSupportedProfile uses.
        List<Long> dolbyVision10BitProfiles = Arrays.asList(64L, 128L, 16L, 32L);
        for (Long format : dolbyVision10BitProfiles) {
            longToProfile.put(format, DynamicRangeKind.DOLBY_VISION_10_BIT);
        }
        profileToLongs.put(DynamicRangeKind.DOLBY_VISION_10_BIT, dolbyVision10BitProfiles);

        List<Long> dolbyVision8BitProfiles = Arrays.asList(1024L, 2048L, 256L, 512L);
        for (Long format : dolbyVision8BitProfiles) {
            longToProfile.put(format, DynamicRangeKind.DOLBY_VISION_8_BIT);
        }
        profileToLongs.put(DynamicRangeKind.DOLBY_VISION_8_BIT, dolbyVision8BitProfiles);


    }

    /**
     * The method to find the first profile supported by the camera.
     */
    public static Long findSupportedProfile(DynamicRangeKind profile, DynamicRangeProfiles dynamicRangeProfilesProfiles) {

        // A kind with no entry, for example one not registered above, gives null without querying
        // the camera.
        List<Long> longs = (List<Long>) profileToLongs.get(profile);
        if (longs == null) {
            return null;
        }

        Set<Long> supportedProfiles = dynamicRangeProfilesProfiles.getSupportedProfiles();
        // Returns the first listed value the camera supports. For example, with the 10-bit list
        // [64, 128, 16, 32] and supported values {16, 32}, it returns 16. With no overlap it
        // returns null.
        for (Long l : longs) {
            if (supportedProfiles.contains(l)) {
                return l;
            }
        }
        return null;
    }

}
