package unnamed;

/**
 * Interface with no members; Value is bounded to BaseElement.
 */
public interface Holder2<Value> {
}
