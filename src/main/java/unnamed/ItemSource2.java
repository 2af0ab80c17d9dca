/*
 * A package-private contract for a source that reports its item count, a single item and whether
 * it is empty.
 */
package unnamed;

interface ItemSource2 {
    int getCount();

    SourceItem getItem();

    boolean isEmpty();
}
