/*
 * Base for Named types that keeps the NameSegment given at construction and returns it from
 * getName.
 */
package unnamed;

public abstract class NamedBase implements Named {
    public final NameSegment name;

    public NamedBase(NameSegment nameSegment) {
        this.name = nameSegment;
    }

    @Override
    public final NameSegment getName() {
        return this.name;
    }
}
