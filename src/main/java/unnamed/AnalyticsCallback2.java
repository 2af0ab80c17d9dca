package unnamed;

/**
 * Declares no members; it only types implementers as SharedBase.
 */
public interface AnalyticsCallback2 extends SharedBase {
}
