/*
 * Exposes one label as a character sequence.
 */
package unnamed;

public interface Labeled {

    CharSequence label();

}
