package unnamed

import android.content.Context
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.utils.LocaleUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Without a userId, every request reports the user as "AnonymousUser". The server address comes
 * from [defaultScheme] and [defaultApiBase] unless a caller passes its own.
 */
class SizeButtonClient(
    val context: Context,
    val userId: String = "AnonymousUser",
    val apiBase: String = defaultApiBase,
    val scheme: String = defaultScheme,
    val confirmUrl: String = "$scheme://$apiBase/event/confirm"
) {
    /**
     * SupervisorJob keeps one failed request from cancelling the others running in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun displayButton(productId: String): DisplayButtonResponse {
        val cacheSK = SizeCache.getInstance(context).cacheSK
        val params = HashMap<String, Any?>()
        params["user"] = userId
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["language"] = LocaleUtils.currentLanguage
        params["sk"] = cacheSK
        // Only display-button sends allow_auto_show.
        params["allow_auto_show"] = true
        val url = "${scheme}://$apiBase/display-button"
        return withContext(scope.coroutineContext) { JsonFetchTask(0, this@SizeButtonClient, url, params).invokeSuspend() as DisplayButtonResponse }
    }

    suspend fun openPopup(productId: String): PopupData {
        val cacheSK = SizeCache.getInstance(context).cacheSK
        val params = HashMap<String, Any?>()
        params["user"] = userId
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["language"] = LocaleUtils.currentLanguage
        params["sk"] = cacheSK
        val url = "${scheme}://$apiBase/open-popup"
        return withContext(scope.coroutineContext) { JsonFetchTask(1, this@SizeButtonClient, url, params).invokeSuspend() as PopupData }
    }

    suspend fun saveRecommend(productId: String, requestData: SaveRecommendRequest): SaveRecommendResponse {
        val sk = SizeCache.getInstance(context).cacheSK

        // Extra keys are added to a copy; same-named fields from requestData are overwritten.
        val recommendMap = HashMap<String, Any?>(toMap(requestData))
        recommendMap["product"] = productId
        recommendMap["ref"] = context.applicationContext.packageName
        recommendMap["language"] = LocaleUtils.currentLanguage
        recommendMap["sk"] = sk

        if (requestData.unitSystem == "imperial" && requestData.height != null) {
            // Height is given in inches; send it as feet plus remaining inches.
            val inches = requestData.height?.toString()?.toFloat()
            // Example: 70.5 inches gives feet 5 (floor of 5.875) and remainingInches 10.5.
            val feet = Math.floor((inches!! / 12.0f).toDouble()).toFloat()
            val remainingInches = inches % 12.0f
            recommendMap["height"] = HeightImperial(feet, remainingInches)
        }

        val url = "${scheme}://$apiBase/save-recommend"
        return withContext(scope.coroutineContext) { JsonFetchTask(2, this@SizeButtonClient, url, recommendMap).invokeSuspend() as SaveRecommendResponse }
    }

    suspend fun fetchShoeBrands(productId: String, shoe: FilterParams): ShoeBrandPage {
        // As in saveRecommend, fixed keys added below replace same-named fields from shoe.
        val params = HashMap<String, Any?>(toMap(shoe))
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["limit"] = 12
        val url = "${scheme}://$apiBase/shoe-brand"
        return withContext(scope.coroutineContext) { JsonFetchTask(3, this@SizeButtonClient, url, params).invokeSuspend() as ShoeBrandPage }
    }

    suspend fun enqueueRequest(url: String, params: HashMap<String, Any?>): Pair<String, Boolean> {
        // The body, or the error message, comes back with a flag that is true on failure.
        return withContext(Dispatchers.IO) {
            val body = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
            try {
                httpClient.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    Pair(response.body?.string() ?: "", !response.isSuccessful)
                }
            } catch (e: IOException) {
                Pair(e.message.toString(), true)
            }
        }
    }

    companion object {
        /**
         * The size advisor's address; the app or a test may point it elsewhere before a client is made.
         */
        @JvmStatic
        var defaultApiBase: String = "127.0.0.1:8091/api/v1"
        @JvmStatic
        var defaultScheme: String = "http"

        private val httpClient = OkHttpClient()

        @JvmStatic
        fun toMap(value: Any?): Map<String, Any?> {
            // value is turned into a string, then parsed back as a String-keyed map.
            val json = Gson().toJson(value)
            val gson = Gson()
            // The anonymous subclass keeps the generic Map type, which erasure would otherwise
            // drop.
            val mapType: TypeToken<Map<String, Any>> = object : TypeToken<Map<String, Any>>() {}
            return gson.fromJson(json, mapType.type) as Map<String, Any?>
        }
    }
}
