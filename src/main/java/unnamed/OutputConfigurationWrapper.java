/*
 * Wraps a camera2 OutputConfiguration held as a plain object. It forwards dynamic range profile,
 * mirror mode and stream use case settings to it. Each setter first goes through
 * unwrapConfiguration, which checks the wrapped value's type.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputConfigurationBase {
    public OutputConfigurationWrapper(Object image) {
        super(image);
    }

    @Override
    public final void setDynamicRangeProfile2(long profile) {
        ((OutputConfiguration) this.unwrapConfiguration()).setDynamicRangeProfile(profile);
    }

    @Override
    public final void setMirrorMode2(int mode) {
        ((OutputConfiguration) this.unwrapConfiguration()).setMirrorMode(mode);
    }

    @Override
    public final void setStreamUseCase2(long useCase) {
        // -1 means no stream use case is set.
        if (useCase == -1L) {
            return;
        }
        ((OutputConfiguration) this.unwrapConfiguration()).setStreamUseCase(useCase);
    }

    @Override
    public final Object unwrapConfiguration() {
        Object configuration = this.wrapped;
        // The type check runs on every unwrap, so a wrapper around another type is caught at the
        // first setter call, not when it is built.
        Preconditions3.checkArgument(configuration instanceof OutputConfiguration);
        return configuration;
    }
}
