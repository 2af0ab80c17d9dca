package unnamed;

/**
 * Adds no members to Wrappable.
 */
public interface Wrapper {

}
