/*
 * Carries an EvmerexButton together with an error and a value, storing all three exactly as passed
 * to the constructor.
 */
package unnamed;

import com.evmerex.sizebutton.EvmerexButton;

public final class ButtonOutcome {
    public final Throwable error;
    public final Object value;
    public final EvmerexButton button;

    public ButtonOutcome(Throwable error, Object value, EvmerexButton button) {
        this.error = error;
        this.value = value;
        this.button = button;
    }
}
