/*
 * Supplies a camera2 InputConfiguration to code holding an implementation.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;

interface CameraInputConfig {
    InputConfiguration getInputConfiguration();
}
