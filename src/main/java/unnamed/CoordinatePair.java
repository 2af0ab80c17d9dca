/*
 * Mutable pair of int values, exposed as public fields through PositionHolder.
 */
package unnamed;

public final class CoordinatePair implements PositionHolder {
    public int first;

    public int second;
}
