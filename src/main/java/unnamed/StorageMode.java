package unnamed;

/**
 * Two constants, PERSISTENT and TRANSIENT, whose ordinals follow declaration order.
 */
public enum StorageMode {
    PERSISTENT,
    TRANSIENT
}
