package unnamed

import com.google.gson.Gson

class JsonFetchTask(
    private val kind: Int,
    private val service: SizeButtonClient,
    private val url: String,
    private val params: HashMap<String, Any?>,
) {
    // <editor-fold desc="suspend fetch()">
    suspend fun fetch(): Any? {
        // Kinds 0 and 1 turn parse failures into RequestException with code 0. Kinds 2 and above pass
        // parse errors through unchanged.
        return when (kind) {
            0 ->  parseBody(service.enqueueRequest(url, params), DisplayButtonResponse::class.java)
            1 ->  parseBody(service.enqueueRequest(url, params), PopupData::class.java)
            2 ->  Gson().fromJson(bodyOf(service.enqueueRequest(url, params)), SaveRecommendResponse::class.java)
            else ->  Gson().fromJson(bodyOf(service.enqueueRequest(url, params)), ShoeBrandPage::class.java)
        }

    }
    // </editor-fold>

    // The second value flags an error; the first one then holds the error message.
    private fun bodyOf(response: Pair<String, Boolean>): String {
        if (response.second) {
            throw RequestException(response.first)
        }
        return response.first
    }

    private fun <T> parseBody(response: Pair<String, Boolean>, type: Class<T>): T {
        // An error flag throws before any parsing is tried.
        val responseBody = bodyOf(response)
        try {
            return Gson().fromJson(responseBody, type)
        } catch (e: Exception) {
            throw RequestException(e.message.toString(), 0)
        }
    }
}
