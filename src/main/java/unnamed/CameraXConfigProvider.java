package unnamed;

/**
 * Provides a {@link CameraXSetup} for CameraX to use.
 */
public interface CameraXConfigProvider {
    /**
     * Provides a {@link CameraXSetup} for CameraX.
     */
    CameraXSetup getCameraXConfig();
}
