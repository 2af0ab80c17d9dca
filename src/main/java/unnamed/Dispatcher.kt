/*
 * Sends, processes, renders or formats named events with nullable string parameters; sendWithTag
 * by default drops the tag and calls send.
 */
package unnamed

interface Dispatcher {
    fun send(event: String, params: Map<String, String?>)

    fun sendWithTag(event: String, params: Map<String, String?>, tag: Long?) = send(event, params)

    fun process(event: String, params: Map<String, String?>, tag: ErrorHandler<Outline2>)

    fun render(event: String, params: Map<String, String?>, tag: ErrorHandler<Outline2>): String

    fun format(event: String, params: Map<String, String?>): String?
}
