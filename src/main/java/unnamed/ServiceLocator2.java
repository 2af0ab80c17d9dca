/*
 * Sets up one process-wide ServiceProvider when the class loads. It reuses the provider already
 * stored in ServiceProviderHolder, or creates a ServiceProviderImpl and stores it there.
 */
package unnamed;

import android.net.Uri;

public abstract class ServiceLocator2
{
    public static final ServiceProvider instance;

    static {
        // Reading the URI forces its holder class to be initialised first.
        final Uri uri = ServiceUris.uri;
        ServiceProviderImpl provider;
        // Locking on the holder class makes the check and the store one step for any code that
        // locks the same class, so two providers are not created.
        synchronized (ServiceProviderHolder.class) {
            provider = ServiceProviderHolder.provider;
            if (provider == null) {
                provider = new ServiceProviderImpl(13);
                synchronized (ServiceProviderHolder.class) {
                    if (ServiceProviderHolder.provider != null) throw new IllegalStateException("init() already called");
                    ServiceProviderHolder.provider = provider;
                }
            }
        }
        instance = provider;
    }
}
