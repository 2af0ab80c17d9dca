/*
 * Declares no members; it serves only as a type of its own.
 */
package unnamed;

public interface ObjectConverter2 {
}
