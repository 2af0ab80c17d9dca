/*
 * Acts as a zero-argument factory whose invoke result depends on factoryId. Most ids build a new
 * storage, state or container object. One id builds a Crypto around an embedded public key. Two
 * ids wrap an API in two nested dynamic proxies and call one method on it. Two look up hidden
 * SQLite methods by reflection, and two read values from the dependency container. Unknown ids
 * give Unit, and invoke keeps no state between calls.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.util.Base64
import com.emarsys.core.crypto.Crypto
import com.emarsys.mobileengage.MobileEngageApi
import com.emarsys.mobileengage.geofence.GeofenceBroadcastReceiver
import com.emarsys.predict.PredictRestrictedApi
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

class ProviderFactory(val factoryId: Int) : Thunk<Any?> {

    /**
     * The second argument is ignored; this behaves like the primary constructor.
     */
    constructor(factoryId: Int, unused: Any?) : this(factoryId)

    override fun invoke(): Any? {
        return when (factoryId) {
            0 -> ListWrapper(mutableListOf<Any>())
            1 -> EmptyModel()
            2 -> ValueHolder().also { it.value = null }
            3 -> DefaultSettings()
            4 -> MapWrapper(mutableMapOf<Any, Any>())
            5 -> DeviceStorage()
            6 -> RequestStorage()
            // Ids 7, 8, 17 and 18 each give a separate new SharedState.
            7 -> SharedState()
            8 -> SharedState()
            9 -> LocalCache()
            10 -> TaskTracker()
            11 -> UpdateDispatcher()
            12 -> SessionStorage()
            13 -> SizedContainer(17)
            14 -> UserStorage()
            15 -> ConfigStorage()
            16 -> IntervalSetting(15).let { WeakHolder().also { it.reference = WeakReference<Any>(null) } }
            17 -> SharedState()
            18 -> SharedState()
            19 -> TokenStorage()
            20 -> {
                // Flag 0 is Base64.DEFAULT decoding.
                val byteArray = Base64.decode(
                    "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAELjWEUIBX9zlm1OI4gF1hMCBLzpaBwgs9HlmSIBAqP4MDGy4ibOOV3FVDrnAY0Q34LZTbPBlp3gRNZJ19UoSy2Q==",
                    0)
                // generatePublic throws if the bytes are not a valid X.509 EC key encoding, and
                // that exception leaves invoke.
                val keySpec = X509EncodedKeySpec(byteArray)
                val keyFactory = KeyFactory.getInstance("EC")
                val publicKey = keyFactory.generatePublic(keySpec)
                Crypto(publicKey)
            }
            21 -> EventStorage()
            22 -> {
                val engageApi = ServiceLocator.getEngageApi()
                val uuidProvider = (DependencyInjection.container() as DependencyContainer).uuidProvider
                // The inner proxy sends every call to DelegatingInvocationHandler with the real
                // API. The outer proxy adds DispatchingInvocationHandler with the uuid provider,
                // so each call passes through both handlers. The cast fails if engageApi's class
                // does not implement MobileEngageApi.
                val innerProxy = Proxy.newProxyInstance(
                    engageApi.javaClass.classLoader,
                    engageApi.javaClass.interfaces,
                    DelegatingInvocationHandler(
                        1,
                        engageApi
                    )
                ) as MobileEngageApi
                val proxyInstance = Proxy.newProxyInstance(
                    innerProxy.javaClass.classLoader,
                    innerProxy.javaClass.interfaces,
                    DispatchingInvocationHandler(
                        innerProxy,
                        uuidProvider
                    )
                ) as MobileEngageApi
                // Calls b through both proxies; this case then returns Unit.
                proxyInstance.b()
                Unit
            }
            23 -> {
                // Uses predictApi only when the PREDICT feature name is enabled and the inactive
                // API otherwise; either one is then proxied as in case 22.
                val flipperPlugin = if (FeatureRegistry.enabledFeatures.contains(Feature.PREDICT.featureName())) {
                    (ComponentProvider.component() as DependencyContainer).predictApi
                } else {
                    (ComponentProvider.component() as DependencyContainer).inactivePredictApi
                }
                val uuidProvider = (DependencyInjection.container() as DependencyContainer).uuidProvider
                val innerProxy = Proxy.newProxyInstance(
                    flipperPlugin.javaClass.classLoader,
                    flipperPlugin.javaClass.interfaces,
                    DelegatingInvocationHandler(
                        1,
                        flipperPlugin
                    )
                ) as PredictRestrictedApi
                val proxyInstance = Proxy.newProxyInstance(
                    innerProxy.javaClass.classLoader,
                    innerProxy.javaClass.interfaces,
                    DispatchingInvocationHandler(
                        innerProxy,
                        uuidProvider
                    )
                ) as PredictRestrictedApi
                proxyInstance.c()
                Unit
            }
            24 -> {
                try {
                    // setAccessible lets the hidden method be called later; any failure, such as a
                    // missing method, gives null instead of throwing.
                    SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                        isAccessible = true
                    }
                } catch (t: Throwable) {
                    null
                }
            }
            25 -> {
                try {
                    // Looks up beginTransaction on the return type of SQLiteReflection's
                    // getThreadSession method, gives null if that method is absent and also null
                    // on any reflection failure.
                    SQLiteReflection.threadSessionMethod.value?.returnType
                        ?.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.javaPrimitiveType,
                            SQLiteTransactionListener::class.java,
                            Int::class.javaPrimitiveType,
                            CancellationSignal::class.java
                        )
                } catch (t: Throwable) {
                    null
                }
            }
            26 -> {
                // GeofenceBroadcastReceiver.c is evaluated first and its value discarded; the case
                // returns the container's uuidProvider.
                GeofenceBroadcastReceiver.c
                (DependencyInjection.container() as DependencyContainer).uuidProvider
            }
            27 -> {
                // Same as case 26, but returns geofenceDependency() from the container.
                GeofenceBroadcastReceiver.c
                (DependencyInjection.container() as DependencyContainer).geofenceDependency()
            }
            else -> {
            }
        }
    }
}
