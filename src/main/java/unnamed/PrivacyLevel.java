/*
 * Privacy levels, each carrying its wire string; NONE carries null.
 */
package unnamed;

public enum PrivacyLevel {
    NONE(null), ONLY_ME("only_me"), FRIENDS("friends"), EVERYONE("everyone");
    public final String value;

    PrivacyLevel(String value) {
        this.value = value;
    }
}
