package unnamed;

public abstract class AppConfigOptions {

    /** Option key for the capture request configurator. */
    public static final Option CAPTURE_REQUEST_CONFIGURATOR =
            new Option("camerax.core.appConfig.captureRequestConfigurator",
                    CaptureRequestConfigurator.class, null);

}
