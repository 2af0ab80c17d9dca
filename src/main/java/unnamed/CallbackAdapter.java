/*
 * A single adapter that implements many callback interfaces: each method casts the stored target
 * to the type it needs, then forwards to it or updates its fields. The kind number set at
 * construction picks the branch in execute, onImageProxy and cancelTask, and every other method
 * ignores it. An instance therefore works only for the callbacks whose expected type matches its
 * target. The longest path reads a little-endian tensor file, renames its entries through
 * RuleSet.keyMap and builds a RuleSet. For each rule entry it then either hands the cached file to
 * a CallbackDispatcher2 or starts a FileReadTask to fill that file first.
 */
package unnamed;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.google.android.gms.maps.model.LatLng;
import com.cyvabex.app.Bag.StorePickupFragment;
import com.cyvabex.app.Main.ui.search.SearchResultFragment;
import com.cyvabex.app.Products.ProductDetailActivity;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackAdapter
        implements CompleterResolver,
                SuccessCallback,
                Callback3,
                ImageSource.Listener,
                FileCallback,
                ContinuationCallback,
                CompletionCallback,
                SyncGuard.Section,
                PendingValue.Handler,
                TitleCallback,
                SegmentedButton.a,
                ResolutionListener,
                Acceptor,
                Dispatcher.Listener,
                ResultTransform,
                FragmentResults.Listener,
                WorkCallback {
    /**
     * Each method casts this to its own expected type, so calling a method whose type does not
     * match the target throws ClassCastException.
     */
    public final Object target;
    /**
     * Read only by execute, onImageProxy and cancelTask to choose a branch.
     */
    public final int kind;

    public CallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLocation(Object obj) {
        StorePickupFragment storePickupFragment = (StorePickupFragment) target;
        Location location = (Location) obj;
        // A null location leaves the fragment unchanged; otherwise pickupLocation is set before
        // onLocationChanged runs, so the handler sees the new coordinates.
        if (location != null) {
            storePickupFragment.pickupLocation = new LatLng(location.getLatitude(), location.getLongitude());
            storePickupFragment.onLocationChanged();
        }
    }

    @Override
    public Object fetch(CompleterState completer) {
        // Queues a FetchTask holding the request and the completer on the main scheduler, then
        // returns a tag string at once, e.g. "req [fetch@12345]" at uptime 12345 ms; the completer
        // is only passed to the task and is not completed here.
        FetchRequest request = (FetchRequest) target;
        ScheduledExecutorService scheduler = MainThreadScheduler.getMainScheduler();

        // The scheduler is cast to HandlerScheduledExecutor, so getMainScheduler must return that
        // type.
        FetchTask task = new FetchTask(0, request, completer);
        ((HandlerScheduledExecutor) scheduler).execute(task);

        long now = SystemClock.uptimeMillis();
        return request + " [fetch@" + now + "]";
    }

    @Override
    public void accept2(File file) {
        // Loads tensors from the file, renames their keys and builds one RuleSet, then resolves
        // the cached file of each RuleEntry in the target list; any failure before the RuleSet
        // exists ends the call without touching the entries.
        ArrayList ruleEntries = (ArrayList) this.target;
        HashMap nameMap = RuleSet.keyMap;

        HashMap tensorMap = readTensorFile(file);
        HashMap renamedMap = null;
        if (tensorMap != null) {
            renamedMap = new HashMap();
            Map referenceNames;
            // When RuleSet is blacklisted, or reading keyMap throws (the throwable is reported),
            // referenceNames stays null and the renamed map is dropped below.
            if (!ClassBlacklist.blacklisted.contains(RuleSet.class)) {
                try {
                    referenceNames = RuleSet.keyMap;
                } catch (Throwable throwable) {
                    ClassBlacklist.handleThrowable(throwable, RuleSet.class);
                    referenceNames = null;
                }
            } else {
                referenceNames = null;
            }
            Iterator iterator = tensorMap.entrySet().iterator();
            // A mapped key that resolves to null discards the whole map
            boolean allNamesResolved = referenceNames != null;
            while (allNamesResolved && iterator.hasNext()) {
                Map.Entry currentEntry = (Map.Entry) iterator.next();
                String modelKey = (String) currentEntry.getKey();
                // Keys absent from referenceNames keep their own name; only keys present in it are
                // replaced by their mapped name.
                if (referenceNames.containsKey(currentEntry.getKey())) {
                    modelKey = (String) referenceNames.get(currentEntry.getKey());
                    if (modelKey == null) {
                        allNamesResolved = false;
                        break;
                    }
                }
                renamedMap.put(modelKey, currentEntry.getValue());
            }

            // Also reached when referenceNames was null, because the loop then never runs.
            if (!allNamesResolved) {
                renamedMap = null;
            }
        }

        RuleSet ruleSet = null;
        if (renamedMap != null) {
            // A constructor exception is swallowed and leaves ruleSet null, so no rule entry is
            // processed.
            try {
                ruleSet = new RuleSet(renamedMap);
            } catch (Exception ignored) {
            }
        }
        if (ruleSet != null) {
            for (RuleEntry rule : (ArrayList<RuleEntry>) ruleEntries) {
                // The cache file name joins name, version and a rule suffix with underscores, e.g.
                // name "promo" and version 3 give promo_3_rule.
                String ruleKey = new StringBuilder(rule.name)
                        .append('_').append(rule.version)
                        .append("_rule").toString();
                String source = rule.url;

                CallbackDispatcher2 onRuleLoaded =
                        new CallbackDispatcher2(19, rule, ruleSet);

                File cachedFile =
                        new File(
                                RuleStore.getDirectory(),
                                ruleKey);
                // With no source URL the cached file is handed over even if it does not exist;
                // with a URL and no cached file, a FileReadTask gets the source, the destination
                // and the same callback.
                if (source == null || cachedFile.exists()) {
                    onRuleLoaded.accept2(cachedFile);
                } else {
                    new FileReadTask(source, cachedFile, onRuleLoaded).execute(new String[0]);
                }
            }
        }
    }

    // Layout: 4-byte little-endian header length, a JSON header of tensor shapes, then the float data.
    private static HashMap readTensorFile(File file) {
        // Returns a map from tensor name to FloatTensorBuffer, or null when RuleStore is
        // blacklisted, the file is shorter than its header, a tensor runs past the end, or reading
        // or parsing throws; only throwables that are not Exceptions are reported to
        // ClassBlacklist.
        if (!ClassBlacklist.blacklisted.contains(RuleStore.class)) {
            try {
                int fileSize;
                byte[] fileBytes;
                try (InputStream fileInputStream = new FileInputStream(file)) {
                    fileSize = fileInputStream.available();

                    DataInputStream dataInputStream = new DataInputStream(fileInputStream);
                    fileBytes = new byte[fileSize];
                    dataInputStream.readFully(fileBytes);
                    dataInputStream.close();
                }

                if (fileSize >= 4) {
                    ByteBuffer buffer = ByteBuffer.wrap(fileBytes, 0, 4);
                    buffer.order(ByteOrder.LITTLE_ENDIAN);
                    int headerLength = buffer.getInt();
                    // Example: a header length of 20 puts headerEnd at 24, so the header JSON
                    // spans bytes 4 to 23 and tensor data starts at byte 24.
                    int headerEnd = headerLength + 4;
                    if (fileSize >= headerEnd) {
                        String headerJson = new String(fileBytes, 4, headerLength, TextEncoding.DEFAULT);
                        JSONObject metadata = new JSONObject(headerJson);
                        JSONArray keys = metadata.names();

                        int weightCount = keys.length();
                        String[] weightNames = new String[weightCount];
                        for (int i = 0; i < weightCount; i++) {
                            weightNames[i] = keys.getString(i);
                        }

                        // Data is consumed in sorted-name order, so the file's tensors must be
                        // stored in that same order for names to line up with their bytes.
                        String[] sortedWeightNames = weightNames;
                        if (sortedWeightNames.length > 1) {
                            Arrays.sort(sortedWeightNames);
                        }

                        HashMap tensorMap = new HashMap();
                        int offset = headerEnd;
                        for (int i = 0; i < sortedWeightNames.length; i++) {
                            String weightName = sortedWeightNames[i];
                            if (weightName != null) {
                                JSONArray weightShape = metadata.getJSONArray(weightName);
                                int shapeLength = weightShape.length();
                                int[] shape = new int[shapeLength];

                                // The element count is the product of the shape dimensions, e.g.
                                // shape [2,3] gives 6 floats, which is 24 bytes, so a tensor at
                                // offset 24 ends at 48, where the next tensor starts.
                                int elementCount = 1;
                                for (int j = 0; j < shapeLength; j++) {
                                    shape[j] = weightShape.getInt(j);
                                    elementCount *= shape[j];
                                }

                                int byteCount = elementCount * 4;
                                int nextOffset = offset + byteCount;
                                // A tensor that would run past the end of the file discards every
                                // tensor read so far by returning null.
                                if (nextOffset > fileSize) {
                                    return null;
                                }

                                ByteBuffer tensorBytes = ByteBuffer.wrap(fileBytes, offset, byteCount);
                                tensorBytes.order(ByteOrder.LITTLE_ENDIAN);

                                FloatTensorBuffer floatBuffer = new FloatTensorBuffer(shape);
                                tensorBytes.asFloatBuffer().get(floatBuffer.data, 0, elementCount);

                                tensorMap.put(weightName, floatBuffer);
                                offset = nextOffset;
                            }
                        }
                        return tensorMap;
                    }
                }
            } catch (Exception ignored) {
            } catch (Throwable throwable) {
                ClassBlacklist.handleThrowable(throwable, RuleStore.class);
            }
        }
        return null;
    }

    @Override
    public void accept(Object obj) {
        ((ResultSink) this.target).deliver((ResultItem) obj);
    }

    @Override
    public Object apply_2(Object obj) {
        // Finishes session setup only in state 2: builds ProcessorSurfaces, notifies the processor
        // and moves to state 3, then replays any pending parameters and pending requests in that
        // order.
        SessionConfigurator configurator = (SessionConfigurator) target;
        Void unused = (Void) obj;
        SessionSettings sessionConfig = configurator.settings;
        int sessionStatus = configurator.state;
        if (sessionStatus != 2) {
            return null;
        }

        List outputConfigs = configurator.outputConfig.getSurfaces();
        ArrayList sessionSurfaces = new ArrayList();
        for (OutputSurface surface : (List<OutputSurface>) outputConfigs) {
            Preconditions3.check("Surface must be SessionProcessorSurface", false);
            if (surface == null) {
                sessionSurfaces.add(null);
                continue;
            }
            CastErrors.raise();
            return null;
        }

        configurator.processorSurfaces =
                new ProcessorSurfaces(
                        sessionConfig,
                        sessionSurfaces);
        configurator.processor.onConfigured();
        configurator.state = 3;
        SessionParameters pendingSessionConfiguration =
                configurator.pendingParameters;
        if (pendingSessionConfiguration != null) {
            configurator.applyParameters(pendingSessionConfiguration);
        }

        // Pending requests are cleared after they are submitted so they are sent once; pending
        // parameters are not cleared here.
        if (configurator.pendingRequests != null) {
            configurator.submitRequests(configurator.pendingRequests);
            configurator.pendingRequests = null;
        }

        return null;
    }

    public void updateFrameTiming(Display display) {
        // refreshPeriodNs is one frame in nanoseconds and releaseOffsetNs is 80 percent of it,
        // e.g. 60 Hz gives 16,666,666 ns and an offset of 13,333,332 ns after integer division.
        FrameTimer frameTimer = (FrameTimer) this.target;
        // getClass() throws NullPointerException at once if the target is null.
        frameTimer.getClass();
        if (display != null) {
            double timelineDuration = 1e+9 / display.getRefreshRate();
            frameTimer.refreshPeriodNs = (long) timelineDuration;
            frameTimer.releaseOffsetNs = (frameTimer.refreshPeriodNs * 80) / 100;
            return;
        }

        LogUtil.warn("Unable to query display refresh rate");
        // Without a display, both fields get the same large negative value in place of a measured
        // period.
        frameTimer.refreshPeriodNs = -9223372036854775807L;
        frameTimer.releaseOffsetNs = -9223372036854775807L;
    }

    @Override
    public void onResult(Object obj) {
        LauncherCallback activityLauncher = (LauncherCallback) target;
        LaunchResult activityResult = (LaunchResult) obj;
        activityLauncher.invoke(activityResult);
    }

    @Override
    public Object execute() {
        // Kinds 13 and 14 return the result of the feature message or the stored command; kind 15
        // runs the host's action and returns null; any other kind schedules every active delivery
        // context with argument 1 and returns null.
        int callbackType = kind;
        Object adapter = target;

        Object executeResult;
        switch (callbackType) {
            case 13:
                FeatureMessage argument = (FeatureMessage) adapter;
                executeResult = argument.executeFeatureMessage();
                break;
            case 14:
                StoredCommand command = (StoredCommand) adapter;
                executeResult = command.perform();
                break;
            case 15:
                TaskHost callback = (TaskHost) adapter;
                callback.action.run();

                return null;
            default:
                ContextScheduler action = (ContextScheduler) adapter;
                for (DeliveryContext actionDescriptor :
                        (Iterable<DeliveryContext>) action.store.activeContexts()) {
                    action.scheduler.schedule(actionDescriptor, 1);
                }
                executeResult = null;
                break;
        }
        return executeResult;
    }

    @Override
    public void onTitleResult(Boolean hasTitle, String title) {
        // A title is stored and shown only when it is non-null and hasTitle is true; showProduct
        // gets the selected colour option's key, or null when no option is selected.
        ProductDetailActivity productActivity = (ProductDetailActivity) target;
        ColorOption selectedColorOption;

        switch (ProductDetailActivity.displayMode) {
            default:
                if (title != null && hasTitle) {
                    productActivity.selectedTitle = title;
                    selectedColorOption = productActivity.selectedColorOption;
                    String currentProductImageUrl = null;
                    if (selectedColorOption != null) {
                        String colorKey = selectedColorOption.getKey();

                        currentProductImageUrl = colorKey;
                    }

                    productActivity.showProduct(currentProductImageUrl, title);
                    return;
                }
                return;
        }
    }

    @Override
    public void onResult(ValueProvider3 valueProvider) {
        Outcome outcome = (Outcome) target;
        // The callback is fetched from the provider at call time, then given the stored outcome.
        ValueCallback3 callback =
                (ValueCallback3) valueProvider.get();
        callback.onResult(outcome);
    }

    @Override
    public Object onDone(Task2 completedTask) {
        // Counts the latch down once per completed task, so a thread waiting on it resumes after
        // as many completions as the latch's starting count.
        CountDownLatch completionLatch = (CountDownLatch) target;
        completionLatch.countDown();

        return null;
    }

    @Override
    public void onImageProxy(ImageSource imageProxy) {
        int callbackType = kind;
        Object adapter = target;

        switch (callbackType) {
            case 3:
                // The in-flight count is raised under the pool's lock before process runs, so the
                // frame is already counted while it is being processed.
                FramePool framePool =
                        (FramePool) adapter;
                synchronized (framePool.lock) {
                    framePool.inFlightCount++;
                }
                framePool.process(imageProxy);

                return;
            default:
                ImageForwarder uvConsumer =
                        (ImageForwarder) adapter;
                uvConsumer.getClass();
                // A null image is dropped, and an IllegalStateException from acquiring it is
                // swallowed, so in either case nothing reaches the sink.
                try {
                    androidx.camera.core.ImageProxy image = imageProxy.acquireImage();
                    if (image != null) {
                        uvConsumer.sink.push(image);
                    }
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.getMessage();
                }
        }
    }

    @Override
    public void applySortOption(Bundle bundle, String optionKey) {
        SearchResultFragment fragment = (SearchResultFragment) this.target;
        // Missing bundle keys default to empty strings; orderLocked and currentOrder are set
        // before loadProducts runs.
        String sortCode = bundle.getString("sortKey", "");
        String sortLabel = bundle.getString("sortLabel", "");
        fragment.orderLocked = true;
        fragment.currentOrder = sortCode;
        fragment.orderText.setText(sortLabel);
        fragment.loadProducts();
    }

    @Override
    public void cancelTask(Task2 startedTask) {
        int callbackType = kind;
        Object adapter = target;

        // Kind 18 releases the wake lock tied to the intent, kind 19 completes the queue's
        // completion with null, and any other kind cancels the ScheduledFuture without
        // interrupting it if it is running.
        switch (callbackType) {
            case 18:
                Intent intent = (Intent) adapter;
                WakeLocks.release(intent);
                break;
            case 19:
                TaskQueue taskQueue =
                        (TaskQueue) adapter;
                taskQueue.completion.setResult(null);
                break;
            default:
                ScheduledFuture scheduledTask = (ScheduledFuture) target;
                scheduledTask.cancel(false);
        }
    }
}
