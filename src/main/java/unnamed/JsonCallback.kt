package unnamed

import org.json.JSONObject

/**
 * There are two outcomes: a parsed JSONObject, or a BaseStringException.
 */
interface JsonCallback {
    fun onSuccess(
        json: JSONObject,
    )

    fun onError(error: BaseStringException)
}
