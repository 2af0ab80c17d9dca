/*
 * Functional interface turning a map into NotificationData, declared to throw JSONException.
 */
package unnamed

import org.json.JSONException

fun interface JsonParser {

    @Throws(JSONException::class)
    fun parse(json: Map<*, *>): NotificationData
}
