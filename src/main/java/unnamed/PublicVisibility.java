/*
 * Public visibility constant.
 */
package unnamed;

public final class PublicVisibility extends RankedItem {
    public static final PublicVisibility PUBLIC = new PublicVisibility("public", true);

    public PublicVisibility(String rank, boolean issue) {
        super(rank, issue);
    }
}
