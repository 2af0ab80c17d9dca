/*
 * A builder over a MultiEntry default instance. getSource returns the inherited instance field,
 * and clone returns whatever the inherited copy method produces.
 */
package unnamed;

public final class ClonableDelegate extends MessageBuilder implements Tracker {
    @Override
    public final MultiEntry getSource() {
        return instance;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public ClonableDelegate(MultiEntry defaultInstance) {
        super(defaultInstance);
    }
}
