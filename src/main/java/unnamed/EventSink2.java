package unnamed;

/**
 * Declares no members beyond those of SharedBase.
 */
public interface EventSink2
extends SharedBase {
}
