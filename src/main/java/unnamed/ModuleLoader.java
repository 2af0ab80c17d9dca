/*
 * Picks a module version source. A non-zero remote version sets resultType to 1, and the local
 * version is never queried. Otherwise a non-zero local version sets resultType to -1; when both
 * versions are 0, resultType keeps its default.
 */
package unnamed;

import android.content.Context;

public final class ModuleLoader implements LoaderApi {

    @Override
    public final LoadResult load(Context context, String moduleId, LoaderApi.Selector versionSelector) {
        LoadResult result = new LoadResult();
        int remoteVersion = versionSelector.getRemoteVersion(context, moduleId, true);
        result.remoteVersion = remoteVersion;
        if (remoteVersion != 0) {
            result.resultType = 1;
        } else {
            int localVersion = versionSelector.getLocalVersion(context, moduleId);
            result.localVersion = localVersion;
            if (localVersion != 0) {
                result.resultType = -1;
            }
        }
        return result;
    }
}
