/*
 * Picks between public and internal API objects in the dependency container, depending on which
 * features are enabled. Each getter checks whether the feature's name is in
 * FeatureRegistry.enabledFeatures and returns the public object if it is, or the internal one
 * otherwise. The container must be a DefaultDependencyContainer, or the cast fails.
 */
package unnamed;

public abstract class ServiceLocator {
    public static final MobileEngageApi getEngageApi() {
        if (FeatureRegistry.enabledFeatures.contains(Feature.MOBILE_ENGAGE.getFeatureName())) {
            return ((DefaultDependencyContainer) DependencyInjection.getContainer()).mobileEngageApi;
        }
        return ((DefaultDependencyContainer) DependencyInjection.getContainer()).mobileEngageApiInternal;
    }

    public static final StringEventListener getPredictApi() {
        if (FeatureRegistry.enabledFeatures.contains(Feature.PREDICT.getFeatureName())) {
            return ((DefaultDependencyContainer) DependencyInjection.getContainer()).predictApi;
        }
        return ((DefaultDependencyContainer) DependencyInjection.getContainer()).predictApiInternal;
    }

    public static final AppListener getTrackingApi() {
        // The tracking API is switched by the MOBILE_ENGAGE feature, the same one that selects the
        // engage API.
        if (FeatureRegistry.enabledFeatures.contains(Feature.MOBILE_ENGAGE.getFeatureName())) {
            return ((DefaultDependencyContainer) DependencyInjection.getContainer()).trackingApi;
        }
        return ((DefaultDependencyContainer) DependencyInjection.getContainer()).trackingApiInternal;
    }
}
