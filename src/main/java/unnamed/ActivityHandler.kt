/*
 * Adapts one of two handler types into an ActivityCallback, choosing its behaviour from the
 * variant that its constructor sets. When run against an Activity, it fetches the handler holder
 * from the dependency container. It then wraps the target in a DelegatingInvocationHandler proxy,
 * wraps that in a HolderInvocationHandler proxy, and calls the target through the outer one.
 * Variant 0 passes the activity and its intent to a ResultHandler3 and reports itself as a deep
 * link. Variant 1 clears an ItemListener2's callback. Both variants report the CREATE stage and
 * kind 0.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import java.lang.reflect.Proxy

class ActivityHandler : ActivityCallback {

    /**
     * This is 0 when built from a ResultHandler3 and 1 when built from an ItemListener2.
     * onActivity casts target by this value, so the constructor and the branch must stay in step.
     */
    @JvmField
    val variant: Int
    @JvmField
    val state: LifecycleStage
    @JvmField
    val target: Any

    constructor(handler: ResultHandler3) {
        variant = 0
        state = LifecycleStage.CREATE
        target = handler
    }

    constructor(handler: ItemListener2) {
        variant = 1
        state = LifecycleStage.CREATE
        target = handler
    }

    override val kind: Int
        get() {
            return when (variant) {
                0 -> 0
                else -> 0
            }
        }

    override fun onActivity(activity: Activity) {
        when (variant) {
            0 -> {
                // Without an intent the handler is skipped, and no proxies are built.
                if (activity.intent != null) {
                    // Proxy.newProxyInstance implements only the interfaces that this class
                    // declares directly, so the casts below hold only if the handler's own class
                    // declares ResultHandler3.
                    val result = target as ResultHandler3
                    val holder = (DependencyProvider.container() as DependencyContainer).handlerHolder
                    // the handler is wrapped in two proxies before it is called
                    val logged = Proxy.newProxyInstance(
                        result.javaClass.classLoader,
                        result.javaClass.interfaces,
                        DelegatingInvocationHandler(1, result)
                    ) as ResultHandler3
                    val proxied = Proxy.newProxyInstance(
                        logged.javaClass.classLoader,
                        logged.javaClass.interfaces,
                        HolderInvocationHandler(logged, holder)
                    ) as ResultHandler3
                    val intent: Intent = activity.intent
                    proxied.handleResult(activity, intent)
                }
            }
            else -> {
                val geofence = target as ItemListener2
                val holder = (DependencyProvider.container() as DependencyContainer).handlerHolder
                val logged = Proxy.newProxyInstance(
                    geofence.javaClass.classLoader,
                    geofence.javaClass.interfaces,
                    DelegatingInvocationHandler(1, geofence)
                ) as ItemListener2
                val proxied = Proxy.newProxyInstance(
                    logged.javaClass.classLoader,
                    logged.javaClass.interfaces,
                    HolderInvocationHandler(logged, holder)
                ) as ItemListener2
                proxied.setCallback(null)
            }
        }
    }

    override fun getState(): LifecycleStage {
        return state
    }

    override fun isDeepLink(): Boolean {
        return when (variant) {
            0 -> true
            else -> false
        }
    }
}
