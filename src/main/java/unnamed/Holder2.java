package unnamed;

/**
 * Interface with no members; Value only parameterizes the type.
 */
public interface Holder2<Value> {
}
