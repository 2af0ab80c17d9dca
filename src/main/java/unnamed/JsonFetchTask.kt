package unnamed

class JsonFetchTask(
    private val kind: Int,
    private val service: SizeButtonClient,
    private val url: String,
    private val params: HashMap<String, Any?>,
) {
    // <editor-fold desc="suspend invokeSuspend()">
    suspend fun invokeSuspend(): Any? {
        // Kinds 0 and 1 turn parse failures into ApiException with code 0. Kinds 2 and above pass
        // parse errors through unchanged.
        val t = when (kind) {
            0 ->  parseBody(service.enqueueRequest(url, params), ParsedResponse::class.java)
            1 ->  parseBody(service.enqueueRequest(url, params), ParsedResult::class.java)
            2 ->  com.google.gson.a().b(bodyOf(service.enqueueRequest(url, params)), JsonType(ParsedPayload::class.java))
            else ->  com.google.gson.a().b(bodyOf(service.enqueueRequest(url, params)), JsonType(ParsedReply::class.java))
        }
        return t

    }
    // </editor-fold>

    // The second value flags an error; the first one then holds the error message.
    private fun bodyOf(p: Pair<String, Boolean>): String {
        if (p.second) {
            throw ApiException(p.first)
        }
        return p.first
    }

    private fun <T> parseBody(p: Pair<String, Boolean>, type: Class<T>): T {
        // An error flag throws before any parsing is tried.
        val responseBody = bodyOf(p)
        try {
            return com.google.gson.a().b(responseBody, JsonType(type))
        } catch (e: Exception) {
            e.message
            throw ApiException(e.message.toString(), 0)
        }
    }
}
