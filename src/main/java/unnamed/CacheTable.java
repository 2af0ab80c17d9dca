/*
 * Two cache table kinds; their ordinals follow declaration order.
 */
package unnamed;

public enum CacheTable {
    FEATURE_COMBINATION_TABLE,
    CAPTURE_SESSION_TABLES
}
