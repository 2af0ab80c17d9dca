package unnamed;

/**
 * Declares no members beyond ProviderMarkerBase.
 */
public interface ProviderMarker {}
