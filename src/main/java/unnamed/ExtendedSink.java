package unnamed;

/**
 * Declares nothing of its own; implementers get only what SinkBase requires.
 */
public interface ExtendedSink extends SinkBase {}
