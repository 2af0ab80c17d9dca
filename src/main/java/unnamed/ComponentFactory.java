/*
 * Builds one object on each get() call, choosing by the id given to the constructor. Ids 0, 1 and
 * 2 give a new LocalStore, ReportingService or PreferenceStore made from the stored context. Any
 * other id returns a SharedRegistry kept in a static field, created once and reused.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ComponentFactory implements ValueProvider2
{
    public final int id;
    public final Context context;
    
    public ComponentFactory(final Context context, final int id) {
        this.id = id;
        this.context = context;
    }
    
    @Override
    public final Object get() {
        // Ids 0 to 2 yield a fresh object per call; only the default branch shares state across
        // calls and across factories.
        switch (this.id) {
            case 2: {
                return new PreferenceStore(this.context);
            }
            case 1: {
                final UsageLogger ketchupLogger = new UsageLogger();
                return new ReportingService(new ContextReader(this.context), ketchupLogger);
            }
            case 0: {
                return new LocalStore(this.context);
            }
            default: {
                final Context context = this.context;
                final RegistryConfig config = SharedRegistry.config;
                SharedRegistry registry;
                // Locking on the SharedRegistry class makes the null check and the assignment one
                // step, so concurrent callers all receive the same registry.
                synchronized (SharedRegistry.class) {
                    registry = SharedRegistry.instance;
                    if (registry == null) {
                        // The registry takes the pair's first element as its context and its
                        // second, cast to HashMap, as its map; the 25 is passed through unchanged.
                        final ArgumentPair pair = new ArgumentPair(context, 25);
                        final Context pairContext = (Context) pair.first;
                        final HashMap map = (HashMap) pair.second;
                        registry = SharedRegistry.instance = new SharedRegistry(pairContext, map);
                    }
                }
                return registry;
            }
        }
    }
}
