package unnamed;

/**
 * Declares no members of its own; everything comes from SharedBase.
 */
public interface ComposedType extends SharedBase {


}
