package unnamed;

import android.hardware.camera2.TotalCaptureResult;

public final class FalseCaptureFilter implements CaptureResultMatcher {
    @Override
    public final boolean matches(TotalCaptureResult result) {
        return false;
    }
}
