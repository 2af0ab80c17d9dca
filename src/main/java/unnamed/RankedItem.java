/*
 * Named item with a visibility flag whose text form is its name and whose order against another
 * item comes from the RankTable.RANKS lookup.
 */
package unnamed;

public abstract class RankedItem {
    public final String name;
    public final boolean visible;

    public RankedItem(String name, boolean visible) {
        this.name = name;
        this.visible = visible;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return getName();
    }

    /**
     * Returns 0 for the same instance, null when either item has no rank or both ranks are equal,
     * and otherwise the difference, so ranks 5 and 2 give 3; a null argument throws
     * NullPointerException first.
     */
    public Integer compareOrder(RankedItem rankedItem) {
        rankedItem.getClass();
        RankMap rankMap = RankTable.RANKS;
        if (this == rankedItem) {
            return 0;
        }
        Integer rank = (Integer) rankMap.get(this);
        Integer otherRank = (Integer) rankMap.get(rankedItem);
        if (rank == null || otherRank == null || rank.equals(otherRank)) {
            return null;
        }
        return Integer.valueOf(rank.intValue() - otherRank.intValue());
    }

    public RankedItem unwrap() {
        return this;
    }
}
