/*
 * Continuation that stores the resumed result, sets the sign bit of label and re-enters
 * SizeButtonClient.displayButton with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation2 {
    public final SizeButtonClient owner;
    public Object result;
    public int label;

    public SuspendWrapper(SizeButtonClient origin, Continuation2 continuation) {
        super(continuation);
        this.owner = origin;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets only the sign bit and keeps the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.displayButton(null, this);
    }
}
