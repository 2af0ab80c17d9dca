/*
 * Posts request and work tasks onto a dual-looper dispatcher, and delivers requests through a
 * utility provider with a transformed reporter. dispatchRequest and dispatchTask wrap their
 * arguments, together with this coordinator, in task objects and post them through postSafely.
 * renderInto wraps the reporter and the primary executor in an ActivityLauncher, passes that
 * through the result transformer, and hands the result to the provider.
 */
package unnamed;

public final class JobCoordinator {
    public final DualLooperDispatcher dispatcher;
    public final ResultTransformer errorHandler3;
    public final DataSource firstSource;
    public final DataSource secondSource;
    public final ThreadVerifier threadVerifier;
    public final UtilProvider utilProvider;
    public final WorkConfigRegistry workConfigRegistry;
    public final Reporter2 workManager;

    /**
     * client becomes workConfigRegistry and downloader becomes workManager, so the WorkClient type
     * fills both roles.
     */
    public JobCoordinator(DualLooperDispatcher dualLooperDispatcher, DataSource firstSource, DataSource secondSource, ThreadVerifier threadVerifier, UtilProvider utilProvider, WorkClient client, WorkClient downloader, DefaultResultTransformer errorHandler, ProviderHub providerHub) {
        this.dispatcher = dualLooperDispatcher;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.threadVerifier = threadVerifier;
        this.utilProvider = utilProvider;
        this.workConfigRegistry = client;
        this.workManager = downloader;
        this.errorHandler3 = errorHandler;
    }

    public final void dispatchRequest(RequestInfo requestInfo, ErrorHandler2 errorHandler2) {
        RequestTask task = new RequestTask(this, requestInfo, errorHandler2, 26);
        this.dispatcher.postSafely(task);
    }

    public final void dispatchTask(WorkTask workTask) {
        this.dispatcher.postSafely(new QueuedTask(16, this, workTask));
    }

    public final void renderInto(RequestInfo requestInfo, Reporter2 reporter2) {
        // The primary looper's executor is cast to CallbackExecutor; an executor of any other type
        // throws ClassCastException here.
        CallbackExecutor executor = (CallbackExecutor) this.dispatcher.primary.executor;
        ActivityLauncher activityLauncher = new ActivityLauncher(executor, reporter2);
        Reporter2 transformed = this.errorHandler3.transform(null, activityLauncher);
        this.utilProvider.deliver(requestInfo, transformed);
    }
}
