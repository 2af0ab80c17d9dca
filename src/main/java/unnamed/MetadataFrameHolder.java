package unnamed;

/**
 * Declares nothing of its own. Implementers only gain the BaseListener type.
 */
public interface MetadataFrameHolder extends BaseListener {
    // Marker interface - no methods
}
