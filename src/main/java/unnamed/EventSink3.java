package unnamed;

/**
 * Declares no members; it only types implementers as SharedBase.
 */
public interface EventSink3 extends SharedBase {
}
