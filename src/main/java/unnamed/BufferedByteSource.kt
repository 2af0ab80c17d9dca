/*
 * Declares a buffered byte source that is also a NIO ReadableByteChannel, with typed reads, string
 * decoding, skipping, bulk transfer into a ByteSink and selection among indexed options.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedByteSource : ByteSource, ReadableByteChannel {
    fun inputStream(): InputStream?

    fun skip(byteCount: Long)

    fun readByte(): Byte

    fun readInt(): Int

    fun readShort(): Short

    /**
     * Declared as a property but marked to throw EOFException, so reading it can fail when too few
     * bytes remain.
     */
    @get:Throws(EOFException::class)
    val long: Long

    @get:Throws(EOFException::class)
    val itemDecoration: String?

    fun readItemDecoration(charset: Charset?): String?

    @Throws(EOFException::class)
    fun readString(byteCount: Long): String?

    fun readAll(sink: ByteSink?): Long

    fun readBytes(byteCount: Long): Buffer2?

    fun require(byteCount: Long)

    fun select(options: IndexedElementList?): Int
}
