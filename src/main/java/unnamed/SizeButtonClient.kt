package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evmerex.sizebutton.cache.SizeCache
import com.evmerex.sizebutton.utils.LocaleUtils
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext

/**
 * Without a userId, every request reports the user as "AnonymousUser".
 */
class SizeButtonClient(val context: Context, val userId: String = "AnonymousUser") : ApiClient() {
    val apiBase = "evmerex.com/api/v1"
    val scheme = "https"
    val confirmUrl = "https://evmerex.com/api/v2/event/confirm"
    /**
     * SupervisorJob keeps one failed request from cancelling the others running in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Built once per client: constructing a client starts one cache thread and four network
     * threads.
     */
    val requestQueue: DispatchQueue = run {
        val network = HttpNetwork(NetworkStack(16))
        val cache = DiskCache(CacheDirSupplier(context.applicationContext))
        val delivery = MainThreadDelivery(Handler(Looper.getMainLooper()))
        val queue = DispatchQueue(0)
        queue.sequenceGenerator = AtomicInteger()
        queue.currentRequests = HashSet<Any>()
        queue.cacheQueue = PriorityBlockingQueue<Any>()
        queue.networkQueue = PriorityBlockingQueue<Any>()
        queue.finishedListeners = ArrayList<Any>()
        queue.eventListeners = ArrayList<Any>()
        queue.cache = cache
        queue.network = network
        // The array size sets how many network worker threads start below.
        queue.networkWorkers = arrayOfNulls<NetworkWorker>(4)
        queue.delivery = delivery

        // Stop any workers that are already running before starting new ones.
        val runningCacheWorker = queue.cacheWorker as CacheWorker?
        if (runningCacheWorker != null) {
            runningCacheWorker.quit = true
            runningCacheWorker.interrupt()
        }
        for (worker in queue.networkWorkers as Array<NetworkWorker?>) {
            if (worker != null) {
                worker.quit = true
                worker.interrupt()
            }
        }

        // The cache worker receives networkQueue as well as cacheQueue, so it can pass requests on
        // to the network workers.
        val cacheWorker: Thread = CacheWorker(
            queue.cacheQueue as PriorityBlockingQueue<*>,
            queue.networkQueue as PriorityBlockingQueue<*>,
            queue.cache as DiskCache,
            queue.delivery as MainThreadDelivery
        )
        queue.cacheWorker = cacheWorker
        cacheWorker.start()
        for (i in (queue.networkWorkers as Array<NetworkWorker?>).indices) {
            val worker = NetworkWorker(
                queue.networkQueue as PriorityBlockingQueue<*>,
                queue.network as HttpNetwork,
                queue.cache as DiskCache,
                queue.delivery as MainThreadDelivery
            )
            (queue.networkWorkers as Array<NetworkWorker?>)[i] = worker
            worker.start()
        }
        queue
    }


    suspend fun displayButton(productId: String): Any {
        val cacheSK = SizeCache.getInstance(context).cacheSK
        val params = HashMap<String, Any?>()
        params["user"] = userId
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["language"] = LocaleUtils.getCurrentLanguage()
        params["sk"] = cacheSK
        // Only display-button sends allow_auto_show.
        params["allow_auto_show"] = true
        val url = "${scheme}://$apiBase/display-button"
        return withContext(scope.coroutineContext) { enqueueRequest(url, params) }
    }

    suspend fun openPopup(productId: String): Any {
        val cacheSK = SizeCache.getInstance(context).cacheSK
        val params = HashMap<String, Any?>()
        params["user"] = userId
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["language"] = LocaleUtils.getCurrentLanguage()
        params["sk"] = cacheSK
        val url = "${scheme}://$apiBase/open-popup"
        return withContext(scope.coroutineContext) { enqueueRequest(url, params) }
    }

    suspend fun saveRecommend(productId: String, recommend: RecommendData): Any {
        val sk = SizeCache.getInstance(context).cacheSK

        // Extra keys are added to a copy; same-named fields from recommend are overwritten.
        val recommendMap = HashMap<String, Any?>(toMap(recommend))
        recommendMap["product"] = productId
        recommendMap["ref"] = context.applicationContext.packageName
        recommendMap["language"] = LocaleUtils.getCurrentLanguage()
        recommendMap["sk"] = sk

        if (recommend.unitSystem == "imperial" && recommend.height != null) {
            // Height is given in inches; send it as feet plus remaining inches.
            val inches = recommend.height?.toFloat()
            // Example: 70.5 inches gives feet 5 (floor of 5.875) and remainingInches 10.5.
            val feet = Math.floor((inches!! / 12.0f).toDouble()).toFloat()
            val remainingInches = inches % 12.0f
            recommendMap["height"] = HeightImperial(feet, remainingInches)
        }

        val url = "${scheme}://$apiBase/save-recommend"
        return withContext(scope.coroutineContext) { enqueueRequest(url, recommendMap) }
    }

    suspend fun fetchShoeBrands(productId: String, shoe: ShoeData): Any {
        // As in saveRecommend, fixed keys added below replace same-named fields from shoe.
        val params = HashMap<String, Any?>(toMap(shoe))
        params["product"] = productId
        params["ref"] = context.applicationContext.packageName
        params["limit"] = 12
        val url = "${scheme}://$apiBase/shoe-brand"
        return withContext(scope.coroutineContext) { enqueueRequest(url, params) }
    }

    suspend fun enqueueRequest(url: String, params: HashMap<String, Any?>): Any {
        // Errors resume the continuation as values rather than exceptions, so callers must check
        // the returned type.
        return suspendCoroutine<Any> { continuation ->
            val request = JsonFetchTask(
                url,
                params,
                { response -> continuation.resume(response) },
                { error -> continuation.resume(error) }
            )

            val queue = requestQueue
            request.queue = queue
            // currentRequests is a plain HashSet shared across threads, so access is synchronized.
            synchronized(queue.currentRequests as HashSet<Any>) {
                (queue.currentRequests as HashSet<Any>).add(request)
            }
            // The atomic counter gives each request on this queue a unique, increasing number.
            request.sequence = (queue.sequenceGenerator as AtomicInteger).incrementAndGet()
            request.addMarker("add-to-queue")
            queue.sendRequestEvent(request, 0)
            (queue.cacheQueue as PriorityBlockingQueue<Any>).add(request)
        }
    }

    companion object {
        @JvmStatic
        fun toMap(value: Any?): Map<String, Any?> {
            // value is turned into a string, then parsed back as a String-keyed map.
            val json = com.google.gson.a().f(value)
            val gson = com.google.gson.a()
            // The anonymous subclass keeps the generic Map type, which erasure would otherwise
            // drop.
            val mapType: TypeCapture<Map<String, Any>> = object : TypeCapture<Map<String, Any>>() {}
            return gson.b(json, TypeCapture<Map<String, Any>>(mapType.type)) as Map<String, Any?>
        }
    }
}
