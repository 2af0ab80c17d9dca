/*
 * A readiness check backed by one boolean flag, created once at class load from the flag content
 * URI with a default of true. isReady reads the flag's current value on each call.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeExperimentFlag implements ReadyCheck {
    public static final FlagValue ENABLE_EXPERIMENT_REPORTING;

    static {
        Uri uri = FlagUris.contentUri();
        ENABLE_EXPERIMENT_REPORTING = new FlagFactory(uri, true, true).createBoolean("measurement.experiment.enable_phenotype_experiment_reporting", true);
    }

    @Override
    public final boolean isReady() {
        return ((Boolean) ENABLE_EXPERIMENT_REPORTING.get()).booleanValue();
    }
}
