/*
 * Holds mutable camera capture setup: session options, a state listener, input configuration,
 * capture requests and callback lists. Surfaces sit in a LinkedHashSet, so they keep insertion
 * order and duplicates are dropped. state starts at zero.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public abstract class CaptureState {
    public SessionOptions sessionConfig;
    public StateListener stateCallback;
    public final LinkedHashSet surfaces = new LinkedHashSet();
    public InputConfiguration inputConfiguration;
    public final CaptureRequestList captureRequests = new CaptureRequestList();
    public final ArrayList captureCallbacks = new ArrayList();
    public final ArrayList deferrableSurfaces = new ArrayList();
    public final ArrayList sessionCallbacks = new ArrayList();
    public int state = 0;
}
