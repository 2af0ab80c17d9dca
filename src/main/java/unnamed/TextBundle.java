/*
 * A mutable holder for four public strings, each null until it is assigned.
 */
package unnamed;

public final class TextBundle {
    public String first;

    public String second;

    public String third;

    public String fourth;
}
