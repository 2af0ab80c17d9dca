/*
 * Runs barcode detection on image frames and reports each run to telemetry. The detect method
 * calls the result source under the instance lock, maps any failure to an error code, and always
 * passes through logMetrics. logMetrics builds per-barcode format and value-type lists. It hands
 * one event to the EventLogger directly and queues a second one through Registry. It then sends a
 * telemetry entry, throttled by the shared holder's timestamp. runTask queues work on a serial
 * task queue and requires a positive activeCount first.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public final class BarcodeDetector {
    /**
     * Static, so it is shared by every detector; it is true until the first successful detect in
     * the process and is reported as a flag in the options payload.
     */
    public static boolean enabled = true;
    public boolean firstRun;
    public final DetectorOptions options;
    public final ResultSource detector;
    public final EventLogger logger;
    public final ContextHolder logThrottle;
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final LoginButtonOwner taskQueue = new LoginButtonOwner(7, false);
    public final BitmapFrameWarner tracker = new BitmapFrameWarner();

    public BarcodeDetector(KitContext context, DetectorOptions options, ResultSource detector, EventLogger logger) {
        Checks.checkNotNull("MlKitContext can not be null", context);
        this.options = options;
        this.detector = detector;
        this.logger = logger;
        Context androidContext = context.getApplicationContext();
        this.logThrottle = new ContextHolder(androidContext, 25);
    }

    public final Task2 runTask(Executor executor, Callable callable, MultiCallbackAdapter adapter) {
        // Callers must raise activeCount above zero before queuing work; otherwise checkState
        // fails.
        Checks.checkState(this.activeCount.get() > 0);
        // If the adapter's task is already cancelled, the caller gets a fresh task that is
        // cancelled at once, and nothing is queued.
        if (((Task2) adapter.target).isCancelled()) {
            Task2 cancelled = new Task2();
            cancelled.cancel();
            return cancelled;
        } else {
            DispatchHolder holder = new DispatchHolder(15);
            final se8 source = new se8((MultiCallbackAdapter) holder.delegate);
            ExecutorForwarder completion = new ExecutorForwarder(executor, adapter, holder, source);
            CallableTask task = new CallableTask(this, adapter, holder, callable, source);
            // The task and its completion forwarder share the holder and source, so the task
            // returned from source.a finishes when the queued callable does.
            taskQueue.enqueue(task, completion);
            return source.a;
        }
    }

    public final List detect(DetectionInput context) throws StatusException {
        ImageFrame input = (ImageFrame) context;
        List barcodes;
        // Holding the instance lock keeps detection, frame checking and metric logging for one
        // frame from overlapping with another call on the same detector.
        synchronized(this) {
            BitmapFrameWarner tracker = this.tracker;
            long startTime = SystemClock.elapsedRealtime();
            tracker.checkFrame(input);
            ErrorCode resultCode = ErrorCode.NO_ERROR;

            try {
                barcodes = this.detector.fetch(input);
            } catch (StatusException exception) {
                StatusException error = exception;
                // Status code 14 is reported as MODEL_NOT_DOWNLOADED; every other status becomes
                // UNKNOWN_ERROR, and the exception is rethrown after logging with no barcode list.
                if (error.statusCode == 14) {
                    resultCode = ErrorCode.MODEL_NOT_DOWNLOADED;
                } else {
                    resultCode = ErrorCode.UNKNOWN_ERROR;
                }
                logMetrics(resultCode, startTime, input, null);
                throw error;
            }

            logMetrics(resultCode, startTime, input, barcodes);
            // Cleared only after success, so a failed first call still reports the flag as true on
            // the next run.
            enabled = false;
        }

        return barcodes;
    }

    public final void logMetrics(ErrorCode code, long startTimeMs, ImageFrame input, List barcodes) {
        ListBuilder barcodeFormats = new ListBuilder();
        ListBuilder barcodeValueTypes = new ListBuilder();
        if (barcodes != null) {
            for (Object barcodeObj : barcodes) {
                DetectedBarcode barcode = (DetectedBarcode) barcodeObj;
                int format = barcode.delegate.getFormat();
                // Formats that are zero or above 4096 are looked up as -1, and any format missing
                // from the table falls back to FORMAT_UNKNOWN.
                if (format <= 4096 && format != 0) {
                } else {
                    format = -1;
                }
                BarcodeFormatType barcodeFormatEnum = (BarcodeFormatType) BarcodeMappings.FORMATS.get(format);
                if (barcodeFormatEnum == null) {
                    barcodeFormatEnum = BarcodeFormatType.FORMAT_UNKNOWN;
                }
                barcodeFormats.add(barcodeFormatEnum);

                int valueType = barcode.delegate.getValueType();
                BarcodeValueType valueTypeEnum = (BarcodeValueType) BarcodeMappings.VALUE_TYPES.get(valueType);
                if (valueTypeEnum == null) {
                    valueTypeEnum = BarcodeValueType.TYPE_UNKNOWN;
                }
                barcodeValueTypes.add(valueTypeEnum);
            }
        }

        // Elapsed time is measured on the monotonic clock, so a wall-clock change does not skew
        // it.
        long detectionDuration = SystemClock.elapsedRealtime() - startTimeMs;

        EventPayload detectionStatsEvent = new EventPayload();
        detectionStatsEvent.listener = this;
        detectionStatsEvent.items = detectionDuration;
        detectionStatsEvent.context = code;
        detectionStatsEvent.loadingBar = barcodeFormats;
        detectionStatsEvent.appState = barcodeValueTypes;
        detectionStatsEvent.frame = input;
        this.logger.log(detectionStatsEvent, EventType.ON_DEVICE_BARCODE_DETECT);

        OptionsPayload barcodeOptionsInternal = new OptionsPayload(20, false);
        barcodeOptionsInternal.listener = code;
        // Carries the static enabled flag, so it is true only for runs before the first success.
        barcodeOptionsInternal.context = enabled;
        barcodeOptionsInternal.loadingBar = BarcodeMappings.convertOptions(this.options);
        barcodeOptionsInternal.appState = barcodeFormats.build();
        barcodeOptionsInternal.frame = barcodeValueTypes.build();

        DetectionEvent elementsEvent = new DetectionEvent(barcodeOptionsInternal);

        LoggingCallback loadJob = new LoggingCallback(19, this);
        EventLogger loadLogger = this.logger;
        EventType eventType = EventType.UNKNOWN_EVENT;
        // The second event goes to a background executor rather than straight to the logger.
        Registry.execute(1, new LogTask(loadLogger, elementsEvent, detectionDuration, loadJob));

        long timestamp = System.currentTimeMillis();
        boolean isFirstRun = this.firstRun;
        // The variable is reused from here on as the estimated wall-clock start: for example,
        // 1,000,000 ms now minus a 40 ms duration gives 999,960.
        detectionDuration = timestamp - detectionDuration;
        int eventCode;
        // firstRun false selects 24301, and true selects 24302.
        if (true != isFirstRun) {
            eventCode = 24301;
        } else {
            eventCode = 24302;
        }

        // Telemetry is sent at most once every 30 minutes.
        ContextHolder ml = this.logThrottle;
        synchronized(ml) {
            AtomicLong lastLogTime = (AtomicLong) ml.context;
            long currentTimeMs = SystemClock.elapsedRealtime();
            // A stored value of -1 means nothing has been sent yet, so the first call always
            // sends. Otherwise, with the last send at 1,000,000 and now at 2,500,000, the gap of
            // 1,500,000 ms is within 1,800,000 and the method returns.
            if (lastLogTime.get() != -1L) {
                long last = ((AtomicLong) ml.context).get();
                if (currentTimeMs - last <= 1800000L) {
                    return;
                }
            }

            TelemetryEntry valueConfiguration = new TelemetryEntry(eventCode, code.value, 0,
                    detectionDuration, timestamp, null, null, 0, -1);
            // This method never writes the timestamp itself; the success callback gets the holder
            // and this call's time, so the window is tied to send completion.
            TelemetryBatch event = new TelemetryBatch(0, Arrays.asList(new TelemetryEntry[]{valueConfiguration}));
            ((TelemetryClient) ml.listener)
                    .send(event)
                    .onSuccess(new ThrottleUpdater(ml, currentTimeMs, 9));
        }
    }
}
