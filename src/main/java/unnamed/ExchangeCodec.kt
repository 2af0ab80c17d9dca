/*
 * Internal contract that groups the request-writing steps (headers, body, flush, finish) with the
 * response-reading steps (headers, content length, body, trailers), plus a cancel operation.
 */
package unnamed

import java.io.IOException

/** Encodes HTTP requests and decodes HTTP responses. */
internal interface ExchangeCodec {
    fun createRequestBody(request: MessagingTokenStore, contentLength: Long): RequestBodyStream

    fun flushRequest()

    fun finishRequest()

    fun readResponseHeaders(expectContinue: Boolean): ReplyBuilder?

    fun reportedContentLength(response: ServerReply): Long

    fun openResponseBody(response: ServerReply): ResponseBodyStream

    fun trailers(): HeaderSet

    /**
     * Only this member declares IOException through Throws, so Java callers must handle it here
     * and nowhere else in the interface.
     */
    @Throws(IOException::class)
    fun writeRequestHeaders(request: MessagingTokenStore)

    public fun cancel()
}
