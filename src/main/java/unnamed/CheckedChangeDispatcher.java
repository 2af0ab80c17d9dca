/*
 * Routes a CompoundButton checked-state change to one of four handlers, chosen by the kind passed
 * in at construction. Kind 0 treats the target as a Chip. It notifies the chip's state listener
 * and then the chip's own checked-change listener. Kinds 1 and 2 call static handlers on the form
 * fragments. Any other kind falls through to the measures form fragment.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;
import com.evmerex.sizebutton.ui.fragments.MainFormFragment;
import com.evmerex.sizebutton.ui.fragments.ShoesMeasuresFragment;
import com.evmerex.sizebutton.ui.fragments.YourMeasuresFormFragment;

public final class CheckedChangeDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * The kind decides how target is cast, so the two must be paired correctly, or a
     * ClassCastException follows.
     */
    public final int kind;
    public final Object target;

    public CheckedChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        switch (kind) {
            case 0:
                Chip selfChip = (Chip) target;
                Rect rect = Chip.U0;
                // Either chip listener may be null; each one is called only when set, and the
                // state listener runs first.
                CheckedStateHost.Listener touchHelper = selfChip.G0;
                if (touchHelper != null) {
                    touchHelper.onStateChanged();
                }
                CompoundButton.OnCheckedChangeListener listener = selfChip.F0;
                if (listener != null) {
                    listener.onCheckedChanged(btn, isChecked);
                }
                break;
            case 1:
                MainFormFragment.onMetricToggleChanged((MainFormFragment) target, btn, isChecked);
                break;
            case 2:
                ShoesMeasuresFragment.onUnitToggled((ShoesMeasuresFragment) target, btn, isChecked);
                break;
            // Every kind other than 0, 1 or 2 lands here.
            default:
                YourMeasuresFormFragment.onMetricToggleChecked((YourMeasuresFormFragment) target, btn, isChecked);
        }
    }
}
