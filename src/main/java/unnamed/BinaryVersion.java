/*
 * Holds a dotted version as an int array, splitting off major, minor and patch (each -1 when
 * absent) and keeping codes past the third as a list. isAtLeast compares only the first three
 * parts; equals and hashCode also use the trailing list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class BinaryVersion {
    public final int[] versionCodes;
    public final int major;
    public final int minor;
    public final int patch;
    public final List trailingVersions;

    public BinaryVersion(int... versionCodes) {
        this.versionCodes = versionCodes;
        // getOrNull yields null past the array end, so {2} gives major 2 and minor and patch -1.
        Integer major = ArrayUtils.getOrNull(versionCodes, 0);
        this.major = major != null ? major : -1;
        Integer minor = ArrayUtils.getOrNull(versionCodes, 1);
        this.minor = minor != null ? minor : -1;
        Integer patch = ArrayUtils.getOrNull(versionCodes, 2);
        this.patch = patch != null ? patch : -1;
        List list;
        if (versionCodes.length > 3) {
            // The char literal compares by its code point, which is the 1024 limit the message
            // names.
            if (versionCodes.length > 'Ѐ') {
                throw new IllegalArgumentException(new StringBuilder(89).append("BinaryVersion with length more than 1024 are not supported. Provided length ").append(versionCodes.length).append(".").toString());
            }
            IndexingIterable open = new IndexingIterable(versionCodes);
            int length = versionCodes.length;
            list = CollectionUtils.toList(new SliceList(open, 3, length));
        } else {
            list = Empty.INSTANCE;
        }
        this.trailingVersions = list;
    }

    /**
     * Is supported version >= than the "version" represented by major, minor and patch integers or not
     */
    public final boolean isAtLeast(int major, int minor, int patch) {
        // Decides at the first differing part: 1.4.0 against (1, 3, 9) is true at minor, and a
        // lone major 1 fails (1, 0, 0) because its minor is -1.
        int localMajor = this.major;
        if (localMajor > major) {
            return true;
        } else if (localMajor < major) {
            return false;
        }
        int localMinor = this.minor;
        if (localMinor > minor) {
            return true;
        } else if (localMinor < minor) {
            return false;
        }
        return this.patch >= patch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && getClass().equals(obj.getClass())) {
            BinaryVersion dateVersion = (BinaryVersion) obj;
            return major == dateVersion.major && minor == dateVersion.minor && patch == dateVersion.patch && trailingVersions.equals(dateVersion.trailingVersions);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = major;
        // Each step is the previous value times 32 plus the next part: 1.2.3 gives 34, then 1091.
        int i2 = i * 31 + minor + i;
        int i3 = i2 * 31 + patch + i2;
        return trailingVersions.hashCode() + i3 * 31 + i3;
    }

    @Override
    public final String toString() {

        ArrayList arrayList = new ArrayList();
        // Stops at the first -1, so {1, 2, -1, 5} prints 1.2, and an empty array or one starting
        // with -1 prints unknown.
        for (int valueOf : versionCodes) {
            if (valueOf == -1) {
                break;
            }
            arrayList.add(valueOf);
        }
        return arrayList.isEmpty() ? "unknown" : CollectionUtils.joinToString(arrayList, ".", null, null, null, 62);
    }
}
