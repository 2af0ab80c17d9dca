/*
 * Yields exactly spec.count items by reading chunks from a CycleSource, and moves to a fresh chunk
 * whenever the current one runs out.
 */
package unnamed;

public final class CyclingIterator implements SizedIterator {
    public ChunkIterator current;
    public int remaining;
    public final CycleSource source;

    public CyclingIterator(CycleSpec spec) {
        this.source = new CycleSource(spec);
        this.current = new ChunkIterator(this.source.nextChunk());
        this.remaining = spec.count;
    }

    @Override
    public final boolean hasNext() {
        return this.remaining > 0;
    }

    @Override
    public final Object next() {
        // The count, not the chunks, bounds iteration, so an exhausted chunk is replaced before
        // the next item is read.
        if (!this.current.hasNext()) {
            this.current = new ChunkIterator(this.source.nextChunk());
        }
        this.remaining--;
        return this.current.nextItem();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
