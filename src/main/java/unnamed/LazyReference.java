/*
 * Holds a value provider that may be set after construction, with SENTINEL marking "not yet set".
 * addListener calls a listener at once when a provider is present; otherwise it chains the
 * listener onto the pending ones under the object's lock. get() delegates to whatever provider is
 * current.
 */
package unnamed;

public final class LazyReference implements ValueProvider3, Lazy {
    public static final Factory2 UNINITIALIZED = new Factory2(0);
    public static final Sentinel SENTINEL = new Sentinel(9);
    public Lazy.Listener listener;
    /**
     * Volatile so the unlocked read in addListener sees the latest provider.
     */
    public volatile ValueProvider3 provider;

    public LazyReference(Factory2 factory, ValueProvider3 valueProvider) {
        this.listener = factory;
        this.provider = valueProvider;
    }

    @Override
    public final void addListener(Lazy.Listener newListener) {
        ValueProvider3 valueProvider = this.provider;
        Sentinel sentinel = SENTINEL;
        // Fast path that reads the provider without taking the lock.
        if (valueProvider != sentinel) {
            newListener.onAvailable(valueProvider);
            return;
        }
        ValueProvider3 valueProvider2 = null;
        // Rechecks under the lock, because the provider may have changed since the unlocked read.
        synchronized (this) {
            ValueProvider3 valueProvider3 = this.provider;
            if (valueProvider3 == sentinel) {
                // Still unset: chain the new listener after the pending ones
                Lazy.Listener previous = this.listener;
                this.listener = new CallbackDispatcher2(22, previous, newListener);
            } else {
                valueProvider2 = valueProvider3;
            }
        }
        // Non-null only when the recheck found a provider; the listener is then called outside the
        // lock.
        if (valueProvider2 != null) {
            newListener.onAvailable(valueProvider2);
        }
    }

    @Override
    public final Object get() {
        // Delegates to the current provider, which is SENTINEL while no provider is set.
        return this.provider.get();
    }
}
