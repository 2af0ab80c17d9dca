/*
 * IndexedProvider of Integers whose atIndex ignores the index and returns copyForIndex().
 */
package unnamed;

public interface ChainedIntProvider extends IndexedProvider<Integer> {
    ChainedIntProvider copyForIndex();

    @Override
    default IndexedProvider atIndex(int i) {
        return copyForIndex();
    }
}
