/*
 * Marker interface that adds nothing to java.io.Closeable beyond close().
 */
package unnamed;

import java.io.Closeable;

public interface ClosableResource
extends Closeable {}
