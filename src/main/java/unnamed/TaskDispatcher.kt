/*
 * Runs many small, unrelated jobs through one Runnable. The integer caseId picks a branch in run,
 * and the untyped fields first and second carry that branch's inputs, which it casts to the types
 * it needs. Callers build a TaskDispatcher with a case number and two arguments and pass it to a
 * handler or executor, so the work happens later on that thread. The branches share no state
 * inside this class; each one changes only the objects passed to it or fetched from
 * ComponentLocator. The largest branch, case 15, turns a push payload into a shown, replaced,
 * cancelled or silently handled notification, and case 16 folds a playback update into a player's
 * pending state.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobService
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Pair
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.graphics.drawable.IconCompat
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.cyvabex.app.Main.ui.home.HomeBannerCallback
import com.cyvabex.app.Services.API.Models.HomePage.HomeBanner
import com.cyvabex.app.Services.Utils.MessagingServiceFirebase
import java.lang.reflect.Proxy
import java.util.concurrent.Callable
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * caseId decides how first and second are read in run. Every branch casts them with as, so a case
 * number paired with arguments of other types is only caught when run executes, with a
 * ClassCastException, and not at construction. Any caseId outside 0 to 28 falls to the else
 * branch.
 */
class TaskDispatcher(
    @JvmField val caseId: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Builds a case 5 task with the view as first and the rect as second. owner is accepted but
     * not stored, so run never sees it.
     */
    constructor(owner: ViewBoundsHelper, view: View, rect: Rect) : this(5, view, rect)

    /**
     * Each call runs exactly one branch. Nothing here stops run from being called twice, so
     * branches that add to lists or raise counters repeat those effects on every call.
     */
    override fun run() {
        when (caseId) {
            0 -> {
                // Stores the string under the fixed key product_id in the reporter's key-value
                // store.
                val googlePlayDistributor = first as GooglePlayDistributor
                val str = second as String
                val reporter = googlePlayDistributor.reporter

                try {
                    val keyStore = reporter.core.keyStore as KeyValueStore
                    keyStore.putString("product_id", str)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    // When the reporter's context is null, the exception is dropped without any
                    // trace.
                    val context = reporter.context
                    // Only debuggable builds rethrow
                    if (context != null && (context.applicationInfo.flags and 2) != 0) {
                        throw illegalArgumentException
                    }
                }
            }

            1 -> {
                // Tunes the current thread and then runs the wrapped Runnable on it, so the
                // priority and StrictMode policy remain set on that thread after the task returns.
                val config = first as ThreadConfig

                (second as Runnable).let {
                    // Priority and policy are both set before the task body so that it runs under
                    // them. A null threadPolicy leaves the thread's existing StrictMode policy in
                    // place.
                    Process.setThreadPriority(config.priority)
                    config.threadPolicy?.let { policy ->
                        StrictMode.setThreadPolicy(policy)
                    }
                    it.run()
                }
            }

            // Forwards the TypeContext to the callback's deliver, on whichever thread runs this
            // task.
            2 -> {
                (first as ResultDispatch.Callback).deliver(second as TypeContext)
            }

            3 -> {
                // A session is acquired only while the manager's prepareCount is not zero and the
                // load is not released. Otherwise the task does nothing, so a load released before
                // this runs never gets a session here.
                val pendingLoad = first as PendingLoad

                (second as TrackFormat).let {
                    val manager = pendingLoad.manager
                    if (manager.prepareCount != 0 && !pendingLoad.released) {
                        pendingLoad.session = manager.acquireSession(
                            manager.playbackLooper,
                            pendingLoad.eventDispatcher,
                            it,
                            false
                        )
                        // The load joins pendingLoads only after its session field is set, so each
                        // entry added here already carries the session acquired just above.
                        manager.pendingLoads.add(pendingLoad)
                    }
                }
            }

            // Builds the component's response handlers and registers them with its handler
            // registry.
            4 -> {
                val holder = first as ResultHolder
                val appHolder = second as AppHolder
                val component = holder.payload as AppComponent

                // Eleven handlers are built, in this order. IdResponseHandler and
                // CleanUpResponseHandler appear twice and StateResponseHandler three times; the
                // copies differ only in their trailing integer or their arguments.
                val handlers = listOf(
                    IdResponseHandler(
                        component.idStorage.value as IdStorage,
                        component.endpointProvider.value as EndpointProvider,
                        0
                    ),
                    IdResponseHandler(
                        component.idStorage.value as IdStorage,
                        component.endpointProvider.value as EndpointProvider,
                        1
                    ),
                    TokenResponseHandler(
                        "refreshToken",
                        component.refreshTokenStorage.value as StringStorage,
                        component.requestHelper()
                    ),
                    component.contactTokenHandler.value as TokenResponseHandler,
                    StateResponseHandler(component.clientStateStorage(), component.requestHelper(), 1),
                    StateResponseHandler(component.deviceInfo(), component.deviceInfoStorage()),
                    MessageResponseHandler(component.messagePresenter()),
                    CleanUpResponseHandler(
                        component.messageRepository.value as MessageRepository,
                        component.clickRepository.value as MessageRepository,
                        component.requestHelper(),
                        0
                    ),
                    CleanUpResponseHandler(
                        component.messageRepository.value as MessageRepository,
                        component.clickRepository.value as MessageRepository,
                        component.requestHelper(),
                        1
                    ),
                    ActionResponseHandler(
                        ActionFactory(
                            appHolder.application,
                            component.eventService(),
                            component.actionSupport.value as ActionSupport,
                            component.handlerHolder
                        ),
                        component.messageRepository.value as MessageRepository,
                        component.eventService(),
                        component.timestampProvider(),
                        component.handlerHolder
                    ),
                    StateResponseHandler(
                        component.eventStateStorage.value as StringStorage,
                        component.requestHelper(),
                        0
                    )
                )

                // addAll appends in list order after whatever the registry already holds. This
                // case does not clear the registry first.
                val registry = component.handlerRegistry.value as HandlerRegistry
                registry.handlers.addAll(handlers)
            }

            5 -> {
                // Applies the rect to the view through ViewBoundsHelper. The secondary constructor
                // always builds this branch.
                val view = first as View
                val rect = second as Rect

                view.let {
                    ViewBoundsHelper.applyBounds(rect, it)
                }
            }

            6 -> {
                // For each holder in the controller's list, applies the operation's state to the
                // operation's view inside the given ViewGroup. Holders whose view is null are
                // skipped.
                val controller = first as androidx.fragment.app.g

                (second as ViewGroup).let {
                    // The list is iterated directly. It must not change while this loop runs, or
                    // the ArrayList iterator throws ConcurrentModificationException.
                    for (holder in controller.c as ArrayList<OperationHolder>) {
                        val operation = holder.operation
                        val view = operation.c.view
                        if (view != null) {
                            OperationStates.applyState(operation.a, view, it)
                        }
                    }
                }
            }

            7 -> {
                // Gets a Surface for the output on the GL executor, registers it with the
                // renderer, and stores it in outputSurfaces keyed by the OutputSurface object. The
                // close callback, tagged 1, receives the same processor and output.
                val processor = first as FrameProcessor

                (second as OutputSurface).let {
                    val surface = it.getSurface(processor.glExecutor, SurfaceCloseCallback(1, processor, it))
                    processor.renderer.registerOutputSurface(surface)
                    processor.outputSurfaces.put(it, surface)
                }
            }

            8 -> {
                // Creates the input surface for a request. A SurfaceTexture on the renderer's
                // texture is sized to the requested resolution, wrapped in a Surface and handed to
                // the request.
                val processor = first as FrameProcessor
                val texRequest = second as InputSurfaceRequest

                // inputSurfaceCount goes up by one on every run of this case. The increment
                // happens before either renderer check below can throw.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                // Both checks run before any texture or surface is created. They test the
                // renderer's initialized flag and its GL thread.
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)

                val texture = SurfaceTexture(renderer.textureName)
                val resolution = texRequest.resolution
                // The buffer size comes straight from the request. For example, a 1280 by 720
                // resolution gives the texture 1280 by 720 buffers.
                texture.setDefaultBufferSize(resolution.width, resolution.height)

                val surface = Surface(texture)
                val executor = processor.glExecutor
                // Transformation updates go to an IndexedCallback tagged 13 on the same GL
                // executor. provideSurface then passes the Surface along with an
                // InputSurfaceCallback that also holds this texture and surface.
                texRequest.setTransformationListener(executor, IndexedCallback(13, processor, texRequest))
                texRequest.provideSurface(
                    surface,
                    executor,
                    InputSurfaceCallback(processor, texRequest, texture, surface)
                )

                // The frame listener is attached last, after the surface has been provided. The
                // listener is the processor itself, and it is called on glHandler's thread.
                texture.setOnFrameAvailableListener(processor, processor.glHandler)
            }

            9 -> {
                // Fails the request at once with a RequestException reading Request expired, keyed
                // by the request's id. No network call is made in this branch.
                val runner = first as NetworkJobRunner
                val request = second as RequestInfo

                val callback = runner.requestCallback
                val requestId = request.id
                request.url.path

                callback.onError(requestId, RequestException("Request expired"))
            }

            10 -> {
                // Runs the Callable on this thread and gives the holder either the returned value
                // or the thrown Exception.
                val task = first as Callable<*>
                val resultHolder = second as ResultHolder

                // Only Exception is caught. An Error thrown by call escapes run, and the holder
                // gets neither a result nor an exception.
                try {
                    resultHolder.setResult(task.call())
                } catch (exception: Exception) {
                    resultHolder.setException(exception)
                }
            }

            11 -> {
                // Opens the preferences file lazily. It happens only when nothing is cached and a
                // context was passed, so a null context or an existing preferences object leaves
                // the cache unchanged, and repeated runs open the file at most once.
                val prefsCache = first as PrefsCache

                (second as Context?).let {
                    if (prefsCache.preferences == null && it != null) {
                        prefsCache.preferences = it.getSharedPreferences(
                            "FirebasePerfSharedPrefs",
                            Context.MODE_PRIVATE
                        )
                    }
                }
            }

            12 -> {
                // Sends client info only when it changed. It is sent if no hash is stored or if
                // the stored value is not equal to the current payload; equal values skip the send
                // entirely.
                val sync = first as ClientInfoSync
                val handlerHolder = second as HandlerHolder
                val storage = sync.hashStorage

                if (storage.get() == null || !ValueUtils.areEqual(storage.get(), sync.infoSource.payload())) {
                    val client = sync.clientService
                    // The client is wrapped in two proxies before the call
                    val wrapped = Proxy.newProxyInstance(
                        client.javaClass.classLoader,
                        client.javaClass.interfaces,
                        IndexedInvocationHandler(1, client)
                    ) as ClientService
                    // The outer proxy is built over wrapped, not over client, so
                    // HandlerInvocationHandler is the first handler a call on scheduled reaches.
                    // Both proxies implement the client's interfaces, because a proxy class
                    // implements exactly the interfaces it was created with.
                    val scheduled = Proxy.newProxyInstance(
                        wrapped.javaClass.classLoader,
                        wrapped.javaClass.interfaces,
                        HandlerInvocationHandler(wrapped, handlerHolder)
                    ) as ClientService
                    // Only sendClientInfo is called. This branch never writes hashStorage itself.
                    scheduled.sendClientInfo()
                }
            }

            13 -> {
                // Follows the steps of case 8 for a processor with two inputs. The request's
                // primary flag chooses which renderer texture backs the new SurfaceTexture and
                // which processor field keeps it.
                val processor = first as DualFrameProcessor
                val texRequest = second as InputSurfaceRequest

                // As in case 8, the count rises before the renderer checks. Unlike case 8, no
                // transformation listener is set.
                processor.inputSurfaceCount++
                val renderer = processor.renderer
                val primary = texRequest.primary
                val resolution = texRequest.resolution
                GlChecks.checkInitialized(renderer.initialized, true)
                GlChecks.checkGlThread(renderer.glThread)

                val textureName: Int =
                    if (primary) {
                        renderer.primaryTextureName
                    } else {
                        renderer.secondaryTextureName
                    }

                val texture = SurfaceTexture(textureName)
                texture.setDefaultBufferSize(resolution.width, resolution.height)

                val surface = Surface(texture)

                texRequest.provideSurface(
                    surface,
                    processor.glExecutor,
                    DualInputSurfaceCallback(processor, texture, surface)
                )

                // Only the secondary texture gets the frame listener; the primary one is stored
                // without a listener. Frame-available callbacks set up here therefore come from
                // the secondary input alone.
                if (primary) {
                    processor.primaryTexture = texture
                } else {
                    processor.secondaryTexture = texture
                    texture.setOnFrameAvailableListener(processor, processor.glHandler)
                }
            }

            14 -> {
                // Repeats case 7 for the two-input processor, with the close callback tagged 2
                // instead of 1.
                val processor = first as DualFrameProcessor

                (second as OutputSurface).let {
                    val surface = it.getSurface(processor.glExecutor, SurfaceCloseCallback(2, processor, it))
                    processor.renderer.registerOutputSurface(surface)
                    processor.outputSurfaces.put(it, surface)
                }
            }

            15 -> {
                // Turns a push payload into a notification that is shown, replaced or cancelled.
                // When either silent flag is set, it instead posts the tracking and action jobs
                // without showing anything.
                val context = first as MessagingServiceFirebase
                val data = (second as PushMessage).payload()

                // Each dependency does its own ComponentLocator lookup, and each lookup is cast to
                // AppComponent.
                val deviceInfo = (ComponentLocator.get() as AppComponent).deviceInfo()
                val fileDownloader = (ComponentLocator.get() as AppComponent).fileDownloader()
                val actionFactory =
                    (ComponentLocator.get() as AppComponent).actionFactory.value as ActionFactory
                val dataFactory =
                    (ComponentLocator.get() as AppComponent).notificationDataFactory.value as NotificationDataFactory
                val operationMapper = dataFactory.operationMapper
                val factoryContext = dataFactory.context

                val payloadMap = data as PayloadMap
                // A payload with the key ems_msg goes to EmsNotificationParser and any other
                // payload to PushNotificationParser. Both parsers get the same metadata reader,
                // context and operation mapper.
                val isEmsMessage = payloadMap.containsKey("ems_msg")
                val metadataReader = dataFactory.metadataReader

                val notificationData: NotificationData = if (isEmsMessage) {
                    EmsNotificationParser(metadataReader, factoryContext, operationMapper).parse(data)
                } else {
                    PushNotificationParser(metadataReader, factoryContext, operationMapper).parse(data)
                }

                // The ems value is parsed as a JSON object and its silent field is read,
                // defaulting to false. ems.silent is read with toBoolean, which is true only for
                // the text true in any letter case. A missing key counts as false, and an ems
                // value that is not valid JSON throws JSONException out of run.
                val emsSilent: Boolean =
                    (payloadMap.get("ems") as String?)?.let {
                        JSONObject(it).optBoolean("silent", false)
                    } ?: false

                val silent: Boolean =
                    (payloadMap.get("ems.silent") as String?)?.let {
                        it.toBoolean()
                    } ?: false

                if (!emsSilent && !silent) {
                    val manager = context.getSystemService("notification") as NotificationManager
                    // The collapse id is the tag, and its hashCode is the numeric id for both
                    // notify and cancel. Pushes that share a collapse id therefore replace or
                    // cancel the same notification.
                    val tag = notificationData.collapseId
                    val appContext = context.applicationContext
                    val channelId = notificationData.channelId

                    // In debug mode an unknown channel is replaced by a debug channel
                    val jData: NotificationData =
                        if (deviceInfo.debugMode &&
                            deviceInfo.notificationSettings.channelSettings()
                                .none { (it as ChannelSettings).channelId.equals(channelId) }
                        ) {
                            // A mismatch means no configured channel setting has an id equal to
                            // the push's channelId; outside debug mode the push is built on its
                            // channel as given. On a mismatch the ems_debug channel is created and
                            // the copy carries this message and that channel's id.
                            val debugMessage = "DEBUG - channel_id mismatch: $channelId not found!"
                            val debugManager =
                                appContext.getSystemService("notification") as NotificationManager
                            val channel = NotificationChannel(
                                "ems_debug",
                                "Emarsys SDK Debug Messages",
                                NotificationManager.IMPORTANCE_HIGH
                            )
                            debugManager.createNotificationChannel(channel)

                            NotificationData.copyWith(notificationData, debugMessage, channel.id, null, 262087)
                        } else {
                            notificationData
                        }

                    val body = jData.body
                    val title = jData.title
                    // From here on, jData supplies the content. The original notificationData
                    // still decides, at the end, whether the notification is shown or cancelled.
                    val builder = NotificationBuilder(appContext, jData.channelId)

                    val actionsJson = jData.actions
                    // A non-null actions string that is not a JSON array throws JSONException
                    // here. This line is outside any catch, so run ends.
                    val jsonArr = if (actionsJson != null) {
                        JSONArray(actionsJson)
                    } else {
                        null
                    }

                    val actions: List<NotificationAction?>
                    if (jsonArr != null) {
                        val arrayList = ArrayList<NotificationAction?>()
                        actions = arrayList
                        val length = jsonArr.length()
                        // Reading stops at the first element that is not a JSON object. Buttons
                        // from earlier elements are kept, and all later elements are ignored.
                        for (i in 0 until length) {
                            val jsonObj = try {
                                jsonArr.getJSONObject(i)
                            } catch (exception: JSONException) {
                                break
                            }

                            // Every action needs id and type. The extra field checked depends on
                            // type: name for MEAppEvent and MECustomEvent, url for
                            // OpenExternalUrl, and none for other types. A missing id, type or
                            // title makes getString throw, and that action is dropped.
                            val action: NotificationAction? = try {
                                val actionId = jsonObj.getString("id")
                                val type = jsonObj.getString("type")
                                val validator = TaggedHolder2(jsonObj)

                                if ("MEAppEvent" == type) {
                                    validator.checkFieldPresent("name")
                                }
                                if ("OpenExternalUrl" == type) {
                                    validator.checkFieldPresent("url")
                                }
                                if ("MECustomEvent" == type) {
                                    validator.checkFieldPresent("name")
                                }

                                // The action is kept only when the validator's secondary list is
                                // empty. For example, a MEAppEvent without name yields null and no
                                // button.
                                if ((validator.secondary as ArrayList<*>).isEmpty()) {
                                    val actionTitle = jsonObj.getString("title")
                                    // Each button gets its own pending intent, built from the data
                                    // and the button's action id. The label passes through
                                    // limitLength like the other visible texts.
                                    val intent = NotificationIntents.createPendingIntent(appContext, jData, actionId)
                                    val bundle = Bundle()
                                    val label = NotificationBuilder.limitLength(actionTitle)
                                    val remoteInputs = ArrayList<RemoteInputSpec>()
                                    val dataOnlyInputs = ArrayList<RemoteInputSpec>()
                                    if (!remoteInputs.isEmpty()) {
                                        remoteInputs.toTypedArray()
                                    }
                                    val inputs = if (dataOnlyInputs.isEmpty()) {
                                        null
                                    } else {
                                        dataOnlyInputs.toTypedArray()
                                    }

                                    NotificationAction(null, label, intent, bundle, inputs, true, true)
                                } else {
                                    null
                                }
                            } catch (jsonException: JSONException) {
                                null
                            }

                            if (action != null) {
                                arrayList.add(action)
                            }
                        }
                    } else {
                        actions = emptyList()
                    }

                    // In-app data is attached only if it parses and passes the checks on
                    // campaign_id and url. For example, {"campaign_id":"c1","url":"u"} becomes
                    // {"campaignId":"c1","url":"u","fileUrl":...}, where fileUrl is what the
                    // downloader returns for u. Bad JSON or a failed check gives null.
                    val inappData: String? = jData.inapp

                    val inappJson: String? = if (inappData != null) {
                        try {
                            val inappObject = JSONObject(inappData)
                            val validator = TaggedHolder2(inappObject)
                            validator.checkFieldType("campaign_id")
                            validator.checkFieldType("url")

                            if ((validator.secondary as ArrayList<*>).isEmpty()) {
                                val url = inappObject.getString("url")
                                val result = JSONObject()
                                result.put("campaignId", inappObject.getString("campaign_id"))
                                result.put("url", url)
                                result.put("fileUrl", fileDownloader.download(0, url))
                                result.toString()
                            } else {
                                null
                            }
                        } catch (jsonException: JSONException) {
                            null
                        }
                    } else {
                        null
                    }

                    // The tap intent carries the rebuilt in-app JSON when there is one. The two
                    // copyWith calls differ in that field and in their last argument, and the
                    // action id is null here, unlike the per-button intents.
                    val contentIntent = NotificationIntents.createPendingIntent(
                        appContext,
                        if (inappJson != null) {
                            NotificationData.copyWith(jData, null, null, inappJson, 245759)
                        } else {
                            NotificationData.copyWith(jData, null, null, null, 262143)
                        },
                        null
                    )

                    builder.contentTitle = NotificationBuilder.limitLength(title)
                    builder.contentText = NotificationBuilder.limitLength(body)
                    builder.notification.icon = jData.smallIcon
                    builder.setAutoCancel(false)
                    builder.contentIntent = contentIntent

                    for (action in actions) {
                        if (action != null) {
                            builder.actions.add(action)
                        }
                    }

                    // A colour id of 0 leaves the colour unset. Any other id is resolved through
                    // the app context, which throws if no such colour resource exists.
                    if (jData.colorResourceId != 0) {
                        builder.color = appContext.getColor(jData.colorResourceId)
                    }

                    val imageUrl = jData.imageUrl
                    // Both bitmaps are loaded before the style is chosen, including for BIG_TEXT,
                    // which uses neither.
                    val image = ImageLoader.loadBitmap(fileDownloader, imageUrl, deviceInfo)
                    val iconImage = ImageLoader.loadBitmap(fileDownloader, jData.iconImageUrl, deviceInfo)

                    // styleApplied is true for the four named styles and false for any other
                    // value. A false value falls back below: a picture style when imageUrl is set,
                    // otherwise a text style.
                    val styleApplied = when (jData.style) {
                        "BIG_PICTURE" -> {
                            // BIG_PICTURE uses the icon image as the large icon and the main image
                            // as the picture. Either one may be null when its load returned
                            // nothing.
                            builder.largeIcon = if (iconImage == null) {
                                null
                            } else {
                                IconCompat(1).also { it.b = iconImage }
                            }

                            val pictureStyle = PictureStyle()
                            pictureStyle.picture = if (image == null) {
                                null
                            } else {
                                IconCompat(1).also { it.b = image }
                            }
                            pictureStyle.bigContentTitle = NotificationBuilder.limitLength(title)
                            pictureStyle.summaryText = NotificationBuilder.limitLength(body)
                            pictureStyle.summaryTextSet = true
                            builder.setStyle(pictureStyle)
                            true
                        }
                        "THUMBNAIL" -> {
                            // THUMBNAIL shows the main image as the large icon, with the expanded
                            // view showing the full body text.
                            builder.largeIcon = if (image == null) {
                                null
                            } else {
                                IconCompat(1).also { it.b = image }
                            }
                            builder.contentTitle = NotificationBuilder.limitLength(title)
                            builder.contentText = NotificationBuilder.limitLength(body)

                            val textStyle = TextStyle()
                            textStyle.bigText = NotificationBuilder.limitLength(body)
                            textStyle.bigContentTitle = NotificationBuilder.limitLength(title)
                            builder.setStyle(textStyle)
                            true
                        }
                        "BIG_TEXT" -> {
                            val textStyle = TextStyle()
                            textStyle.bigText = NotificationBuilder.limitLength(body)
                            textStyle.bigContentTitle = NotificationBuilder.limitLength(title)
                            builder.setStyle(textStyle)
                            true
                        }
                        "MESSAGE" -> {
                            // MESSAGE shows the push as a conversation with a single sender. The
                            // title becomes the sender name, and the image, if it loaded, becomes
                            // the sender icon.
                            val senderIcon = if (image == null) {
                                null
                            } else {
                                IconCompat(5).also { it.b = image }
                            }

                            val sender = Sender()
                            sender.name = title
                            sender.icon = senderIcon

                            val conversationStyle = ConversationStyle(sender)
                            val message = ConversationMessage(body, System.currentTimeMillis(), sender)
                            val messages = conversationStyle.messages
                            messages.add(message)
                            // Only the latest 25 messages are kept
                            if (messages.size > 25) {
                                messages.removeAt(0)
                            }
                            conversationStyle.groupConversation = false
                            builder.setStyle(conversationStyle)
                            true
                        }
                        else -> false
                    }

                    // The fallback checks the url, not the loaded bitmap. An imageUrl whose load
                    // failed still gets a picture style, just with a null picture.
                    if (!styleApplied) {
                        if (imageUrl != null) {
                            builder.largeIcon = if (image == null) {
                                null
                            } else {
                                IconCompat(1).also { it.b = image }
                            }

                            val pictureStyle = PictureStyle()
                            pictureStyle.picture = if (image == null) {
                                null
                            } else {
                                IconCompat(1).also { it.b = image }
                            }
                            // The expanded form sets its large icon to null explicitly and marks
                            // it as set, which the BIG_PICTURE branch above does not do.
                            pictureStyle.bigLargeIcon = null
                            pictureStyle.bigLargeIconSet = true
                            pictureStyle.bigContentTitle = NotificationBuilder.limitLength(title)
                            pictureStyle.summaryText = NotificationBuilder.limitLength(body)
                            pictureStyle.summaryTextSet = true
                            builder.setStyle(pictureStyle)
                        } else {
                            val textStyle = TextStyle()
                            textStyle.bigText = NotificationBuilder.limitLength(body)
                            textStyle.bigContentTitle = NotificationBuilder.limitLength(title)
                            builder.setStyle(textStyle)
                        }
                    }

                    val notification = builder.build()

                    // valueOf throws IllegalArgumentException for a name that is not a
                    // NotificationOperation constant. Ordinals 0 and 1 post or replace the
                    // notification under the tag and id, and 2 cancels it.
                    when (NotificationOperation.valueOf(notificationData.operation).ordinal) {
                        0, 1 -> manager.notify(tag, tag.hashCode(), notification)
                        2 -> manager.cancel(tag, tag.hashCode())
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Silent push: run the tracking request and the actions without a notification
                    val trackingId = notificationData.trackingId
                    val actionsJson = notificationData.actions

                    // As in the visible path, an actions string that is not a JSON array throws
                    // here.
                    val actionsArray: JSONArray? =
                        actionsJson?.let {
                            JSONArray(it)
                        }

                    val jobs = ArrayList<Runnable>()

                    // A null or empty tracking id adds no tracking job. A non-empty one becomes
                    // the first job, so it is posted before any action.
                    if (trackingId != null && trackingId.length != 0) {
                        val dispatcher = (ComponentLocator.get() as AppComponent).dispatcher()
                        jobs.add(DispatchTask(dispatcher, CampaignPayload(trackingId)))
                    }

                    if (actionsArray != null) {
                        val length: Int = actionsArray.length()
                        for (i2 in 0 until length) {
                            // optJSONObject gives null for elements that are not objects, and that
                            // null is passed to actionFactory.create unchanged.
                            val actionObject = actionsArray.optJSONObject(i2)
                            jobs.add(actionFactory.create(actionObject, null))
                        }
                    }

                    // Jobs are posted to the UI handler in list order, each wrapped in a
                    // WrappedTask tagged 2. This thread does not wait for them to run.
                    for (job in jobs) {
                        val handlerHolder = (ComponentLocator.get() as AppComponent).handlerHolder
                        handlerHolder.uiHandler.post(WrappedTask(2, job))
                    }
                }
            }

            16 -> {
                // Folds a playback update into the player. Acknowledgements are counted down and
                // the discontinuity and play-when-ready reasons are remembered; the new playback
                // info is applied only once no acknowledgements remain.
                val player = first as CameraSessionImpl
                val update = second as PlaybackUpdate

                // Example: with 3 pending acks and an update carrying 2, remaining is 1. Only the
                // flags below are recorded, and the apply step waits for a later update.
                player.pendingOperationAcks -= update.operationAcks
                val remaining = player.pendingOperationAcks
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason
                    player.pendingDiscontinuity = true
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason
                }
                if (remaining == 0) {
                    val timeline = update.playbackInfo.timeline
                    // When the timeline goes from non-empty to empty, the masking position is
                    // reset to window index -1 at 0 ms.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1
                        player.maskingWindowPositionMs = 0L
                    }
                    if (!timeline.isEmpty()) {
                        // A non-empty timeline is cast to ConcatenatedTimeline, and its pieces
                        // must match sourceHolders one to one; a count mismatch fails checkState.
                        // Each holder then receives the piece at its own index.
                        val timelines = (timeline as ConcatenatedTimeline).timelines.asList()
                        StateChecks.checkState(timelines.size == player.sourceHolders.size)
                        for (i in timelines.indices) {
                            (player.sourceHolders[i] as SourceHolder).timeline = timelines[i] as MediaTimeline
                        }
                    }

                    // positionChanged ends true only when a discontinuity is pending and the
                    // update's period id or requested content position differs from the current
                    // playback info. Otherwise the position keeps its initial value.
                    var positionChanged = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.pendingDiscontinuity) {
                        if (update.playbackInfo.periodId == player.playbackInfo.periodId &&
                            update.playbackInfo.requestedContentPositionUs == player.playbackInfo.positionUs
                        ) {
                            positionChanged = false
                        }
                        if (positionChanged) {
                            discontinuityPositionUs =
                                if (!timeline.isEmpty() && !update.playbackInfo.periodId.isAd()) {
                                    val info = update.playbackInfo
                                    val periodId = info.periodId
                                    val requestedPositionUs = info.requestedContentPositionUs
                                    // player.period is one shared object that getPeriodByUid fills
                                    // in place. positionInWindowUs is read right after that fill.
                                    val period = player.period
                                    timeline.getPeriodByUid(periodId.periodUid, period)
                                    requestedPositionUs + period.positionInWindowUs
                                } else {
                                    update.playbackInfo.requestedContentPositionUs
                                }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L
                        positionChanged = false
                    }

                    // The pending flag is cleared before updatePlaybackInfo runs, while the stored
                    // reasons remain for later updates.
                    player.pendingDiscontinuity = false
                    player.updatePlaybackInfo(
                        update.playbackInfo,
                        1,
                        player.pendingPlayWhenReadyChangeReason,
                        positionChanged,
                        player.pendingDiscontinuityReason,
                        discontinuityPositionUs,
                        -1,
                        false
                    )
                }
            }

            17 -> {
                // Gives the result source either the value from messaging.a() or the Exception it
                // throws. As in case 10, an Error is not caught.
                val messaging = first as FirebaseMessaging
                val resultSource = second as ResultSource

                try {
                    resultSource.setResult(messaging.a())
                } catch (exception: Exception) {
                    resultSource.setException(exception)
                }
            }

            18 -> {
                // Delivers each stored value to its listener in list order, then notifies every
                // observer of the notifier. All listeners are called before any observer.
                val pairs = first as ArrayList<Pair<*, *>>
                val notifier = second as ChangeNotifier

                for (pair in pairs) {
                    val listener = pair.first as ChangeListener
                    val value = pair.second
                    // Each pair's second element must be a ChangeEvent. Otherwise the cast throws,
                    // and the remaining pairs and all observers are skipped.
                    listener.onChanged(value as ChangeEvent)
                }

                for (observer in notifier.observers as ArrayList<NotifierObserver>) {
                    observer.onNotified(notifier)
                }
            }

            19 -> {
                // Passes the event to the router on the thread that runs this task.
                val router = first as EventRouter
                val event = second as RoutedEvent
                router.route(event)
            }

            20 -> {
                // Opens the banner through the callback's host.
                val callback = first as HomeBannerCallback
                val banner = second as HomeBanner
                callback.host.openBanner(banner)
            }

            21 -> {
                // Calls MEIAM.handleResponse in the page with the object's JSON text. For example,
                // {"id":"1"} becomes MEIAM.handleResponse({"id":"1"});. Without a web view holder
                // the response is dropped, and the script's return value is ignored because the
                // result callback is null.
                val bridge = first as JsBridge
                val response = second as JSONObject

                val holder = bridge.webViewHolder
                if (holder != null) {
                    (holder.webView as WebView).evaluateJavascript(
                        String.format("MEIAM.handleResponse(%s);", response),
                        null
                    )
                }
            }

            22 -> {
                // Releases the first handle, then the second if there is one. A null first handle
                // fails the non-null cast, and if the first release throws, the second handle is
                // not released.
                val handle = first as ResourceHandle
                val other = second as ResourceHandle?

                handle.release()

                if (other != null) {
                    other.release()
                }
            }

            23 -> {
                // Same pattern as cases 10 and 17: the loaded value or the thrown Exception goes
                // to the result source.
                val loader = first as ValueLoader
                val resultSource = second as ResultSource

                try {
                    resultSource.setResult(loader.load())
                } catch (exception: Exception) {
                    resultSource.setException(exception)
                }
            }

            24 -> {
                // Copies the JSON's text field to the clipboard under the label copiedFromInapp.
                // When optString gives null, the clipboard is left unchanged.
                val json = first as JSONObject
                val inAppActions = second as InAppActions

                val text = JsonValues.optString(json, "text")
                if (text != null) {
                    (inAppActions.clipboard as ClipboardManager).setPrimaryClip(
                        ClipData.newPlainText("copiedFromInapp", text)
                    )
                }
            }

            25 -> {
                // Records a button click for the current in-app message, then reports an
                // inapp:click event.
                val inAppActions = first as InAppActions
                val buttonId = second as String
                val repository = inAppActions.clickRepository as MessageRepository

                val campaignId = (inAppActions.message as InAppMessage).campaignId
                inAppActions.timestampProvider as TimestampProvider
                // The click timestamp is taken from System.currentTimeMillis(). The click is saved
                // before the event is tracked.
                val timestamp = System.currentTimeMillis()
                repository.add(ButtonClick(campaignId, buttonId, timestamp))

                // Attributes always hold campaignId and buttonId, and sid and url are added only
                // when the message has them. For example, a message with sid s1 and no url gives
                // campaignId, buttonId and sid.
                val attributes = mutableMapOf(
                    "campaignId" to (inAppActions.message as InAppMessage).campaignId,
                    "buttonId" to buttonId
                )

                if ((inAppActions.message as InAppMessage).sid != null) {
                    val sid: String = (inAppActions.message as InAppMessage).sid
                    attributes["sid"] = sid
                }

                if ((inAppActions.message as InAppMessage).url != null) {
                    val url: String = (inAppActions.message as InAppMessage).url
                    attributes["url"] = url
                }

                (inAppActions.eventTracker as InternalEventTracker).trackEvent("inapp:click", attributes, null)
            }

            26 -> {
                // Tells the system the job is finished, with wantsReschedule set to false, so the
                // job is not rescheduled.
                val service: JobService = first as JobInfoSchedulerService
                val parameters = second as JobParameters
                JobInfoSchedulerService.s
                service.jobFinished(parameters, false)
            }

            27 -> {
                val topicState = first as TopicState?
                val configHolder = second as ConfigHolder

                // Starts empty and receives the topics of a non-null state. A null state leaves
                // the set empty.
                val collected = HashSet<Any?>()
                if (topicState != null) {
                    collected.addAll(topicState.topics as LinkedHashSet<*>)
                }

                configHolder.listener as ConfigListener
            }

            28 -> {
                // Sends the update's value to the listener stored as the entry's key. The entry's
                // own value is not read.
                val entry = first as Map.Entry<*, *>
                val value = second as UpdateValue

                val listener = entry.key as UpdateNotifier.Listener
                listener.onUpdate(value.value)
            }

            else -> {
                // Every caseId outside 0 to 28 lands here, such as 29 or -1. The listener gets the
                // source's current value once if peek finds one, and is not called when nothing is
                // current.
                val source = first as UpdateSource
                val listener = second as UpdateNotifier.Listener

                val current = source.current.peek() as UpdateValue?
                if (current != null) {
                    listener.onUpdate(current.value)
                }
            }
        }
    }
}
