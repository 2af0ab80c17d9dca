/*
 * Drains a job queue while a validated network is present. run takes requests one at a time: each
 * request older than its maxAgeMillis is removed and handed to a TaskDispatcher posted on the main
 * handler, and the first fresh request goes to the jobDispatcher. The running flag keeps a second
 * run from starting while a request is in flight; unlock clears it, and run also clears it when
 * nothing is left to send. The constructor makes this runner the network monitor's listener and
 * registers the monitor's network callback.
 */
package unnamed;

import java.util.ArrayList;

public final class NetworkJobRunner implements Unlockable, Job {
    public final LogWriter requestFactory;
    public final JobDispatcher jobDispatcher;
    public final JobQueue queue;
    public final NetworkMonitor networkMonitor;
    public final DualLooperDispatcher handler;
    public final Reporter2 sessionConfig;
    public boolean running;

    public NetworkJobRunner(JobQueue jobQueue, NetworkMonitor networkMonitor, DualLooperDispatcher dualLooperDispatcher, SessionConfig sessionConfig, JobDispatcher jobDispatcher, RequestFactory requestFactory) {
        jobQueue.getClass();
        networkMonitor.getClass();
        dualLooperDispatcher.getClass();
        sessionConfig.getClass();
        jobDispatcher.getClass();
        requestFactory.getClass();
        this.queue = jobQueue;
        this.networkMonitor = networkMonitor;
        this.handler = dualLooperDispatcher;
        this.sessionConfig = sessionConfig;
        this.jobDispatcher = jobDispatcher;
        this.requestFactory = requestFactory;
        // Any exception during callback registration is swallowed, so construction still succeeds
        // without network callbacks.
        try {
            networkMonitor.listener = this;
            networkMonitor.connectivityManager.registerNetworkCallback(networkMonitor.networkRequest, networkMonitor, (CallbackHandler) networkMonitor.dispatcher.config.executor);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void run() {
        ArrayList poll;
        // Returns at once when a request is already in flight, when there is no validated network,
        // or when the queue is empty.
        if (this.running || !this.networkMonitor.isConnectedToValidatedNetwork() || this.queue.isEmpty()) return;
        this.running = true;
        RequestInfo requestInfo;
        while (true) {
            JobQueue jobQueue = this.queue;
            // Only the first element of each poll result is used; an empty queue or an empty poll
            // ends the loop with no request.
            if (jobQueue.isEmpty() || (poll = jobQueue.poll(new RequestFilter(1))).isEmpty()) {
                requestInfo = null;
                break;
            }
            requestInfo = (RequestInfo) poll.get(0);
            // With timestamp 1000, maxAgeMillis 500 and the clock at 1400, the age is 400 ≤ 500,
            // so the request is sent; at 1600 the age is 600, so it counts as expired.
            if (System.currentTimeMillis() - requestInfo.timestamp <= requestInfo.maxAgeMillis) {
                break;
            }
            // Expired entries are removed and handed to the main handler.
            final String str = requestInfo.requestId;

            // The expired entry is removed from the queue by its requestId before the dispatcher
            // is posted, so the next poll moves on to another entry.
            final IdRemovalFilter identifier2 = new IdRemovalFilter(0, new String[]{str});
            jobQueue.remove(identifier2);
            final TaskDispatcher taskDispatcher = new TaskDispatcher(9, this, requestInfo);

            final DualLooperDispatcher concurrentDispatcher2 = this.handler;
            concurrentDispatcher2.getClass();
            concurrentDispatcher2.mainHandler.post(taskDispatcher);
        }
        // A dispatched request leaves running true until unlock is called; with nothing to send,
        // the flag is reset here so a later run can try again.
        if (requestInfo != null) {
            final Reporter2 request = this.requestFactory.transform(this, this.sessionConfig);
            this.jobDispatcher.dispatch(requestInfo, request);
        } else {
            this.running = false;
        }
    }

    @Override
    public final void unlock() {
        // Clearing the flag lets the next run send another request; until then, run returns at
        // once.
        this.running = false;
    }
}
