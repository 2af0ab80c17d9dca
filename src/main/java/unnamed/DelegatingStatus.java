/*
 * Adapts an ItemInfo to StatusSource: timestamp and state pass straight through, priority is
 * always 0, and code is remapped.
 */
package unnamed;

public final class DelegatingStatus implements StatusSource {

    public final ItemInfo delegate;

    public DelegatingStatus(ItemInfo delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int code() {
        // Classifications 1, 2 and 3 become 2, 3 and 1. Any other result, 0 for example, becomes
        // 0.
        int kind = ErrorFactory.classify(this.delegate.code());

        switch (kind) {
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 1;
            default:
                return 0;
        }

    }

    @Override
    public final long timestamp() {
        return this.delegate.timestamp();
    }

    @Override
    public final int priority() {
        return 0;
    }

    @Override
    public final StatusValue state() {
        return this.delegate.state();
    }
}
