/*
 * Passes module version lookups straight to ModuleVersions.
 */
package unnamed;

import android.content.Context;

public final class LoaderVersionSource implements ModuleLoader.VersionSource {
    @Override
    public final int getLocalVersion(Context context, String artifactId, boolean withCar) {
        return ModuleVersions.getLocalVersion(context, artifactId, withCar);
    }

    @Override
    public final int getRemoteVersion(Context context, String artifactId) {
        return ModuleVersions.getRemoteVersion(context, artifactId);
    }
}
