package unnamed;

/**
 * Has no members; T exists only for compile-time typing.
 */
public interface TypeMarker<T> {}
