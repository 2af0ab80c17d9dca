package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.StringRequest
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.utils.LocaleUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Without a userId, every request reports the user as "AnonymousUser". The addresses default to
 * the size advisor's server, [defaultServer], unless a caller passes its own.
 */
class SizeButtonClient(
    val context: Context,
    val userId: String = "AnonymousUser",
    val apiBase: String = defaultServer.substringAfter("://") + "/api/v1",
    val scheme: String = defaultServer.substringBefore("://"),
    val confirmUrl: String = "$defaultServer/api/v2/event/confirm"
) {
    /**
     * SupervisorJob keeps one failed request from cancelling the others running in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built once and shared by all clients: the first client starts one cache thread and four
     * network threads.
     */
    val requestQueue: RequestQueue = synchronized(SizeButtonClient) { sharedQueue ?: run {
        val network = BasicNetwork(HurlStack())
        val appContext = context.applicationContext
        val cache = DiskBasedCache { File(appContext.cacheDir, "volley") }
        val delivery = ExecutorDelivery(Handler(Looper.getMainLooper()))
        // The pool size sets how many network worker threads start below.
        val queue = RequestQueue(cache, network, 4, delivery)
        // start() stops any workers that are already running, then starts the cache worker and
        // the network workers.
        queue.start()
        queue
    }.also { sharedQueue = it } }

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
        return withContext(scope.coroutineContext) { JsonFetchTask(0, this@SizeButtonClient, url, params).fetch() as DisplayButtonResponse }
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
        return withContext(scope.coroutineContext) { JsonFetchTask(1, this@SizeButtonClient, url, params).fetch() as PopupData }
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
        return withContext(scope.coroutineContext) { JsonFetchTask(2, this@SizeButtonClient, url, recommendMap).fetch() as SaveRecommendResponse }
    }

    suspend fun fetchShoeBrands(productId: String, shoe: FilterParams): ShoeBrandPage {
        // As in saveRecommend, fixed keys added below replace same-named fields from shoe.
        val params = HashMap<String, Any?>(toMap(shoe))
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["limit"] = 12
        val url = "${scheme}://$apiBase/shoe-brand"
        return withContext(scope.coroutineContext) { JsonFetchTask(3, this@SizeButtonClient, url, params).fetch() as ShoeBrandPage }
    }

    suspend fun enqueueRequest(url: String, params: HashMap<String, Any?>): Pair<String, Boolean> {
        // Errors resume the continuation as values rather than exceptions: the body, or the error
        // message, comes back with a flag that is true on failure.
        return suspendCoroutine { continuation ->
            val request = object : StringRequest(
                Method.POST,
                url,
                { response -> continuation.resume(Pair(response, false)) },
                { error -> continuation.resume(Pair(error.toString(), true)) }
            ) {
                override fun getBodyContentType() = "application/json; charset=utf-8"

                override fun getBody() = Gson().toJson(params).toByteArray()
            }
            requestQueue.add(request)
        }
    }

    companion object {
        /**
         * The size advisor's server (scheme and host); the start and the tests point it at this
         * machine before a client is made.
         */
        @JvmStatic
        var defaultServer: String = "https://evmerex.com"

        private var sharedQueue: RequestQueue? = null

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
