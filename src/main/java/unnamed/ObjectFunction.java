/*
 * Transformer with Object input and output, adding no members.
 */
package unnamed;

public interface ObjectFunction extends Transformer<java.lang.Object, java.lang.Object> {
}
