/*
 * A Drawable ConstantState whose behavior depends on kind. Kind 0 wraps another ConstantState,
 * kind 1 hands back one SharedDrawable, and other values produce ConstantStateDrawable instances
 * built from this state.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class DrawableStateWrapper extends Drawable.ConstantState {
    /**
     * 0 for a wrapped ConstantState, 1 when built from a SharedDrawable; any other value can only
     * come from the int constructor.
     */
    public final int kind;
    public final Object state;

    public DrawableStateWrapper(int i, Object obj) {
        this.kind = i;
        this.state = obj;
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public boolean canApplyTheme() {
        switch (this.kind) {
            case 0:
                return ((Drawable.ConstantState) this.state).canApplyTheme();
            default:
                return super.canApplyTheme();
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final Drawable newDrawable() {
        Object obj = this.state;
        switch (this.kind) {
            case 0:
                // Each call makes a fresh DelegatingDrawable around a new drawable from the
                // wrapped state. Setting the delegate's callback to imageStripAdapter sends the
                // delegate's invalidation and scheduling requests there.
                DelegatingDrawable drawable = new DelegatingDrawable(null);
                drawable.delegate = ((Drawable.ConstantState) obj).newDrawable();
                drawable.delegate.setCallback(drawable.imageStripAdapter);
                return drawable;
            case 1:
                // Kind 1 returns the same SharedDrawable object on every call, so every caller
                // gets that one instance.
                return (SharedDrawable) obj;
            default:
                return new ConstantStateDrawable(this);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable(Resources resources, Resources.Theme theme) {
        switch (this.kind) {
            case 0:
                DelegatingDrawable drawable = new DelegatingDrawable(null);
                drawable.delegate = ((Drawable.ConstantState) this.state).newDrawable(resources, theme);
                drawable.delegate.setCallback(drawable.imageStripAdapter);
                return drawable;
            default:
                // Other kinds reach the framework default, which calls newDrawable(resources) and
                // then newDrawable(), so the theme is ignored for them.
                return super.newDrawable(resources, theme);
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public final int getChangingConfigurations() {
        // Only a wrapped state reports configuration changes; the other kinds report 0, meaning
        // none.
        return this.kind != 0 ? 0 : ((Drawable.ConstantState) this.state).getChangingConfigurations();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable(Resources resources) {
        switch (this.kind) {
            case 0:
                DelegatingDrawable drawable = new DelegatingDrawable(null);
                drawable.delegate = ((Drawable.ConstantState) this.state).newDrawable(resources);
                drawable.delegate.setCallback(drawable.imageStripAdapter);
                return drawable;
            case 2:
                return new ConstantStateDrawable(this);
            default:
                return super.newDrawable(resources);
        }
    }

    public DrawableStateWrapper(SharedDrawable sharedDrawable) {
        this.kind = 1;
        this.state = sharedDrawable;
    }
}
