/*
 * Supplies CameraRenderer instances for CameraFactoryApi, passing every argument unchanged to the
 * CameraRenderer constructor, which may throw WrappedException.
 */
package unnamed;

import android.content.Context;

public final class RendererFactory implements CameraFactoryApi.Provider {
    @Override
    public final CameraRenderer createRenderer(Context context, ThreadConfig threadConfig, CameraSelection selection, long timeout, SetupConfig setupConfig, TargetHolder2 targetHolder2) throws WrappedException {
        return new CameraRenderer(context, threadConfig, selection, timeout, setupConfig, targetHolder2);
    }
}
