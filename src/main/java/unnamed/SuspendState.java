/*
 * Continuation frame for a suspending CameraRepository.execute call, keeping spilled values, a
 * label and the result it is resumed with.
 */
package unnamed;

public final class SuspendState extends InterceptedContinuation {
    public PendingValue spilledValue;
    public Object result;
    public CameraRepository spilledOwner;
    public int label;
    public final CameraRepository owner;

    public SuspendState(CameraRepository cameraRepository, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = cameraRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before handing this frame back to owner.execute.
        this.label |= Integer.MIN_VALUE;

        return this.owner.execute(this);
    }
}
