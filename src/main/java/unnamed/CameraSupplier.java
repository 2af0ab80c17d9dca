/*
 * Supplies one camera-derived value from CameraDetails, chosen by index, whenever invoke is
 * called. Index 0 reports whether a capability code appears in the camera's capability list. Index
 * 1 picks the supported size with the largest area, and every other index returns the high-speed
 * video sizes from the stream configuration map as a list.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import java.util.Iterator;
import java.util.List;

public final class CameraSupplier implements ValueProducer {
    /**
     * Selects which value invoke computes; it never changes after construction.
     */
    public final int index;
    public final CameraDetails details;

    public CameraSupplier(CameraDetails details, int index) {
        this.index = index;
        this.details = details;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        CameraDetails details = this.details;
        switch (index) {
            case 0:
                // The characteristic can be null, and then the result is false.
                int[] capabilities = (int[]) details.characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                boolean z = false;
                if (capabilities != null) {
                    int length = capabilities.length;
                    for (int i = 0; i < length; i++) {
                        // 9: constrained high-speed video capability
                        if (capabilities[i] == 9) {
                            z = true;
                            break;
                        }
                    }
                }
                return Boolean.valueOf(z);
            case 1:
                // An empty size list is turned into null so that it returns null instead of a
                // size.
                List list = (List) details.supportedSizes.getValue();
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (it.hasNext()) {
                            // Only a strictly larger area replaces the current pick, so on a tie
                            // the earlier size in the list wins.
                            int maxArea = SizeUtils.area((Size) next);
                            do {
                                Object candidate = it.next();
                                int area = SizeUtils.area((Size) candidate);
                                if (maxArea < area) {
                                    next = candidate;
                                    maxArea = area;
                                }
                            } while (it.hasNext());
                        }
                        return (Size) next;
                    }
                    CollectionChecks.onEmpty();
                }
                return null;
            default:
                Size[] highSpeedVideoSizes = ((StreamConfigurationMap) ((StreamConfigWrapper) details.characteristics.getStreamConfig().wrapper).map).getHighSpeedVideoSizes();
                // The map can return null, which is replaced by the shared empty list.
                if (highSpeedVideoSizes != null) {
                    return ArrayUtils.toList(highSpeedVideoSizes);
                }
                return EmptyListHolder.EMPTY;
        }
    }
}
