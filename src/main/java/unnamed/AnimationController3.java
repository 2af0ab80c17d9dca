/*
 * Picks one animation by the ordinal of the spec's animation type and drives it from
 * applyAnimation. Each kind's animator is created once, parked in its own slot of the shared
 * AnimationStore and reused on later calls. Each call copies the current colours, radius,
 * positions or offsets into that animator, sets its duration, then either seeks it to the stored
 * progress (when animating is true) or starts it. The animator used is kept in currentAnimator.
 * Ordinal 0 only passes null to the API client, and ordinals outside 0–9 do nothing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class AnimationController3 {

    /**
     * Shared holder of the lazily built animators, one slot per animation kind, so a second call
     * with the same kind reuses the object made by the first.
     */
    public AnimationStore animationStore;
    /**
     * When true, each branch seeks its animator to progress instead of calling start().
     */
    public boolean animating;
    public AnimationController currentAnimator;
    /**
     * Fraction of the duration to seek to; in cases 4, 7 and 8 it becomes a play time, e.g. 0.5
     * with a 300 ms duration gives 150 ms.
     */
    public float progress;
    public ApiClient apiClient;
    public AnimationSpec spec;


    /**
     * Configures and runs the animator for spec's animation type. Every branch follows the same
     * order: read the spec values, create the store slot if it is empty, refresh the values, set
     * the duration, then seek or start.
     */
    public final void applyAnimation() {

        AnimationStore store = this.animationStore;
        AnimationSpec spec = this.spec;
        // The ordinal chooses the branch; any ordinal without a case reaches default and leaves
        // currentAnimator unchanged.
        int ordinal = spec.getAnimationType().ordinal();
        // Set to true only in cases 3 and 6, when the target position is higher; case 7 starts
        // with it false and uses it as a flag inside its seek loop.
        boolean reverse = false;
        switch (ordinal) {
            case 0:
                // No animator is built or stored here, so currentAnimator keeps whatever an
                // earlier call left in it.
                this.apiClient.update(null);
                return;
            case 1: {
                int selectedColor = spec.selectedColor;
                int unselectedColor = spec.unselectedColor;
                long duration = spec.animationDuration;
                ValueAnimatorHolder holder = (ValueAnimatorHolder) store.colorHolder;
                if (holder == null) {
                    holder = new ValueAnimatorHolder((ApiClient) store.apiClient);
                    store.colorHolder = holder;
                }

                // Values are replaced only when an animator already exists and one of the colours
                // differs from those stored; otherwise the existing value holders are kept as they
                // are.
                if (holder.animator != null && (holder.startValue != unselectedColor || holder.endValue != selectedColor)) {
                    holder.startValue = unselectedColor;
                    holder.endValue = selectedColor;
                    PropertyValuesHolder[] holders = {holder.createColorHolder(false), holder.createColorHolder(true)};
                    ((ValueAnimator) holder.animator).setValues(holders);
                }

                // Duration is applied on every call, before the seek or start below.
                holder.setDuration(duration);
                if (this.animating) {
                    holder.setProgress(this.progress);
                } else {
                    holder.start();
                }

                this.currentAnimator = holder;
                return;
            }
            case 2: {
                int selectedColor = spec.selectedColor;
                int unselectedColor = spec.unselectedColor;
                int radius = spec.radius;
                float scaleFactor = spec.scaleFactor;
                long duration = spec.animationDuration;
                ArcAnimator arcAnimator = (ArcAnimator) store.arcAnimator;
                if (arcAnimator == null) {
                    arcAnimator = new ArcAnimator((ApiClient) store.apiClient);
                    store.arcAnimator = arcAnimator;
                }

                // Unlike the colour branch, the arc animator receives scale, colours and radius on
                // every call, with no change check here.
                arcAnimator.update(scaleFactor, unselectedColor, selectedColor, radius);
                arcAnimator.setDuration(duration);
                if (this.animating) {
                    arcAnimator.setProgress(this.progress);
                } else {
                    arcAnimator.start();
                }

                this.currentAnimator = arcAnimator;
                return;
            }
            case 3: {
                boolean interactive = spec.interactive;
                int fromPosition;
                // Interactive mode animates from the selected position to the one being selected;
                // otherwise it animates from the last selected position to the selected one.
                if (interactive) {
                    fromPosition = spec.selectedPosition;
                } else {
                    fromPosition = spec.lastSelectedPosition;
                }

                int toPosition;
                if (interactive) {
                    toPosition = spec.selectingPosition;
                } else {
                    toPosition = spec.selectedPosition;
                }

                // Positions are turned into pixel coordinates by CoordinateMapper before they
                // reach the animator.
                int fromCoordinate = CoordinateMapper.toCoordinate(spec, fromPosition);
                int toCoordinate = CoordinateMapper.toCoordinate(spec, toPosition);
                // A move to a higher position sets reverse, e.g. from 1 to 3; a move from 3 to 1,
                // or to the same position, leaves it false.
                if (toPosition > fromPosition) {
                    reverse = true;
                }

                int radius = spec.radius;
                long duration = spec.animationDuration;
                PathAnimator pathAnimator = (PathAnimator) store.pathAnimator;
                if (pathAnimator == null) {
                    pathAnimator = new PathAnimator((ApiClient) store.apiClient);
                    store.pathAnimator = pathAnimator;
                }

                // The object returned by the chained update and withDuration calls is what gets
                // seeked, started and stored.
                PathAnimator updated = pathAnimator.update(fromCoordinate, toCoordinate, radius, reverse).withDuration(duration);
                if (this.animating) {
                    updated.setProgress(this.progress);
                } else {
                    updated.start();
                }

                this.currentAnimator = updated;
                return;
            }
            case 4: {
                boolean interactive = spec.interactive;
                int fromPosition = interactive ? spec.selectedPosition : spec.lastSelectedPosition;
                int toPosition = interactive ? spec.selectingPosition : spec.selectedPosition;
                int fromCoordinate = CoordinateMapper.toCoordinate(spec, fromPosition);
                int toCoordinate = CoordinateMapper.toCoordinate(spec, toPosition);
                long duration = spec.animationDuration;
                ValueAnimatorHolder holder = (ValueAnimatorHolder) store.coordinateHolder;
                if (holder == null) {
                    // The -1 start and end values make the change check below rebuild the values
                    // on the first call, for any coordinate pair other than -1 to -1.
                    holder = new ValueAnimatorHolder((ApiClient) store.apiClient, 1);
                    holder.startValue = -1;
                    holder.endValue = -1;
                    holder.value = new DefaultInterpolator();
                    store.coordinateHolder = holder;
                }

                // Rebuilds the single coordinate property only when an animator exists and either
                // end coordinate has changed.
                if (holder.animator != null && (holder.startValue != fromCoordinate || holder.endValue != toCoordinate)) {
                    holder.startValue = fromCoordinate;
                    holder.endValue = toCoordinate;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    holders[0].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) holder.animator).setValues(holders);
                }

                // Must run before the seek, because playTime below is computed from
                // holder.duration.
                holder.setDuration(duration);
                if (this.animating) {
                    float progress = this.progress;
                    Animator animator = holder.animator;
                    if (animator != null) {
                        // The play time is truncated to whole milliseconds, e.g. progress 0.25
                        // with duration 400 gives 100.
                        long playTime = (long) (progress * holder.duration);
                        // Seeks only when the animator already holds at least one value holder.
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) holder.animator).getValues().length > 0) {
                            ((ValueAnimator) holder.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    holder.start();
                }

                this.currentAnimator = holder;
                return;
            }
            case 5: {
                int selectedColor = spec.selectedColor;
                int unselectedColor = spec.unselectedColor;
                int radius = spec.radius;
                int strokeWidth = spec.strokeWidth;
                long duration = spec.animationDuration;
                StrokeAnimator strokeAnimator = (StrokeAnimator) store.strokeAnimator;
                if (strokeAnimator == null) {
                    strokeAnimator = new StrokeAnimator((ApiClient) store.apiClient);
                    strokeAnimator.value = new StrokeInterpolator();
                    store.strokeAnimator = strokeAnimator;
                }

                // Rebuilds when any of the two colours, the radius or the stroke width differs
                // from what the animator stores.
                if (strokeAnimator.animator != null && (strokeAnimator.startValue != unselectedColor || strokeAnimator.endValue != selectedColor || strokeAnimator.radius != radius || strokeAnimator.strokeWidth != strokeWidth)) {
                    strokeAnimator.startValue = unselectedColor;
                    strokeAnimator.endValue = selectedColor;
                    strokeAnimator.radius = radius;
                    strokeAnimator.strokeWidth = strokeWidth;
                    // Six properties: two colour holders, two radius holders, a stroke running
                    // from 0 to the radius and its mirror from the radius to 0; with radius 12
                    // these are 0→12 and 12→0.
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[6];
                    holders[0] = strokeAnimator.createColorHolder(false);
                    holders[1] = strokeAnimator.createColorHolder(true);
                    holders[2] = strokeAnimator.createRadiusHolder(false);
                    holders[3] = strokeAnimator.createRadiusHolder(true);
                    holders[4] = PropertyValuesHolder.ofInt("ANIMATION_STROKE", 0, strokeAnimator.radius);
                    holders[4].setEvaluator(new IntEvaluator());
                    PropertyValuesHolder reverseHolder = PropertyValuesHolder.ofInt("ANIMATION_STROKE_REVERSE", strokeAnimator.radius, 0);
                    reverseHolder.setEvaluator(new IntEvaluator());
                    ValueAnimator valueAnimator = (ValueAnimator) strokeAnimator.animator;
                    holders[5] = reverseHolder;
                    valueAnimator.setValues(holders);
                }

                strokeAnimator.setDuration(duration);
                if (this.animating) {
                    strokeAnimator.setProgress(this.progress);
                } else {
                    strokeAnimator.start();
                }

                this.currentAnimator = strokeAnimator;
                return;
            }
            case 6: {
                boolean interactive = spec.interactive;
                int fromPosition;
                if (interactive) {
                    fromPosition = spec.selectedPosition;
                } else {
                    fromPosition = spec.lastSelectedPosition;
                }

                int toPosition;
                if (interactive) {
                    toPosition = spec.selectingPosition;
                } else {
                    toPosition = spec.selectedPosition;
                }

                int fromCoordinate = CoordinateMapper.toCoordinate(spec, fromPosition);
                int toCoordinate = CoordinateMapper.toCoordinate(spec, toPosition);
                if (toPosition > fromPosition) {
                    reverse = true;
                }

                int radius = spec.radius;
                long duration = spec.animationDuration;
                ProgressAnimator progressAnimator = (ProgressAnimator) store.progressAnimator;
                if (progressAnimator == null) {
                    progressAnimator = new ProgressAnimator((ApiClient) store.apiClient);
                    progressAnimator.value = new ProgressInterpolator();
                    store.progressAnimator = progressAnimator;
                }

                // Like the arc branch, the progress animator gets fresh coordinates, radius and
                // direction on every call.
                progressAnimator.update(fromCoordinate, toCoordinate, radius, reverse);
                progressAnimator.setDuration(duration);
                if (this.animating) {
                    progressAnimator.setProgress(this.progress);
                } else {
                    progressAnimator.start();
                }

                this.currentAnimator = progressAnimator;
                return;
            }
            case 7: {
                boolean interactive = spec.interactive;
                int fromPosition = interactive ? spec.selectedPosition : spec.lastSelectedPosition;
                int toPosition = interactive ? spec.selectingPosition : spec.selectedPosition;
                int fromCoordinate = CoordinateMapper.toCoordinate(spec, fromPosition);
                int toCoordinate = CoordinateMapper.toCoordinate(spec, toPosition);
                int offset = spec.horizontalOffset;
                int verticalOffset = spec.verticalOffset;
                // The drop moves across the dot row, so horizontal orientation uses the vertical
                // offset and every other orientation uses the horizontal one.
                if (spec.getOrientation() == Orientation.HORIZONTAL) {
                    offset = verticalOffset;
                }

                int radius = spec.radius;
                // The drop travels between these two offsets, e.g. radius 6 and offset 10 give a
                // start offset of 28 and an end offset of 16.
                int startOffset = radius * 3 + offset;
                int endOffset = offset + radius;
                long duration = spec.animationDuration;
                AnimatorFactory factory = (AnimatorFactory) store.animatorFactory;
                if (factory == null) {
                    factory = new AnimatorFactory((ApiClient) store.apiClient);
                    factory.value = new CompositeInterpolator();
                    store.animatorFactory = factory;
                }

                // Set before the change check, so fullDuration below already reads the new
                // duration when the set is rebuilt.
                factory.setDuration(duration);
                // A new AnimatorSet is built when the coordinates, either offset or the radius
                // differ from the stored ones; otherwise the existing set is reused.
                if (factory.startValue != fromCoordinate || factory.endValue != toCoordinate || factory.duration2 != startOffset || factory.endOffset != endOffset || factory.radius != radius) {
                    AnimatorSet set = new AnimatorSet();
                    set.setInterpolator(new AccelerateDecelerateInterpolator());
                    factory.animator = set;
                    factory.startValue = fromCoordinate;
                    factory.endValue = toCoordinate;
                    factory.duration2 = startOffset;
                    factory.endOffset = endOffset;
                    factory.radius = radius;
                    long fullDuration = factory.duration;
                    // Integer division, e.g. 300 gives 150 and 301 also gives 150.
                    long halfDuration = fullDuration / 2L;
                    ValueAnimator coordinateAnimator = factory.createValueAnimator(fromCoordinate, toCoordinate, fullDuration, 1);
                    ValueAnimator offsetAnimator = factory.createValueAnimator(startOffset, endOffset, halfDuration, 2);
                    // Truncated toward zero, e.g. radius 9 gives 6, and radius 10 also gives 6 (10
                    // / 1.5 ≈ 6.67).
                    int shrunkRadius = (int)((double)radius / 1.5D);
                    ValueAnimator radiusAnimator = factory.createValueAnimator(radius, shrunkRadius, halfDuration, 3);
                    ValueAnimator offsetBackAnimator = factory.createValueAnimator(endOffset, startOffset, halfDuration, 2);
                    // The outward offset, the shrinking radius and the full-length coordinate move
                    // start together; the return offset and the radius regrowth play only after
                    // the outward offset ends, i.e. in the second half.
                    ValueAnimator radiusBackAnimator = factory.createValueAnimator(shrunkRadius, radius, halfDuration, 3);
                    ((AnimatorSet)factory.animator).play(offsetAnimator).with(radiusAnimator).with(coordinateAnimator).before(offsetBackAnimator).before(radiusBackAnimator);
                }

                if (this.animating) {
                    float progress = this.progress;
                    Animator animator = factory.animator;
                    if (animator != null) {
                        long playTime = (long)(progress * (float)factory.duration);
                        // Children after the first full-length animation play in the second half.
                        for (Animator child : ((AnimatorSet) animator).getChildAnimations()) {
                            ValueAnimator childAnimator = (ValueAnimator) child;
                            long childDuration = childAnimator.getDuration();
                            long currentTime;
                            // Once a full-length child has been passed, later children are shifted
                            // by their own length, e.g. with a 300 ms duration and progress 0.8
                            // (240 ms), a 150 ms child gets 240 before the shift, clamped to 150,
                            // and 90 after it.
                            if (reverse) {
                                currentTime = playTime - childDuration;
                            } else {
                                currentTime = playTime;
                            }

                            // A shifted child whose start time has not been reached yet is left
                            // where it is.
                            if (currentTime < 0L) {
                                continue;
                            }

                            // Clamps to the child's end so a late progress leaves it on its final
                            // frame.
                            if (currentTime >= childDuration) {
                                currentTime = childDuration;
                            }

                            if (childAnimator.getValues() != null && childAnimator.getValues().length > 0) {
                                childAnimator.setCurrentPlayTime(currentTime);
                            }

                            // The first child at least as long as the full duration switches every
                            // following child into shifted mode.
                            if (!reverse && childDuration >= factory.duration) {
                                reverse = true;
                            }
                        }
                    }
                } else {
                    factory.start();
                }

                this.currentAnimator = factory;
                return;
            }
            case 8: {
                boolean interactive = spec.interactive;
                int fromPosition = interactive ? spec.selectedPosition : spec.lastSelectedPosition;
                int toPosition = interactive ? spec.selectingPosition : spec.selectedPosition;
                int fromCoordinate = CoordinateMapper.toCoordinate(spec, fromPosition);
                int toCoordinate = CoordinateMapper.toCoordinate(spec, toPosition);
                long duration = spec.animationDuration;
                ValueAnimatorHolder holder = (ValueAnimatorHolder) store.reverseCoordinateHolder;
                if (holder == null) {
                    // The -1 start and end values make the first change check rebuild both
                    // properties for any coordinates other than -1.
                    holder = new ValueAnimatorHolder((ApiClient) store.apiClient, 2);
                    holder.startValue = -1;
                    holder.endValue = -1;
                    holder.value = new CoordinatePair();
                    store.reverseCoordinateHolder = holder;
                }

                if (holder.animator != null && (holder.startValue != fromCoordinate || holder.endValue != toCoordinate)) {
                    holder.startValue = fromCoordinate;
                    holder.endValue = toCoordinate;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[2];
                    // A forward and a mirrored coordinate run over the same time, e.g. 20→80
                    // together with 80→20.
                    holders[0] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE", fromCoordinate, toCoordinate);
                    holders[0].setEvaluator(new IntEvaluator());
                    holders[1] = PropertyValuesHolder.ofInt("ANIMATION_COORDINATE_REVERSE", toCoordinate, fromCoordinate);
                    holders[1].setEvaluator(new IntEvaluator());
                    ((ValueAnimator) holder.animator).setValues(holders);
                }

                holder.setDuration(duration);
                if (this.animating) {
                    float progress = this.progress;
                    Animator animator = holder.animator;
                    if (animator != null) {
                        long playTime = (long) (progress * holder.duration);
                        if (((ValueAnimator) animator).getValues() != null && ((ValueAnimator) holder.animator).getValues().length > 0) {
                            ((ValueAnimator) holder.animator).setCurrentPlayTime(playTime);
                        }
                    }
                } else {
                    holder.start();
                }

                this.currentAnimator = holder;
                return;
            }
            case 9: {
                int selectedColor = spec.selectedColor;
                int unselectedColor = spec.unselectedColor;
                int radius = spec.radius;
                float scaleFactor = spec.scaleFactor;
                long duration = spec.animationDuration;
                SweepAnimator sweepAnimator = (SweepAnimator) store.sweepAnimator;
                if (sweepAnimator == null) {
                    sweepAnimator = new SweepAnimator((ApiClient) store.apiClient);
                    store.sweepAnimator = sweepAnimator;
                }

                // The sweep animator receives scale, colours and radius on every call, just as the
                // arc animator does.
                sweepAnimator.update(scaleFactor, unselectedColor, selectedColor, radius);
                sweepAnimator.setDuration(duration);
                if (this.animating) {
                    sweepAnimator.setProgress(this.progress);
                } else {
                    sweepAnimator.start();
                }

                this.currentAnimator = sweepAnimator;
                return;
            }
            // Unknown types leave the animators and currentAnimator untouched.
            default:
                return;
        }
    }


}
