/*
 * Bootstraps the SDK from a SetupConfig and converts key metadata between two parallel enum
 * families. refreshConfig enables features in FeatureRegistry and builds the dependency container
 * when any component holder is empty. It then posts setup work to the core and UI handlers and,
 * when the application code is usable, refreshes remote config through two proxy layers. In debug
 * mode it also reads the stored state. runOrFallback picks between two thunks using the same
 * FeatureRegistry, so its outcome depends on which features were enabled before it runs. The four
 * converters and outputPrefixFor throw GeneralSecurityException for values they do not map.
 */
package unnamed

import java.security.GeneralSecurityException
import java.util.Collections
import java.util.Objects
import java.lang.reflect.Proxy
import org.json.JSONObject

object SdkBootstrap {
    @JvmField
    val helper = BootstrapHelper()

    /**
     * Runs SetupAction(22) unless the feature check in runOrFallback selects SetupAction(23).
     */
    @JvmStatic
    fun initialize() {
        runOrFallback(
            thunk = SetupAction(22),
            fallback = SetupAction(23)
        )
    }

    // Runs the fallback only when predict is enabled without mobile engage.
    @JvmStatic
    fun runOrFallback(thunk: Thunk, fallback: Thunk) {
        // Features are matched by their featureName string. With neither feature enabled, or with
        // both enabled, thunk runs.
        val featureRegistry = FeatureRegistry.enabledFeatures
        if (!featureRegistry.contains(SdkFeature.MOBILE_ENGAGE.featureName()) &&
            featureRegistry.contains(SdkFeature.PREDICT.featureName())
        ) fallback.invoke()
        else thunk.invoke()
    }

    /**
     * Maps each KeyMaterialType to the ProtoKeyMaterialType of the same name. toKeyMaterial is the
     * inverse, so a round trip through both returns the original value for the five listed
     * constants.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun fromKeyMaterial(kmt: KeyMaterialType): ProtoKeyMaterialType =
        when (kmt) {
            KeyMaterialType.SYMMETRIC -> ProtoKeyMaterialType.SYMMETRIC
            KeyMaterialType.ASYMMETRIC_PRIVATE -> ProtoKeyMaterialType.ASYMMETRIC_PRIVATE
            KeyMaterialType.ASYMMETRIC_PUBLIC -> ProtoKeyMaterialType.ASYMMETRIC_PUBLIC
            KeyMaterialType.REMOTE -> ProtoKeyMaterialType.REMOTE
            KeyMaterialType.UNKNOWN_KEYMATERIAL -> ProtoKeyMaterialType.UNKNOWN_KEYMATERIAL
            else -> throw GeneralSecurityException("Unknown KeyMaterialType: $kmt")
        }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun toKeyMaterial(material: ProtoKeyMaterialType): KeyMaterialType =
        when (material) {
            ProtoKeyMaterialType.SYMMETRIC -> KeyMaterialType.SYMMETRIC
            ProtoKeyMaterialType.ASYMMETRIC_PRIVATE ->
                KeyMaterialType.ASYMMETRIC_PRIVATE

            ProtoKeyMaterialType.ASYMMETRIC_PUBLIC -> KeyMaterialType.ASYMMETRIC_PUBLIC
            ProtoKeyMaterialType.REMOTE -> KeyMaterialType.REMOTE
            ProtoKeyMaterialType.UNKNOWN_KEYMATERIAL -> KeyMaterialType.UNKNOWN_KEYMATERIAL
            else -> throw GeneralSecurityException("Unknown KeyMaterialType: $material")
        }

    /**
     * Maps prefix types name for name, and toPrefixType is the inverse; for example,
     * toPrefixType(toOutputPrefix(ProtoPrefixType.RAW)) gives RAW back.
     */
    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun toOutputPrefix(pt: ProtoPrefixType): PrefixType =
        when (pt) {
            ProtoPrefixType.TINK -> PrefixType.TINK
            ProtoPrefixType.LEGACY -> PrefixType.LEGACY
            ProtoPrefixType.RAW -> PrefixType.RAW
            ProtoPrefixType.CRUNCHY -> PrefixType.CRUNCHY
            ProtoPrefixType.WITH_ID_REQUIREMENT -> PrefixType.WITH_ID_REQUIREMENT
            ProtoPrefixType.UNKNOWN_PREFIX -> PrefixType.UNKNOWN_PREFIX
            else -> throw GeneralSecurityException("Unknown OutputPrefixType: $pt")
        }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun toPrefixType(pt: PrefixType): ProtoPrefixType =
        when (pt) {
            PrefixType.TINK -> ProtoPrefixType.TINK
            PrefixType.LEGACY -> ProtoPrefixType.LEGACY
            PrefixType.RAW -> ProtoPrefixType.RAW
            PrefixType.CRUNCHY -> ProtoPrefixType.CRUNCHY
            PrefixType.WITH_ID_REQUIREMENT -> ProtoPrefixType.WITH_ID_REQUIREMENT
            PrefixType.UNKNOWN_PREFIX -> ProtoPrefixType.UNKNOWN_PREFIX
            else -> throw GeneralSecurityException("Unknown OutputPrefixType: $pt")
        }

    @JvmStatic
    fun refreshConfig(config: SetupConfig) {
        // Features are enabled before anything is built or posted, so any later FeatureRegistry
        // lookup, including the one in runOrFallback, already reflects this config.
        config.apply {
            val applicationId = applicationCode
            val features = this.features

            // Each element of features is cast to FeatureFlag, so an element of any other type
            // throws ClassCastException.
            features.forEach { FeatureRegistry.enableFeature(it as FeatureFlag) }

            // A non-null applicationCode enables MOBILE_ENGAGE and EVENT_SERVICE_V4, even if the
            // same code is rejected further down as a placeholder.
            applicationId?.run {
                FeatureRegistry.enableFeature(SdkFeature.MOBILE_ENGAGE)
                FeatureRegistry.enableFeature(SdkFeature.EVENT_SERVICE_V4)
            }
            // A non-null deviceInfoCollector enables PREDICT. Without applicationCode,
            // runOrFallback would then choose the fallback, unless MOBILE_ENGAGE is enabled some
            // other way.
            deviceInfoCollector?.run {
                FeatureRegistry.enableFeature(SdkFeature.PREDICT)
            }

            if (
                CoreComponentHolder.instance == null
                || EngageComponentHolder.instance == null
                || PredictComponentHolder.instance == null
                || FacadeComponentHolder.instance == null
            ) {
                // The container is built from this config whenever any of the four holders is
                // still null, and the instance is not kept here.
                DefaultDependencyContainer(this)
            }

            // By this point ComponentLocator.component() must return a DefaultComponent, otherwise
            // these casts throw.
            val handlerHolder = (ComponentLocator.component() as DefaultComponent).handlerHolder
            handlerHolder.coreHandler.post(SetupRunnable(2, this))
            val uiHandlerHolder = (ComponentLocator.component() as DefaultComponent).handlerHolder.uiHandler
            (uiHandlerHolder.handler as PostingHandler).post(UiStartupTask(11))

            val invalidCodes = listOf<String?>(
                "",
                "null",
                "nil",
                "0",
            )
            // Codes are compared in lowercase, so "NULL" or "Nil" count as placeholders. A null
            // code reaches the else branch through the second check.
            val normalizedCode = applicationId?.lowercase()
            if (!invalidCodes.contains(normalizedCode) && applicationId != null) {
                val configInternal = (ComponentLocator.component() as DefaultComponent).configInternal()
                val proxyHandlerHolder = (HandlerComponentLocator.component() as DefaultComponent).handlerHolder
                // There are two proxy layers. A call on handlerConfig goes to
                // HandlerInvocationHandler, which holds delegatingConfig, whose
                // DelegatingInvocationHandler in turn holds configInternal. Each proxy implements
                // only the interfaces that getInterfaces returns, which are those declared
                // directly on the class, so the InternalConfig cast needs that class to declare
                // InternalConfig itself.
                val delegatingConfig = Proxy.newProxyInstance(
                    configInternal.javaClass.classLoader,
                    configInternal.javaClass.interfaces,
                    DelegatingInvocationHandler(1, configInternal)
                ) as InternalConfig
                val handlerConfig = Proxy.newProxyInstance(
                    delegatingConfig.javaClass.classLoader,
                    delegatingConfig.javaClass.interfaces,
                    HandlerInvocationHandler(delegatingConfig, proxyHandlerHolder)
                ) as InternalConfig
                handlerConfig.refreshRemoteConfig()
            } else {
                // A rejected or missing code is not refreshed. Instead, a MethodLogEntry naming
                // refreshRemoteConfig, with the code as its parameter, is dispatched.
                val parameters = Collections.singletonMap("applicationCode", applicationId)
                val logEntry = MethodLogEntry(SdkBootstrap::class.java, "refreshRemoteConfig", parameters, null)
                val logger = LoggerHolder.logger
                LogDispatcher.log(logEntry)
            }

            val component = ComponentLocator.component() as DefaultComponent
            // Outside debug mode, nothing after this point runs.
            if (!debugMode) {
                return
            }

            // Reads the current SDK state; the values are not used further.
            Objects.toString(features)
            (component.sdkInfoProvider.value as InfoProvider).provide()
            (component.eventServiceUrlProvider.value as ServiceUrlProvider).provideUrl()
            StorageKey.EVENT_SERVICE_URL.toString()
            (component.clientServiceUrlProvider.value as ServiceUrlProvider).provideUrl()
            StorageKey.CLIENT_SERVICE_URL.toString()
            (component.messageInboxServiceUrlProvider.value as ServiceUrlProvider).provideUrl()
            StorageKey.MESSAGE_INBOX_SERVICE_URL.toString()
            (component.deeplinkServiceUrlProvider.value as ServiceUrlProvider).provideUrl()
            StorageKey.DEEPLINK_SERVICE_URL.toString()
            (component.predictServiceUrlProvider.value as ServiceUrlProvider).provideUrl()
            PredictStorageKey.PREDICT_SERVICE_URL.toString()
            val contactToken = component.contactTokenStorage().get()
            StorageKey.CONTACT_TOKEN.toString()
            Objects.toString(contactToken)
            val clientState = component.clientStateStorage().get()
            StorageKey.CLIENT_STATE.toString()
            Objects.toString(clientState)
            val refreshToken = (component.refreshTokenStorage.value as ValueStorage).get()
            StorageKey.REFRESH_TOKEN.toString()
            Objects.toString(refreshToken)
            val deviceEventState = (component.deviceEventStateStorage.value as ValueStorage).get() as String?
            JSONObject(deviceEventState ?: "{}").toString(4)
            StorageKey.DEVICE_EVENT_STATE.toString()
            component.geofenceInternal().isEnabled()
            StorageKey.GEOFENCE_ENABLED.toString()
            val initialEnterTrigger = (component.geofenceInitialEnterTriggerStorage.value as ValueStorage).get()
            StorageKey.GEOFENCE_INITIAL_ENTER_TRIGGER.toString()
            Objects.toString(initialEnterTrigger)
            (component.pushTokenProvider.value as TokenProvider).provideToken()
            StorageKey.PUSH_TOKEN.toString()
            val deviceInfoHash = component.deviceInfoHashStorage().get() as String?
            StorageKey.DEVICE_INFO_HASH.toString()
            val logLevel = component.logLevelStorage().get()
            CoreStorageKey.LOG_LEVEL.toString()
            Objects.toString(logLevel)
        }
    }

    @JvmStatic
    @Throws(GeneralSecurityException::class)
    fun outputPrefixFor(
        type: PrefixType,
        idRequirement: Int?,
    ): PrefixBytes? =
        if (type == PrefixType.RAW) {
            if (idRequirement == null) {
                OutputPrefixes.EMPTY
            } else {
                ErrorRaiser.raise("RAW output prefix type cannot have an id requirement")
                null
            }
        } else if (idRequirement == null) {
            throw GeneralSecurityException(
                "idRequirement must be non-null for $type type",
            )
        } else if (type == PrefixType.TINK) {
            OutputPrefixes.tinkPrefix(idRequirement)
        } else if ((type == PrefixType.LEGACY) || (type == PrefixType.CRUNCHY)) {
            OutputPrefixes.legacyPrefix(idRequirement)
        } else {
            throw GeneralSecurityException("Unknown OutputPrefixType: $type")
        }
}
