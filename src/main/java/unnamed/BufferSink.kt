/*
 * Takes byte counts from a SegmentBuffer, exposes an IoTimeout, and supports flush and close
 * through Flushable and Closeable.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable

/** Receives a stream of bytes. */
interface BufferSink : Closeable, Flushable {
    fun write(source: SegmentBuffer, byteCount: Long)
    override fun close()
    fun timeout(): IoTimeout
    override fun flush()
}
