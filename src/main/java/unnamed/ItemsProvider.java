/*
 * Supplies an array of Item2 sections to whoever needs them.
 */
package unnamed;

public interface ItemsProvider {

    Item2[] getSections();
}
