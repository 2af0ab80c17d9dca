/*
 * Picks and orders camera output sizes for a request. It groups supported sizes by aspect ratio,
 * bounds them by area, trims each group around a target or fallback size, and flattens the groups
 * with preferred ratios first. A cached list, and then a resolution selector, take precedence over
 * this. Other methods read an app's version, look for a token receiver in com.google.android.gms,
 * or set a view's translation. The untyped fields are read as different types by these groups of
 * methods.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.ImageFormat;
import android.util.Pair;
import android.util.Rational;
import android.util.Size;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class SizeSelector {
    /**
     * FilterState for camera instances; the package-based methods cast it to Context instead.
     */
    public Object filterState;
    /**
     * Target Rational for camera instances; loadVersionInfo writes the version name here and
     * updateTranslation casts it to View.
     */
    public Object aspectRatio;

    /**
     * hasGmsTokenReceiver treats 0 as not yet checked, and updateTranslation passes it to
     * interpolate.
     */
    public int height;
    public int width;
    /**
     * CameraConfig for camera instances; the version methods read and write it as the version-code
     * String.
     */
    public Object config;

    /**
     * The target ratio comes from the given size, otherwise from the JPEG size that is maximal
     * under SizeComparator(false). It stays null if the camera lists no JPEG sizes.
     */
    public SizeSelector(CameraConfig cameraConfig, Size size) {
        this.config = cameraConfig;
        width = cameraConfig.getWidth();
        height = cameraConfig.getHeight();
        Rational rational = null;
        if (size != null) {
            rational = new Rational(size.getWidth(), size.getHeight());
        } else {
            List sizes = cameraConfig.getSupportedSizes(ImageFormat.JPEG);
            if (!sizes.isEmpty()) {
                Size biggest = (Size) Collections.max(sizes, new SizeComparator(false));
                rational = new Rational(biggest.getWidth(), biggest.getHeight());
            }
        }
        aspectRatio = rational;
        FilterState filterState = new FilterState();
        filterState.width = cameraConfig.getWidth();
        filterState.height = cameraConfig.getHeight();
        filterState.aspectRatio = rational;
        // A null ratio counts as landscape; 1920x1080 has numerator at least denominator and is
        // landscape, 1080x1920 is portrait.
        filterState.landscape = (rational == null) || (rational.getNumerator() >= rational.getDenominator());
        this.filterState = filterState;
    }

    /**
     * Returns info.name when it is set. Otherwise info.raw, which must then be non-null, is
     * returned whole, unless it starts with "1:".
     */
    public static String extractName(AppConfig appConfig) {
        appConfig.ensureLoaded();
        final ConfigInfo info = appConfig.info;
        String name = info.name;
        if (name != null) {
            return name;
        }

        appConfig.ensureLoaded();
        name = info.raw;
        if (!name.startsWith("1:")) {
            return name;
        }
        // "1:abc:def" yields "abc". "1:" splits to just ["1"], because trailing empty strings are
        // dropped, so null is returned.
        String[] split = name.split(":");
        if (split.length < 2 || split[1].isEmpty()) {
            return null;
        }
        return split[1];
    }

    /**
     * The two landscape ratios always come first, even for an empty list. A size adds its own
     * ratio only if no listed ratio equals it or matches the size.
     */
    public static ArrayList collectAspectRatios(List sizes) {
        ArrayList ret = new ArrayList();
        ret.add(AspectRatios.LANDSCAPE);
        ret.add(AspectRatios.LANDSCAPE_ALT);
        for (final Object size : sizes) {
            final Rational newRatio = new Rational(((Size) size).getWidth(), ((Size) size).getHeight());
            if (ret.contains(newRatio)) {
                continue;
            }
            boolean alreadyAdded = false;
            for (final Object ratio : ret) {
                if (AspectRatios.matches((Rational) ratio, (Size) size)) {
                    alreadyAdded = true;
                    break;
                }
            }
            if (!alreadyAdded) {
                ret.add(newRatio);
            }
        }
        return ret;
    }

    /**
     * Ratios no size matches keep empty lists, and a size matching several ratios is placed in
     * each list. The HashMap has no order, so callers sort the keys themselves.
     */
    public static HashMap groupSizesByRatio(List sizes) {
        final HashMap ret = new HashMap();

        { // collectAspectRatios
            final ArrayList ratios = collectAspectRatios(sizes);
            for (final Object newRatio : ratios) {
                ret.put(newRatio, new ArrayList());
            }
        }

        for (final Object size/*Size*/ : sizes) {
            for (Object ratio/*Rational*/ : ret.keySet()) {
                if (AspectRatios.matches((Rational) ratio, (Size) size)) {
                    List outputSizes = (List) ret.get(ratio);
                    outputSizes.add((Size) size);
                }
            }
        }
        return ret;
    }

    /**
     * The lists in the sorted map are the same objects as in ratioToSizeMap, so each step below
     * edits them in place.
     */
    public static List selectSizes(ResolutionSelector selector, List list, Size maxResolution, int sensorRotation, Rational targetRatio, int lensFacing, int appendixResId) {
        final HashMap ratioToSizeMap = groupSizesByRatio(list);

        boolean landscape = targetRatio == null || targetRatio.getNumerator() >= targetRatio.getDenominator();
        final Rational defaultAspectRatio = landscape ? AspectRatios.LANDSCAPE : AspectRatios.PORTRAIT;
        final ArrayList ratios = new ArrayList(ratioToSizeMap.keySet());
        Collections.sort(ratios, new RatioComparator(defaultAspectRatio, targetRatio));
        // Insertion order preserves the comparator's order, which fixes the order of the flattened
        // result.
        LinkedHashMap sortedAspectRatioToSizeMap = new LinkedHashMap();
        for (final Object ratio : ratios) {
            sortedAspectRatioToSizeMap.put(ratio, ratioToSizeMap.get(ratio));
        }

        if (maxResolution != null) {
            Size _unused = SizeUtils.SMALLEST;
            // With a 1920x1080 cap (area 2073600), a 2560x1440 size (3686400) leaves every group,
            // while a 1920x1080 size stays.
            int maxArea = maxResolution.getWidth() * maxResolution.getHeight();
            for (Object ratio : sortedAspectRatioToSizeMap.keySet()) {
                List sizes = (List) sortedAspectRatioToSizeMap.get(ratio);
                ArrayList filteredSizes = new ArrayList();
                for (final Object size : sizes) {
                    if (SizeUtils.area((Size) size) <= maxArea) {
                        filteredSizes.add((Size) size);
                    }
                }
                sizes.clear();
                sizes.addAll(filteredSizes);
            }
        }

        final ResolutionStrategy strategy = selector.strategy;
        if (strategy != null) {
            for (final Object ratio/*Rational*/ : sortedAspectRatioToSizeMap.keySet()) {
                final List sizes = (List) sortedAspectRatioToSizeMap.get(ratio);
                if (sizes.isEmpty()) {
                    continue;
                }

                final int fallbackRule = strategy.mode;
                final ResolutionStrategy resolutionStrategy = ResolutionStrategy.NONE;
                if (strategy == resolutionStrategy) {
                    continue;
                }
                final Size bound = strategy.size;
                // Mode 0 keeps only an exact match for the bound, or empties the group. Modes 1
                // and 2 drop sizes below the bound: 1 moves them to the end and 2 discards them,
                // and both reverse the sizes they keep. Modes 3 and 4 do the same for sizes above
                // the bound, without reversing. Other modes change nothing.
                switch (fallbackRule) {
                    case 0:
                        boolean result = sizes.contains(bound);
                        sizes.clear();
                        if (result) {
                            sizes.add(bound);
                        }
                        break;
                    case 1:
                        dropSmallerSizes(sizes, bound, true);
                        break;
                    case 2:
                        dropSmallerSizes(sizes, bound, false);
                        break;
                    case 3:
                        dropLargerSizes(sizes, bound, true);
                        break;
                    case 4:
                        dropLargerSizes(sizes, bound, false);
                        break;
                }
            }
        }

        final ArrayList cumulatedSizes = new ArrayList();
        // A size already taken from an earlier group is skipped, so it appears once, at its first
        // position.
        for (final Object sizes : sortedAspectRatioToSizeMap.values()) {
            for (final Object size : (List) sizes) {
                if (!cumulatedSizes.contains(size)) {
                    cumulatedSizes.add((Size) size);
                }
            }
        }

        final ResolutionFilter filter = selector.filter;
        if (filter == null) {
            return cumulatedSizes;
        }
        Tracing.log(Tracing.begin(sensorRotation), lensFacing, appendixResId == 1);
        // The filter gets a copy and may only return sizes from it. Otherwise Checks2.fail is
        // called, and null is returned if that call returns.
        final ArrayList modifiedSizes = filter.filter(new ArrayList(cumulatedSizes));
        if (cumulatedSizes.containsAll(modifiedSizes)) {
            return modifiedSizes;
        }
        Checks2.fail("The returned sizes list of the resolution filter must be a subset of the provided sizes list.");
        return null;
    }

    /**
     * Collects the trailing run of sizes smaller than the bound in width or height, stopping at
     * the first size from the end that is large enough in both. Then reverses what remains. For
     * [4000x3000, 1920x1080, 640x480] and bound 1280x720, 640x480 is dropped and the rest becomes
     * [1920x1080, 4000x3000]. Mode true then appends 640x480.
     */
    public static void dropSmallerSizes(List list, Size size, boolean mode) {
        final ArrayList dropped = new ArrayList();
        for (int i = list.size() - 1; i >= 0; i--) {
            final Size s = (Size) list.get(i);
            if (s.getWidth() >= size.getWidth() && s.getHeight() >= size.getHeight()) {
                break;
            }
            dropped.add(0, s);
        }
        list.removeAll(dropped);
        Collections.reverse(list);
        if (mode) {
            list.addAll(dropped);
        }
    }

    /**
     * Collects the leading run of sizes wider or taller than the bound, stopping at the first size
     * that fits both. For [4000x3000, 2560x1440, 1280x720] and bound 1920x1080, the first two are
     * dropped. With addToEnd the result is [1280x720, 2560x1440, 4000x3000], because inserting at
     * index 0 reverses the dropped run.
     */
    public static void dropLargerSizes(List list, Size size, boolean addToEnd) {
        final ArrayList dropped = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            final Size s = (Size) list.get(i);
            if (s.getWidth() <= size.getWidth() && s.getHeight() <= size.getHeight()) {
                break;
            }
            dropped.add(0, s);
        }
        list.removeAll(dropped);
        if (addToEnd) {
            list.addAll(dropped);
        }
    }

    /**
     * Loads lazily while config is null. If the lookup fails, config stays null, null is returned
     * and the next call retries. Works only when config is null or a String.
     */
    public synchronized String getVersionCode() {
        if ((String) config == null) {
            loadVersionInfo();
        }
        return (String) config;
    }

    /**
     * Without a cached list, sizes come from the request's pair for its format, or else from the
     * camera's supported sizes. They are then copied and sorted with SizeComparator(true).
     */
    public List getOutputSizes(SizeRequest sizeRequest) {
        final CameraConfig cameraConfig = (CameraConfig) this.config;

        { // getCachedOutputSizes
            final SizeRequestImpl sizeRequestImpl = (SizeRequestImpl) sizeRequest;
            final ArrayList sizes = sizeRequestImpl.getCachedOutputSizes();
            if (sizes != null) {
                return sizes;
            }
        }

        final ResolutionSelector selector = ((SizeRequestImpl)sizeRequest).getResolutionSelector();
        List sizes;
        { // supportedSizePairs
            final List pairs = ((SizeRequestImpl) sizeRequest).getSupportedSizePairs();
            int format = sizeRequest.getFormat();
            Size[] output = null;
            if (pairs != null) {
                for (Object pair : pairs) {
                    if (((Integer) ((Pair) pair).first).intValue() == format) {
                        output = (Size[]) ((Pair) pair).second;
                        break;
                    }
                }
            }
            List outputs = null;
            if (output != null) {
                outputs = Arrays.asList(output);
            }
            sizes = outputs != null ? outputs : cameraConfig.getSupportedSizes(format);
        }
        final ArrayList supportedOutputSizes = new ArrayList(sizes);

        Collections.sort(supportedOutputSizes, new SizeComparator(true));
        supportedOutputSizes.isEmpty();

        if (selector != null) {
            final Size maxResolution = ((SizeRequestImpl)sizeRequest).getMaxResolution();
            int sensorRotation = ((SizeRequestImpl)sizeRequest).getSensorRotation();
            final Rational targetRatio = (Rational) aspectRatio;
            final int width = this.width;
            final int height = this.height;
            if (!sizeRequest.isUnlimited()) {
                sizeRequest.getFormat();
            }
            sizeRequest.toString();
            supportedOutputSizes.toString();
            // This object's width and height fill the last two parameters.
            return selectSizes(((SizeRequestImpl)sizeRequest).getSelectorFilter(),
                    supportedOutputSizes, maxResolution, sensorRotation, targetRatio, width, height);
        } else {
            final FilterState currentFilter = (FilterState) filterState;
            // An empty supported list returns that empty list, but a list emptied by the area
            // bounds below returns null.
            if (supportedOutputSizes.isEmpty()) {
                return supportedOutputSizes;
            } else {
                final ArrayList filteredSizes = new ArrayList(supportedOutputSizes);
                Collections.sort(filteredSizes, new SizeComparator(true));

                final ArrayList resultSizes = new ArrayList();

                final Size mostOptimizedSizeFromDevice;
                // The upper bound is the request's max resolution, lowered to the first sorted
                // size when that size's area is smaller. With no max set, that first size is the
                // bound: a 4000x3000 max and a 1920x1080 first size give 1920x1080.
                Size maxSize = ((SizeRequestImpl) sizeRequest).getMaxResolution();
                mostOptimizedSizeFromDevice = (Size) filteredSizes.get(0);
                if (maxSize != null) {
                    if (SizeUtils.area(mostOptimizedSizeFromDevice) < maxSize.getWidth() * maxSize.getHeight()) {
                        maxSize = mostOptimizedSizeFromDevice;
                    }
                } else {
                    maxSize = mostOptimizedSizeFromDevice;
                }


                final Size targetAspectRatioSize = currentFilter.resolve((SizeRequestImpl)sizeRequest);
                Size DEFAULT_SIZE = SizeUtils.DEFAULT;
                // The lower bound starts at DEFAULT. It becomes SMALLEST when even the upper bound
                // is below DEFAULT's area, or otherwise the target size when that is below
                // DEFAULT's area.
                Size minBoundary = DEFAULT_SIZE;
                int defaultArea = SizeUtils.area(DEFAULT_SIZE);
                if (SizeUtils.area(maxSize) < defaultArea) {
                    minBoundary = SizeUtils.SMALLEST;
                } else if (targetAspectRatioSize != null && targetAspectRatioSize.getWidth() * targetAspectRatioSize.getHeight() < defaultArea) {
                    minBoundary = targetAspectRatioSize;
                }

                for (Object size : filteredSizes) {
                    if (SizeUtils.area((Size) size) <= maxSize.getWidth() * maxSize.getHeight()
                            && ((Size) size).getWidth() * ((Size) size).getHeight() >= SizeUtils.area(minBoundary)
                            && !resultSizes.contains((Size) size)) {
                        resultSizes.add((Size) size);
                    }
                }

                if (resultSizes.isEmpty()) {
                    Logger.warn("All supported output sizes are filtered out according to current resolution selection settings. \nminSize = ", minBoundary, "\nmaxSize = ", maxSize, "\ninitial size list: ", filteredSizes);
                    return null;
                } else {
                    final ArrayList filteredResults = new ArrayList();
                    final HashMap aspectRatioToSizeMap = new HashMap();

                    Rational targetAspectRatio = null;
                    // In default resolution mode, the stored orientation picks LANDSCAPE or
                    // PORTRAIT for mode 0 and their ALT pair for mode 1, while other modes set no
                    // ratio. Otherwise the target size's ratio is used, preferring a kept ratio
                    // that matches the size.
                    if (((SizeRequestImpl) sizeRequest).isDefaultResolutionMode()) {
                        int mode = ((SizeRequestImpl) sizeRequest).getResolutionMode();
                        boolean landscape = currentFilter.landscape;
                        if (mode == 0) {
                            targetAspectRatio = landscape ? AspectRatios.LANDSCAPE : AspectRatios.PORTRAIT;
                        } else if (mode == 1) {
                            targetAspectRatio = landscape ? AspectRatios.LANDSCAPE_ALT : AspectRatios.PORTRAIT_ALT;
                        }
                    } else {
                        final Size targetSize = currentFilter.resolve((SizeRequestImpl)sizeRequest);
                        if (targetSize != null) {
                            targetAspectRatio = null;
                            for (Object ratio : collectAspectRatios(resultSizes)) {
                                if (AspectRatios.matches((Rational) ratio, targetSize)) {
                                    targetAspectRatio = (Rational) ratio;
                                    break;
                                }
                            }
                            if (targetAspectRatio == null) {
                                targetAspectRatio = new Rational(targetSize.getWidth(), targetSize.getHeight());
                            }
                        }
                    }

                    final Size fallbackSize = targetAspectRatioSize != null ? targetAspectRatioSize : ((SizeRequestImpl)sizeRequest).getFallbackResolution();
                    // Without a ratio, kept sizes below the fallback move to the end of one flat
                    // list.
                    if (targetAspectRatio == null) {
                        filteredResults.addAll(resultSizes);
                        if (fallbackSize != null) {
                            dropSmallerSizes(filteredResults, fallbackSize, true);
                        }
                        return filteredResults;
                    } else {
                        // With a ratio, each group moves its sizes below the fallback to its end,
                        // and the groups are ordered around the target and stored ratios, then
                        // flattened.
                        aspectRatioToSizeMap.putAll(groupSizesByRatio(resultSizes));
                        if (fallbackSize != null) {
                            for (final Object list : aspectRatioToSizeMap.values()) {
                                dropSmallerSizes((List) list, fallbackSize, true);
                            }
                        }

                        final ArrayList sortedRatios = new ArrayList(aspectRatioToSizeMap.keySet());
                        Collections.sort(sortedRatios, new RatioComparator(targetAspectRatio, (Rational) currentFilter.aspectRatio));
                        for (final Object ratio : sortedRatios) {
                            for (final Object size : (List) aspectRatioToSizeMap.get(ratio)) {
                                if (!filteredResults.contains((Size) size)) {
                                    filteredResults.add((Size) size);
                                }
                            }
                        }

                        return filteredResults;
                    }
                }
            }
        }
    }

    /**
     * If com.google.android.gms lacks the SEND permission, false is returned without caching, so
     * later calls check again. Otherwise height becomes 2, and later calls return true without
     * querying while height stays non-zero.
     */
    public boolean hasGmsTokenReceiver() {
        synchronized (this) {
            if (height == 0) {
                PackageManager pm = ((Context) filterState).getPackageManager();
                if (pm.checkPermission("com.google.android.c2dm.permission.SEND", "com.google.android.gms") == PackageManager.PERMISSION_DENIED) {
                    return false;
                }
                Intent intent = new Intent("com.google.iid.TOKEN_REQUEST");
                intent.setPackage("com.google.android.gms");
                List<ResolveInfo> broadcastReceivers = pm.queryBroadcastReceivers(intent, 0);
                if (broadcastReceivers != null && broadcastReceivers.size() > 0) {
                    height = 2;
                } else {
                    height = 2;
                }
            }
            return height != 0;
        }
    }

    /**
     * Only the first entry with flag bit 0x8 is used: the View in aspectRatio gets
     * Animations.interpolate(height, its offset, 0) as Y translation. With no such entry nothing
     * changes.
     */
    public void updateTranslation(ViewState viewState, List list) {
        for (final Object item : list) {
            if ((((LayoutEntry) item).info.getFlags() & 0x8) != 0) {
                float translation = Animations.interpolate(height, ((LayoutEntry) item).info.getOffset(), 0);
                ((View) aspectRatio).setTranslationY(translation);
                return;
            }
        }
    }

    /**
     * When the Context's own package is found, config gets versionCode as a decimal string (42
     * becomes "42") and aspectRatio gets versionName. If it is not found, both keep their values.
     */
    public synchronized void loadVersionInfo() {
        PackageManager pm;
        String packageName = ((Context) filterState).getPackageName();
        PackageInfo packageInfo = null;

        try {
            pm = ((Context) filterState).getPackageManager();
            packageInfo = pm.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.toString();
        }

        if(packageInfo != null) {
            config = Integer.toString(packageInfo.versionCode);
            aspectRatio = packageInfo.versionName;
        }
    }

    /**
     * Leaves all fields null or zero; filterState must hold a Context before the package-based
     * methods run.
     */
    public SizeSelector() {}
}
