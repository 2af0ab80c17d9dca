package unnamed;

/**
 * Declares nothing of its own; every member comes from SharedBase.
 */
public interface ExtendedContract extends SharedBase {
}
