/*
 * Captures an event source and an index, and on each call to invoke reads that position from the
 * source's current item list and returns it as an EventItem.
 */
package unnamed;

public final class IndexedItemProvider extends Lambda2 implements Lambda {
    public final EventData source;
    public final int index;


    public IndexedItemProvider(final EventData source, final int index) {
        super(0);
        this.source = source;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Object item = source.getItems().get(this.index);
        return (EventItem) item;
    }

}
