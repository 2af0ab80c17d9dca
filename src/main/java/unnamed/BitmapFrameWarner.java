package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

/**
 * Warns when {@link BitmapFrameWarner#EXPECTED_FRAMES_PER_WINDOW} bitmap frames are passed
 * to the detector within {@link BitmapFrameWarner#TIME_WINDOW_MS}.
 */
public final class BitmapFrameWarner {

    public static final FrameLogger logger =
            new FrameLogger("StreamingFormatChecker", "", 1);

    /** Minimal number of quickly streamed frames before warning will be emitted. */
    private static final int EXPECTED_FRAMES_PER_WINDOW = 5;

    /** Time windows for quickly streamed frames in milliseconds, which equals to 5 seconds. */
    private static final long TIME_WINDOW_MS = 5 * 1000;

    /** Min time interval between consecutive warnings printed, which equals to 5 seconds. */
    private static final long LOGGING_INTERVAL_MS = 5 * 1000;

    /** The timestamps of the most recent bitmap frames passed to this detector. */
    public final LinkedList<Long> timestamps = new LinkedList<>();

    /** The timestamp of when the most recent warning is emitted. */
    public long lastWarningTime = -1L;

    /**
     * Keeps at most five timestamps. A warning is logged when five bitmap frames arrive within
     * less than 5 s, and at most once every 5 s. Example: frames at 0, 1, 2, 3 and 4 s span 4000
     * ms, so a warning is logged at 4 s and the next comes no earlier than 9 s.
     */
    public final void checkFrame(Frame frame) {
        // Only bitmap frames are tracked.
        if (frame.format != -1) {
            return;
        }

        // elapsedRealtime is monotonic, so changes to the wall clock do not distort the window.
        long currentTimestamp = SystemClock.elapsedRealtime();
        timestamps.add(currentTimestamp);
        // Pop timestamps outside of the windows.
        if (timestamps.size() > EXPECTED_FRAMES_PER_WINDOW) {
            timestamps.removeFirst();
        }

        // Check interval if window is full.
        if (timestamps.size() == EXPECTED_FRAMES_PER_WINDOW) {
            Long startTimestamp = timestamps.peekFirst();
            sz8.j(startTimestamp);
            if (currentTimestamp - startTimestamp < TIME_WINDOW_MS) {
                // Check last warning time and decide if to print.
                if (lastWarningTime == -1
                        || (currentTimestamp - lastWarningTime) >= LOGGING_INTERVAL_MS) {
                    lastWarningTime = currentTimestamp;
                    // Even when the interval allows a warning, it is only printed if the tag is
                    // loggable at WARN.
                    if (Log.isLoggable(logger.tag, Log.WARN)) {
                        logger.warn("ML Kit has detected that you seem to pass camera"
                                + " frames to the detector as a Bitmap object. This is inefficient."
                                + " Please use YUV_420_888 format for camera2 API or NV21 format"
                                + " for (legacy) camera API and directly pass down the byte array"
                                + " to ML Kit.");
                    }
                }
            }
        }
    }
}
