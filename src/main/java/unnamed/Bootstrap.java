/*
 * Registers an IndexedCallback(4) under the default key in the empty config store when the class
 * loads.
 */
package unnamed;

public abstract class Bootstrap {
    public static volatile ConfigState sInstance;

    static {
        ConfigHolder.EMPTY.store.register(DefaultKey.getInstance(), new CallbackWrapper(new IndexedCallback(4)));
    }
}
