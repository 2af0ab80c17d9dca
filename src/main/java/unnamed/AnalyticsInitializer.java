/*
 * Wires analytics startup to the app's Application object. The constructor null-checks every
 * argument, stores the config and state store, and makes the config ready before reading its
 * context. Only when the application context is an Application does it register ActivityTracker2
 * for activity lifecycle callbacks and launch a SuspendWorker for the node and lifecycle holder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AnalyticsInitializer {
    public final AppConfig settings;
    public final AppStateStore repository;

    public AnalyticsInitializer(AppConfig appConfig, AppStateStore appStateStore, Node node, LifecycleHolder lifecycleHolder) {
        // getClass() on a null argument throws NullPointerException, so each of these calls
        // rejects null input before anything is stored.
        appConfig.getClass();
        this.settings = appConfig;
        appStateStore.getClass();
        this.repository = appStateStore;
        node.getClass();
        lifecycleHolder.getClass();
        // Runs before the context is read, so the config is initialized by the time its context
        // field is used.
        appConfig.ensureInitialized();
        Context applicationContext = appConfig.context.getApplicationContext();

        if (applicationContext instanceof Application) {
            ((Application) applicationContext).registerActivityLifecycleCallbacks(ActivityTracker2.INSTANCE);
            LaunchHelper.launch(ScopeProvider2.create(node), null, new SuspendWorker(this, node, lifecycleHolder, null, 3), 3);
            return;
        }

        applicationContext.getClass().toString();
    }
}
