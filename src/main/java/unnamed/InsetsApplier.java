/*
 * Window-insets listener that keeps the last insets seen for a view and, once the view is laid
 * out, turns changes into an animated transition. Each dispatch compares every single-bit inset
 * type against the stored snapshot. For the changed types it builds an InsetsAnimation and a
 * 0-to-1 ValueAnimator, and it defers their start to the next pre-draw. The view's own
 * onApplyWindowInsets is called only when no tag_on_apply_window_listener tag is set; otherwise
 * the insets are returned untouched.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Interpolator;

import com.cyvabex.gs.R;

import java.util.Objects;
import java.util.WeakHashMap;

public final class InsetsApplier implements View.OnApplyWindowInsetsListener {

    public final SizeSelector compat;

    public InsetsSnapshot lastInsets;

    public InsetsApplier(View view, SizeSelector compat) {

        this.compat = compat;

        WeakHashMap viewMap = ViewRegistry.viewMap;
        // Seeds the baseline from the view's current root insets, rebuilt with the API 30 builder
        // or with the older one. A null result means there is no baseline yet.
        InsetsSnapshot rootInsets = ViewCompatHelper2.applyWindowInsets(view);
        this.lastInsets = rootInsets != null
                ? (Build.VERSION.SDK_INT >= 30 ? new InsetsBuilder30(rootInsets) : new InsetsBuilder29(rootInsets)).build()
                : null;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Before layout there is nothing to animate, so only the snapshot is refreshed.
        if (!view.isLaidOut()) {
            this.lastInsets = InsetsSnapshot.wrap(insets, view);
            if (view.getTag(R.id.tag_on_apply_window_listener) != null) {
                return insets;
            }
            return view.onApplyWindowInsets(insets);
        }
        InsetsSnapshot current = InsetsSnapshot.wrap(insets, view);
        InsetsImpl currentImpl = current.impl;
        InsetsSnapshot previous = this.lastInsets;
        if (previous == null) {
            WeakHashMap viewMap = ViewRegistry.viewMap;
            previous = ViewCompatHelper2.applyWindowInsets(view);
            this.lastInsets = previous;
        }
        // When there is still no baseline after the fallback lookup, the current insets become the
        // baseline and no animation runs on this pass.
        if (previous == null) {
            this.lastInsets = current;
            if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                return view.onApplyWindowInsets(insets);
            }
        } else {
            SizeSelector callback = InsetsAnimations.getCallback(view);
            // When the callback's config equals the incoming insets, no animation is built and the
            // insets go straight to the view.
            if (callback != null && Objects.equals((WindowInsets) callback.config, insets)) {
                if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                    return view.onApplyWindowInsets(insets);
                }
            } else {
                InsetsSnapshot before = this.lastInsets;
                // Bit mask of the inset types whose values changed
                int changedTypes = 0;
                // Visits the nine single-bit types 1, 2, 4 up to 256; for example, if only types 1
                // and 8 differ, changedTypes ends as 9.
                for (int type = 1; type <= 256; type <<= 1) {
                    if (!currentImpl.getInsets(type).equals(before.impl.getInsets(type))) {
                        changedTypes |= type;
                    }
                }
                if (changedTypes == 0) {
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(insets);
                    }
                } else {
                    InsetsSnapshot start = this.lastInsets;
                    // When type 8 changed, a larger new bottom picks showInterpolator and an equal
                    // or smaller one picks hideInterpolator; otherwise the default interpolator is
                    // used.
                    Interpolator interpolator = (changedTypes & 8) != 0
                            ? currentImpl.getInsets(8).bottom > start.impl.getInsets(8).bottom ? InsetsAnimations.showInterpolator : InsetsAnimations.hideInterpolator
                            : InsetsAnimations.defaultInterpolator;
                    InsetsAnimation animation = new InsetsAnimation(changedTypes, interpolator, 160L);
                    animation.impl.setFraction(0.0F);
                    ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(animation.impl.getDurationMillis());
                    InsetsValue target = currentImpl.getInsets(changedTypes);
                    InsetsValue source = start.impl.getInsets(changedTypes);
                    // Takes the per-edge minimum and maximum of the old and new insets; with a
                    // bottom going from 0 to 300, lower.bottom is 0 and upper.bottom is 300.
                    InsetsValue lower = InsetsValue.of(Math.min(target.left, source.left), Math.min(target.top, source.top), Math.min(target.right, source.right), Math.min(target.bottom, source.bottom));
                    InsetsValue upper = InsetsValue.of(Math.max(target.left, source.left), Math.max(target.top, source.top), Math.max(target.right, source.right), Math.max(target.bottom, source.bottom));
                    BoundsPair bounds = new BoundsPair(lower, upper, 16, false);
                    InsetsAnimations.dispatchPrepare(view, insets, false);
                    animator.addUpdateListener(new InsetsUpdateListener(animation, current, start, changedTypes, view));
                    animator.addListener(new AnimatorEndListener(animation, view, 2));
                    // The start is deferred to the view's next pre-draw pass through
                    // PreDrawHelper.
                    PreDrawHelper.add(view, new AnimationStarter(view, animation, bounds, animator));
                    // Updated before the animation runs, so the next dispatch is compared against
                    // these target insets rather than the ones being animated from.
                    this.lastInsets = current;
                    if (view.getTag(R.id.tag_on_apply_window_listener) == null) {
                        return view.onApplyWindowInsets(insets);
                    }
                }
            }
        }
        return insets;
    }
}
