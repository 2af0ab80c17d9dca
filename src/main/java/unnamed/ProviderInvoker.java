/*
 * Thunk that on each call builds a value for its owner, choosing how by the action code fixed at
 * construction.
 */
package unnamed;

public final class ProviderInvoker extends LambdaBase implements Thunk {

    public final int action;

    public final ProviderOwner owner;

    public ProviderInvoker(ProviderOwner owner, int action) {
        super(0);
        this.action = action;
        this.owner = owner;
    }

    @Override // unnamed.Thunk
    public final Object invoke() {
        // Action 0 wraps the owner in a new ProviderImpl; any other code asks the owner to create
        // the value.
        switch (this.action) {
            case 0:
                return new ProviderImpl(this.owner);
            default:
                return this.owner.createValue();
        }
    }
}
