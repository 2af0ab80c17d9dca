/*
 * Keeps one Android service binding and forwards its connect and disconnect callbacks to every
 * listener in connections, under the binding's shared lock. bindService resolves the intent, asks
 * the connection tracker to bind with this object as callback, and on success posts a delayed
 * handler message keyed on the intent resolver, which either callback later removes.
 * connectionState is 2 at start, after a disconnect and after a failed bind, 3 while a bind is
 * attempted, and 1 once connected.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ManagedServiceConnection implements ServiceConnection, ServiceListener {
    public boolean bound;
    public IBinder binder;
    public ComponentName componentName;
    public final IntentResolver intentResolver;
    public final HashMap connections;
    public int connectionState;
    public final BindingContext binding;

    public ManagedServiceConnection(final BindingContext binding, final IntentResolver intentResolver) {
        this.binding = binding;
        this.intentResolver = intentResolver;
        this.connections = new HashMap();
        this.connectionState = 2;
    }

    @Override
    public final void onServiceConnected(final ComponentName componentName, final IBinder binder) {
        // Holding binding.lock keeps the stored binder and the listener walk consistent with
        // onServiceDisconnected, which takes the same lock.
        synchronized (this.binding.lock) {
            this.binding.handler.removeMessages(1, this.intentResolver);
            this.binder = binder;
            this.componentName = componentName;
            for (final ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceConnected(componentName, binder);
            }
            this.connectionState = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(final ComponentName componentName) {
        synchronized (this.binding.lock) {
            this.binding.handler.removeMessages(1, this.intentResolver);
            this.binder = null;
            this.componentName = componentName;
            for (final ServiceConnection serviceConnection : (Collection<ServiceConnection>) this.connections.values()) {
                serviceConnection.onServiceDisconnected(componentName);
            }
            this.connectionState = 2;
        }
    }

    @Override
    public final void onBindingDied(final ComponentName componentName) {
        // A dead binding is handled exactly as a disconnect.
        this.onServiceDisconnected(componentName);
    }

    public static Result bindService(final ManagedServiceConnection s, final String s2, final Executor executor) {
        Intent intent;
        try {
            // If the resolver throws ConnectionException, its carried result is returned and
            // connectionState is left unchanged.
            intent = s.intentResolver.resolve(s.binding.context);
        } catch (ConnectionException ex) {
            return ex.result;
        }
        s.connectionState = 3;
        // The current VM policy is saved here and restored in the finally block, so the relaxed
        // policy used on API 31 and later lasts only for the bind call, even when it throws.
        final StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(StrictModePolicies.permitUnsafeIntentLaunch(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            // bound records whether the tracker accepted the binding; on false the state returns
            // to 2 and an unbind is attempted, with IllegalArgumentException ignored, before
            // Result(16) is returned.
            if (s.bound = s.binding.connectionTracker.bind(s.binding.context, s2, intent, s, 4225, executor)) {
                s.binding.handler.sendMessageDelayed(s.binding.handler.obtainMessage(1, s.intentResolver), s.binding.bindTimeoutMillis);
                return Result.SUCCESS;
            }
            s.connectionState = 2;
            try {
                s.binding.connectionTracker.unbind(s.binding.context, s);
            }
            catch (IllegalArgumentException ex2) {}
            return new Result(16);
        }
        finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }
}
