/*
 * Closeable contract whose read2 takes a vb0 sink and a Long count and returns a Long, plus a ui8
 * timeout.
 */
package unnamed

import java.io.Closeable

interface ByteSource : Closeable {

    fun read2(sink: vb0, byteCount: Long): Long

    val timeout: ui8
}
