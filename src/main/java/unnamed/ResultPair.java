/*
 * Immutable pair of a PrimaryResult and a SecondaryResult; the constructor checks neither for
 * null.
 */
package unnamed;

public final class ResultPair
{
    public final PrimaryResult first;
    public final SecondaryResult second;
    public ResultPair(PrimaryResult iaResults, SecondaryResult results)
    {
        first = iaResults;
        second = results;
    }
}
