/*
 * Concrete holder for two strings that adds nothing to its base class.
 */
package unnamed;

public final class StringPairHolder extends StringPairBase {
    public StringPairHolder(String first, String second) {
        super(first, second);
    }
}
