/*
 * Enumerates three edit outcomes: doing nothing, adding, and removing.
 */
package unnamed;

public enum EditAction {
    NO_OP,
    ADD,
    REMOVE
}
