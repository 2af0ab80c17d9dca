package unnamed;

/**
 * Declares no members beyond KeysetWrapperBase.
 */
public interface KeysetWrapper extends KeysetWrapperBase {}
