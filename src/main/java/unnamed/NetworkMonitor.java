/*
 * Watches connectivity changes and starts queued jobs once the active network is validated. The
 * constructor gets the ConnectivityManager and builds a request for Wi-Fi, Ethernet, VPN and
 * cellular transports. Each onCapabilitiesChanged rechecks the active network through
 * isConnectedToValidatedNetwork. If that check passes, the callback posts the pending-job count
 * and then runs the listener, which must be assigned before any callback arrives.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

public final class NetworkMonitor extends ConnectivityManager.NetworkCallback
{
    public final ConnectivityManager connectivityManager;
    public final NetworkRequest networkRequest;
    public final DualLooperDispatcher dispatcher;
    public NetworkJobRunner listener;

    public NetworkMonitor(Context context, DualLooperDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        Context applicationContext = context.getApplicationContext();
        new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        Object systemService = applicationContext.getSystemService("connectivity");
        // getClass on null throws NullPointerException, so this works as a null check before the
        // cast.
        systemService.getClass();
        this.connectivityManager = (ConnectivityManager) systemService;
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // Transport constants from NetworkCapabilities: 1 Wi-Fi, 3 Ethernet, 4 VPN, 0 cellular.
        builder.addTransportType(1);
        builder.addTransportType(3);
        builder.addTransportType(4);
        builder.addTransportType(0);
        NetworkRequest build = builder.build();
        build.getClass();
        this.networkRequest = build;
    }

    public final boolean isConnectedToValidatedNetwork() {
        ConnectivityManager cm = this.connectivityManager;
        try {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                // Capability 12 is INTERNET and 16 is VALIDATED, so a network that claims internet
                // access but failed the platform's connectivity check yields false.
                if (caps != null && caps.hasCapability(12) && caps.hasCapability(16)) {
                    return true;
                }
            }
        } catch (Exception e) {}
        // Any exception, a missing active network or missing capabilities all give false.
        return false;
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        super.onCapabilitiesChanged(network, networkCapabilities);
        ConnectivityManager cm = this.connectivityManager;
        try {
            Network activeNetwork = cm.getActiveNetwork();
            if (activeNetwork != null) {
                NetworkCapabilities caps = cm.getNetworkCapabilities(activeNetwork);
                if (caps != null) {
                    if (!caps.hasTransport(1) && !caps.hasTransport(4) && !caps.hasTransport(3)) {
                        caps.hasTransport(0);
                    }
                }
            }
        } catch (Exception e) {}
        boolean isValidated = isConnectedToValidatedNetwork();
        NetworkJobRunner retryManager = this.listener;
        // An unset listener hands its name to NullSafeEquality.throwUninitialized, and throw null
        // then raises a NullPointerException.
        if (retryManager == null) {
            NullSafeEquality.throwUninitialized("connectionChangeListener");
            throw null;
        }
        if (isValidated) {
            LogTag logTag = Logger2.DEFAULT_TAG;
            // Counts the queued jobs matching JobFilter(0) and posts that count before run starts
            // them.
            int pendingJobCount = retryManager.queue.select(new JobFilter(0)).size();
            ValueKind.post(new JobCountEvent(pendingJobCount));
            retryManager.run();
        }
    }
}
