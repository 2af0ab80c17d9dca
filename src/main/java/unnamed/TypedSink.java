package unnamed;

/**
 * Declares nothing of its own; implementers get only what SharedBase requires.
 */
public interface TypedSink extends SharedBase {}
