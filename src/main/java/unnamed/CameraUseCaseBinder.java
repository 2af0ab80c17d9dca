/*
 * Keeps a fixed set of camera use cases, each with a merged config, an active flag and a
 * controller, and sends each use case's single request to the stream session assigned to it. The
 * constructor merges each use case's default config with the camera's config info and builds size
 * calculators over those configs. applySessionConfigs must install the use-case-to-session map
 * before the lifecycle callbacks need a session; a needed session that is missing makes
 * requireNonNull throw. Each callback first calls Threads.checkMainThread, then either submits the
 * request through issueRequest or clears the session's edge. createStreamConfig and computeSizes
 * derive stream geometry and resolutions from a session's crop rect and transform.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public final class CameraUseCaseBinder implements UseCaseCallback {
    /**
     * Active flag per use case; the constructor sets every flag to FALSE, and isActive throws for
     * a use case that has no entry.
     */
    public final HashMap activeStates;
    public final StateCallback callback;
    public final CameraNode cameraInfo;
    /**
     * One UseCaseController per use case, each built with this binder and the controller options.
     */
    public final HashMap controllers;
    public final ConfigFactory pipelineFactory;
    /**
     * Maps each use case to its StreamSession; it stays empty until applySessionConfigs fills it,
     * and each call replaces all earlier entries.
     */
    public final HashMap sessions;
    /**
     * Distinct merged configs; because this is a set, equal configs from different use cases
     * collapse into one entry.
     */
    public final HashSet sizeConfigs;
    public final SizeCalculator sizeCalculator;
    public SizeCalculator sizeCalculator2;
    public final CameraNode transientCameraInfo;
    public final HashSet useCases;
    /**
     * Merged config per use case, looked up with requireNonNull by createStreamConfig and
     * computeSizes.
     */
    public final HashMap useCaseConfigs;

    public CameraUseCaseBinder(
            CameraNode cameraInfo, CameraNode transientCameraInfo, HashSet useCases, ConfigFactory pipelineFactory, ControllerOptions
                    configFactory) {
        HashMap sessionMap = new HashMap();
        this.sessions = sessionMap;
        HashMap controllerMap = new HashMap();
        this.controllers = controllerMap;
        HashMap stateMap = new HashMap();
        this.activeStates = stateMap;
        this.callback = new StateCallback(this);
        this.cameraInfo = cameraInfo;
        this.transientCameraInfo = transientCameraInfo;
        this.pipelineFactory = pipelineFactory;
        this.useCases = useCases;
        HashMap configMap = new HashMap();
        Iterator configIterator = useCases.iterator();
        while (configIterator.hasNext()) {
            UseCaseNode useCase = (UseCaseNode) configIterator.next();
            // Each use case's default config, built with the pipeline factory, is merged with the
            // camera's config info; these merged configs feed both size calculators.
            configMap.put(useCase, useCase.mergeConfig(cameraInfo.getConfigInfo(), null, useCase.getDefaultConfig(true, pipelineFactory)));
        }
        this.useCaseConfigs = configMap;
        HashSet configSet = new HashSet(configMap.values());
        this.sizeConfigs = configSet;
        this.sizeCalculator = new SizeCalculator(cameraInfo, configSet);
        // The second calculator exists only when a transient camera is given; otherwise
        // sizeCalculator2 stays null.
        if (transientCameraInfo != null) {
            this.sizeCalculator2 = new SizeCalculator(transientCameraInfo, configSet);
        }
        Iterator stateIterator = useCases.iterator();
        while (stateIterator.hasNext()) {
            UseCaseNode useCase = (UseCaseNode) stateIterator.next();
            stateMap.put(useCase, Boolean.FALSE);
            controllerMap.put(useCase, new UseCaseController(cameraInfo, this, configFactory));
        }
    }

    /**
     * prepare runs before the try, so only a CaptureFailure from the thread check, the open check
     * or the submit reaches the setup's error listener.
     */
    public static void issueRequest(StreamSession session, CaptureRequestNode request, SessionSetup setup) {
        session.prepare();
        try {
            Threads.checkMainThread();
            session.checkOpen();
            StreamEdge edge = session.edge;
            edge.submit(request, new EdgeCallback(edge, 0));
        } catch (CaptureFailure e) {
            ErrorListener errorListener = setup.errorListener;
            if (errorListener != null) {
                errorListener.onResult(setup);
            }
        }
    }

    /**
     * Throws NullPointerException for any use case that was not passed to the constructor, since
     * only those have a flag.
     */
    public final boolean isActive(UseCaseNode useCase) {
        Boolean bool = (Boolean) this.activeStates.get(useCase);
        Objects.requireNonNull(bool);
        return bool.booleanValue();
    }

    /**
     * Capture use cases supply their repeating requests and all others their capture-setup request
     * list; an empty list yields null.
     */
    public static CaptureRequestNode findSingleRequest(UseCaseNode useCase) {
        List requests;
        if (useCase instanceof CaptureUseCase) {
            requests = useCase.sessionConfig.repeatingRequests();
        } else {
            requests = Collections.unmodifiableList(useCase.sessionConfig.captureSetup.requests);
        }
        // More than one request fails this argument check, so a use case may carry at most one.
        Checks.checkArgument(null, requests.size() <= 1);
        if (requests.size() == 1) {
            return (CaptureRequestNode) requests.get(0);
        }
        return null;
    }

    @Override
    public final void onUseCaseUpdated(UseCaseNode useCase) {
        Threads.checkMainThread();
        StreamSession session = (StreamSession) this.sessions.get(useCase);
        Objects.requireNonNull(session);
        if (isActive(useCase)) {
            CaptureRequestNode request = findSingleRequest(useCase);
            if (request != null) {
                issueRequest(session, request, useCase.sessionConfig);
            }
        }
    }

    @Override
    public final void onUseCaseActive(UseCaseNode useCase) {
        Threads.checkMainThread();
        if (!isActive(useCase)) {
            // The flag is set first, so a repeated activation returns early without submitting
            // twice.
            this.activeStates.put(useCase, Boolean.TRUE);
            CaptureRequestNode request = findSingleRequest(useCase);
            if (request != null) {
                StreamSession session = (StreamSession) this.sessions.get(useCase);
                Objects.requireNonNull(session);
                issueRequest(session, request, useCase.sessionConfig);
            }
        }
    }

    @Override
    public final void onUseCaseReset(UseCaseNode useCase) {
        Threads.checkMainThread();
        if (!isActive(useCase)) {
            return;
        }
        StreamSession session = (StreamSession) this.sessions.get(useCase);
        Objects.requireNonNull(session);
        // A reset of an active use case resubmits its request if it has one; otherwise the
        // session's edge is cleared.
        CaptureRequestNode request = findSingleRequest(useCase);
        if (request != null) {
            issueRequest(session, request, useCase.sessionConfig);
            return;
        }
        Threads.checkMainThread();
        session.checkOpen();
        session.edge.clear();
    }

    @Override
    public final void onUseCaseInactive(UseCaseNode useCase) {
        Threads.checkMainThread();
        if (!isActive(useCase)) {
            return;
        }
        // Clearing the flag first makes a second deactivation return early before the edge is
        // cleared.
        this.activeStates.put(useCase, Boolean.FALSE);
        StreamSession session = (StreamSession) this.sessions.get(useCase);
        Objects.requireNonNull(session);
        Threads.checkMainThread();
        session.checkOpen();
        session.edge.clear();
    }

    /**
     * Takes crop rect and size from the given calculator using the session's crop rect and
     * transform rotation, then adds rotation, mirroring, target and format values. An unknown use
     * case throws at the config lookup.
     */
    public final StreamConfig createStreamConfig(UseCaseNode useCase, SizeCalculator calculator, CameraNode camera, StreamSession session, int rotation, boolean isStrict) {
        int sourceDegrees = camera.getCameraInfo().getRotationDegrees(rotation);
        boolean sensorMirrored = TransformUtils.isMirrored(session.transform);
        UseCaseConfig config = (UseCaseConfig) this.useCaseConfigs.get(useCase);
        Objects.requireNonNull(config);
        SizeResult result = calculator.calculate(config, session.cropRect, TransformUtils.rotationOf(session.transform), isStrict);
        Rect rect = result.cropRect;
        Size size = result.size;
        int targetRotation = ((RotationConfig) useCase.currentConfig).getTargetRotation();
        int targetDegrees = camera.getCameraInfo().getRotationDegrees(targetRotation);
        // Example: session rotation 90, target 180 and source 90 give 180 before normalizing; the
        // size is then rotated by that angle.
        int degrees = TransformUtils.normalizeDegrees(session.rotationDegrees + targetDegrees - sourceDegrees);
        // mirrored is true when exactly one of two holds: the use case needs mirroring, or the
        // session transform is mirrored.
        boolean mirrored = useCase.isMirroringRequired(camera) ^ sensorMirrored;
        // Preview use cases get 1, capture use cases 4, and all others 2.
        int targets = !(useCase instanceof PreviewUseCase) ? !(useCase instanceof CaptureUseCase) ? 2 : 4 : 1;
        // Capture use cases get format 256; all others get 34.
        int format = useCase instanceof CaptureUseCase ? 256 : 34;
        Size rotatedSize = TransformUtils.rotateSize(size, degrees);
        // Each call draws a fresh random UUID, so repeated configs for the same use case get
        // different ids.
        return new StreamConfig(UUID.randomUUID(), targets, format, rect, rotatedSize, degrees, mirrored);
    }

    /**
     * Maps every use case to the resolution that the primary calculator picks for the session's
     * crop rect and transform rotation, using non-strict or strict matching as requested.
     */
    public final HashMap computeSizes(StreamSession session, boolean isStrict) {
        HashMap sizes = new HashMap();
        Iterator iterator = this.useCases.iterator();
        while (iterator.hasNext()) {
            UseCaseNode useCase = (UseCaseNode) iterator.next();
            UseCaseConfig config = (UseCaseConfig) this.useCaseConfigs.get(useCase);
            Objects.requireNonNull(config);
            Rect rect = session.cropRect;
            int rotation = TransformUtils.rotationOf(session.transform);
            Size size = this.sizeCalculator.calculate(config, rect, rotation, isStrict).resolution;
            sizes.put(useCase, size);
            Objects.toString(size);
            Objects.toString(useCase);
        }
        return sizes;
    }

    /**
     * Replaces the whole session map, then pushes each session's crop rect and transform into its
     * use case, rebuilds the spec, stores the updated spec and notifies a reset. Use cases absent
     * from sessionMap end up with no session, so later callbacks that need one throw.
     */
    public final void applySessionConfigs(HashMap sessionMap, HashMap sizeMap) {
        this.sessions.clear();
        this.sessions.putAll(sessionMap);
        for (Map.Entry entry : (Set<Map.Entry>) this.sessions.entrySet()) {
            UseCaseNode useCase = (UseCaseNode) entry.getKey();
            StreamSession session = (StreamSession) entry.getValue();
            useCase.setCropRect(session.cropRect);
            useCase.setTransform(session.transform);
            SpecBuilder builder = session.spec.toBuilder();
            Size size = (Size) sizeMap.get(useCase);
            // With no size for this use case, the resolution already in the session's spec is
            // kept.
            if (size != null) {
                builder.resolution = size;
            }
            useCase.attachedSpec = useCase.updateSpec(builder.build(), null);
            useCase.notifyReset();
        }
    }
}
