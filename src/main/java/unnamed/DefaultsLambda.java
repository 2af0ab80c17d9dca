/*
 * Zero-argument lambda building entries from the holder's content: variant 0 returns a two-element
 * list from firstEntry and secondEntry, any other variant a one-element list from defaultEntry.
 */
package unnamed;

public final class DefaultsLambda extends LambdaBase implements Lambda {
    public final int variant;
    public final Holder holder;

    public DefaultsLambda(Holder holder, int i) {
        super(0);
        this.variant = i;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        Holder holder = this.holder;
        switch (i) {
            case 0:
                Holder2 holder2 = holder.content;
                return Lists.listOf(new Pair2[]{Factory.firstEntry(holder2), Factory.secondEntry(holder2)});
            default:
                return Lists.singletonList(Factory.defaultEntry(holder.content));
        }
    }
}
