package unnamed;

/**
 * Adds nothing to SharedBase.
 */
public interface CompositeListener2 extends SharedBase {
}
