/*
 * Adapts a ScopeOwner to BaseTask, passing false to the base constructor and forwarding each
 * release call to the owner's onRelease.
 */
package unnamed;

public final class ReleaseTask extends BaseTask {
    public final ScopeOwner owner;

    public ReleaseTask(ScopeOwner owner) {
        super(false);
        this.owner = owner;
    }

    @Override // unnamed.BaseTask
    public final void release() {
        this.owner.onRelease();
    }
}
