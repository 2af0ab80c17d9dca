/*
 * Shows a live camera preview and feeds its frames to a barcode detector. onResume either asks for
 * the camera permission through Dexter or calls startCamera. startCamera resolves the shared
 * camera provider asynchronously and hands the result to CameraReadyRunnable on the main executor.
 * bindUseCases builds a preview and an image-analysis use case, forces single-camera mode, binds
 * both to this activity's lifecycle and then attaches the preview surface. Analysis runs on a
 * single-thread executor that setupViews creates and onDestroy shuts down.
 */
package com.cyvabex.app.Main.ui.search;

import android.content.pm.PackageManager;
import android.os.Trace;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.karumi.dexter.Dexter;
import com.cyvabex.app.Base.BaseActivity;
import com.cyvabex.gs.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.ActivityHolder;
import unnamed.AnalysisBuilder;
import unnamed.AnalysisUseCase;
import unnamed.ArrayUtils;
import unnamed.BarcodeDetector;
import unnamed.BuildVariant;
import unnamed.ButtonClickListener3;
import unnamed.Callback3;
import unnamed.CallbackDispatcher2;
import unnamed.CameraBackend;
import unnamed.CameraModeCoordinator;
import unnamed.CameraProvider;
import unnamed.CameraProviderHolder;
import unnamed.CameraReadyRunnable;
import unnamed.CameraSelection;
import unnamed.CameraSession;
import unnamed.CardDateValidator;
import unnamed.CaseFunction;
import unnamed.ChainedFuture;
import unnamed.Checks2;
import unnamed.ComponentRegistry;
import unnamed.ConfigRunnable;
import unnamed.DeliveryHolder;
import unnamed.DirectExecutor;
import unnamed.Empty;
import unnamed.EventsBinding;
import unnamed.Factory2;
import unnamed.FutureCallbackRunnable;
import unnamed.FutureUtils;
import unnamed.ModeAwareCamera;
import unnamed.MultiTypeHolder;
import unnamed.OptionKey;
import unnamed.OptionStore;
import unnamed.PendingResult;
import unnamed.PermissionChecks;
import unnamed.PreviewConfigBuilder;
import unnamed.ProviderInitListener;
import unnamed.ResultTransform;
import unnamed.ScannerBinder;
import unnamed.ScannerCallback;
import unnamed.ScannerCamera;
import unnamed.ScannerComponents;
import unnamed.ScannerOptions;
import unnamed.ScannerPermissionListener;
import unnamed.SessionManager2;
import unnamed.TelemetryLogger;
import unnamed.TelemetryLoggers;
import unnamed.UnsupportedOps;
import unnamed.UnsupportedOpsHolder;

public class BarCodeScannerActivity extends BaseActivity {
    public PreviewView scannerView;
    public ExecutorService cameraExecutor;
    /**
     * Starts false and is cleared again in onPause.
     */
    public boolean scanEnabled = false;
    public ImageView closeButton;
    public View productInfoLayout;
    public TextView headerTitle;
    public static final int DEFAULT_SCAN_MODE = 0;

    @Override
    public void onPause() {
        super.onPause();
        scanEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The permission is checked on every resume, so a permission revoked while paused is
        // requested again instead of starting the camera. ScannerPermissionListener receives the
        // outcome of the request.
        if (PermissionChecks.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            Dexter.withContext(this).withPermission("android.permission.CAMERA").withListener(new ScannerPermissionListener(this)).check();
        }
        else {
            startCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy without setupViews having created the executor. shutdown
        // accepts no new analysis tasks but lets queued ones finish.
        if (cameraExecutor != null) {
            cameraExecutor.shutdown();
        }
    }

    @Override
    public void setupViews() {
        scannerView = findViewById(R.id.scanner_view);
        productInfoLayout = findViewById(R.id.product_info_layout);
        // These product views are only looked up into locals and are not kept in fields.
        ImageView image = findViewById(R.id.image);
        TextView productName = findViewById(R.id.product_name);
        headerTitle = findViewById(R.id.header_title);
        TextView productDescription = findViewById(R.id.product_desc);
        TextView productPrice = findViewById(R.id.product_price);
        closeButton = findViewById(R.id.button_close);
        headerTitle.setText(R.string.header_title_escanear);
        SessionManager2.getInstance2();
        closeButton.setOnClickListener(new ButtonClickListener3(this, 0));
        productInfoLayout.setOnClickListener(new ButtonClickListener3(this, 1));
        // With one thread, frames are analysed one at a time in the order they are submitted.
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bar_code_scanner;
    }

    public void startCamera() {
        // The provider is a shared singleton, so its init state is shared by every caller of
        // startCamera.
        CameraProvider cameraProvider = CameraProviderHolder.instance.cameraProvider;
        PendingResult initResult;
        // The provider is initialised only once; later calls reuse the pending result
        synchronized (cameraProvider.lock) {
            // A null initFuture means no init has begun. The new chain is built on shutdownFuture,
            // so a fresh init waits for any earlier shutdown to complete.
            initResult = (ChainedFuture) cameraProvider.initFuture;
            if (initResult == null) {
                CameraSession cameraSession = new CameraSession(this, null);
                ChainedFuture shutdownChain = ChainedFuture.from((PendingResult) cameraProvider.shutdownFuture);
                CaseFunction initFunction = new CaseFunction(2, cameraSession);
                // DirectExecutor runs the transform on whichever thread completes the shutdown
                // future.
                ChainedFuture initChain = FutureUtils.transform(shutdownChain, new DeliveryHolder(29, initFunction), DirectExecutor.getInstance());
                // initFuture is stored while the lock is held, so a concurrent caller finds it and
                // skips building a second chain.
                cameraProvider.initFuture = initChain;
                ProviderInitListener initListener = new ProviderInitListener(false, cameraProvider, cameraSession, this);
                DirectExecutor directExecutor = DirectExecutor.getInstance();
                initChain.addListener(new FutureCallbackRunnable(0, initChain, initListener), directExecutor);
                initResult = FutureUtils.wrap(initChain);
            }
        }
        ActivityHolder holder = new ActivityHolder(3);
        Callback3 callback = new Callback3(4, holder);
        DirectExecutor executor = DirectExecutor.getInstance();
        // Binding and surface attachment must run on the main thread in CameraX, so the ready
        // listener is posted to getMainExecutor rather than the direct executor.
        ChainedFuture providerFuture = FutureUtils.transform(initResult, new MultiTypeHolder(24, callback), executor);
        providerFuture.addListener(new CameraReadyRunnable(11, this, providerFuture), getMainExecutor());
    }

    public void bindUseCases(CameraProviderHolder provider) {
        PreviewConfigBuilder previewBuilder = new PreviewConfigBuilder();
        Empty empty = new Empty(Checks2.copyOf(previewBuilder.options));
        Factory2.configure(empty);
        ConfigRunnable configRunnable = new ConfigRunnable(empty);
        // The preview config runnable gets the default provider executor.
        configRunnable.providerExecutor = ConfigRunnable.DEFAULT;
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        // The camera selection holds a single filter, a ResultTransform built with 1.
        linkedHashSet.add(new ResultTransform(1));
        CameraSelection cameraSelection = new CameraSelection(linkedHashSet);
        AnalysisBuilder builder = new AnalysisBuilder();
        OptionStore builderOptions = builder.options;
        OptionKey modeOption = ScannerCallback.MODE_OPTION;
        int mode = 0;
        // The analysis mode option is set to 0. The local mode also starts at 0 and is later
        // reused to hold the coordinator's mode.
        builderOptions.putOption(modeOption, 0);
        ScannerCallback analysisConfig = new ScannerCallback(Checks2.copyOf(builder.options));
        Factory2.configure(analysisConfig);
        AnalysisUseCase imageAnalysisUseCase = new AnalysisUseCase(analysisConfig);
        ScannerComponents components = (ScannerComponents) ComponentRegistry.getInstance().get(ScannerComponents.class);
        ScannerOptions defaultOptions = ScannerCamera.DEFAULT_OPTIONS;
        // The detector is fetched from the registry's cache keyed by the default scanner options,
        // and its executor from the same components.
        BarcodeDetector detector = (BarcodeDetector) components.detectorCache.get(defaultOptions);
        Executor detectorExecutor = (Executor) components.executorSource.provider.get();
        // The telemetry library name depends on whether the build variant is bundled.
        TelemetryLogger logger = TelemetryLoggers.forLibrary(!BuildVariant.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");
        ScannerCamera scanner = new ScannerCamera(detector, detectorExecutor, logger);
        ExecutorService cameraExecutor = this.cameraExecutor;
        // This dispatcher, holding the activity and the scanner, becomes the analysis use case's
        // analyzer.
        CallbackDispatcher2 callbackDispatcher2 = new CallbackDispatcher2(1, this, scanner);
        // Under the use case lock, an existing binder gets the new analyzer and executor under its
        // own lock. The null check on analyzer comes before assignment, so notifyAnalyzerAttached
        // fires only on the first attach and would never fire if the order were swapped.
        synchronized (imageAnalysisUseCase.lock) {
            ScannerBinder binder = imageAnalysisUseCase.binder;
            if (binder != null) {
                DeliveryHolder delivery = new DeliveryHolder(27, callbackDispatcher2);
                synchronized (binder.lock) {
                    binder.analyzer = delivery;
                    binder.executor = cameraExecutor;
                }
            }
            if (imageAnalysisUseCase.analyzer == null) {
                imageAnalysisUseCase.notifyAnalyzerAttached();
            }
            imageAnalysisUseCase.executor = cameraExecutor;
            imageAnalysisUseCase.analyzer = callbackDispatcher2;
        }
        // prepareBinding is called before anything is bound.
        provider.cameraProvider.prepareBinding();
        UnsupportedOps[] unsupportedOpsArr = {configRunnable, imageAnalysisUseCase};
        CameraProvider cameraProvider = provider.cameraProvider;
        // The bound list holds exactly two use cases, the preview config and the image analysis.
        UnsupportedOps[] useCases = Arrays.copyOf(unsupportedOpsArr, 2);
        // The trace section is closed in finally, so it stays balanced when either exception below
        // is thrown.
        Trace.beginSection(CardDateValidator.format("CX:bindToLifecycle"));
        try {
            CameraSession cameraSession = (CameraSession) cameraProvider.cameraX;
            // With no session, mode stays 0 and the concurrent-mode check passes. A session whose
            // backend is missing throws instead.
            if (cameraSession != null) {
                CameraBackend backend = cameraSession.backend;
                if (backend == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                mode = backend.getCoordinator().getMode();
            }
            // Per the message, mode 2 is concurrent camera mode, and binding is refused until
            // unbindAll.
            if (mode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            CameraSession cameraSession2 = (CameraSession) cameraProvider.cameraX;
            // Switch to single camera mode and notify the listeners of the change
            switchToSingle:
            {
                // Reading the mode and switching it happen under the coordinator lock. If the mode
                // is already 1, the block is left and no listener is called.
                if (cameraSession2 != null) {
                    CameraBackend backend2 = cameraSession2.backend;
                    if (backend2 == null) {
                        throw new IllegalStateException("CameraX not initialized yet.");
                    }
                    CameraModeCoordinator coordinator = backend2.getCoordinator();
                    int previousMode;
                    ArrayList listeners;
                    synchronized (coordinator.lock) {
                        previousMode = coordinator.mode;
                        if (1 == previousMode) {
                            break switchToSingle;
                        }
                        coordinator.mode = 1;
                        // The listeners are copied while locked and called after the lock is
                        // released. A listener can therefore change registrations without
                        // affecting the loop and without re-entering the lock. Example: previous
                        // mode 0 gives onModeChanged(0, 1).
                        listeners = new ArrayList<>(coordinator.listeners);
                        if (previousMode == 2) {
                            // Leaving concurrent mode drops the concurrent camera set.
                            coordinator.concurrentCameras.clear();
                        }
                    }
                    for (ModeAwareCamera.ModeListener listener : (ArrayList<ModeAwareCamera.ModeListener>) listeners) {
                        listener.onModeChanged(previousMode, 1);
                    }
                }
            }
            ArrayList useCaseList = ArrayUtils.toArrayList(useCases);
            UnsupportedOpsHolder opsHolder = UnsupportedOpsHolder.INSTANCE;
            // Binds both use cases to this activity's lifecycle, using the single-filter camera
            // selection.
            CameraProvider.bindGroup(cameraProvider, this, cameraSelection, new EventsBinding(useCaseList, opsHolder));
        } finally {
            Trace.endSection();
        }
        // The preview surface is attached only after a successful bind, because a thrown exception
        // skips this line.
        configRunnable.attachSurfaceProvider(scannerView.getSurfaceProvider());
    }
}
