/*
 * Groups the services one component needs into a single holder of final fields. Five slots always
 * get fixed singletons whatever is passed in, two can be swapped for defaults through flag bits,
 * and the rest store the arguments as given. A BundleObserver is created last around the finished
 * bundle.
 */
package unnamed;

import java.util.List;

public final class ServiceBundle {
    public final ContextSource context;
    public final DescriptorSource repository;
    public final ConfigSettings config;
    public final CacheStore cache;
    public final LogSink logger;
    public final ItemProvider transport;
    public final TaskScheduler scheduler;
    public final EventReceiver clock;
    public final InputParser parser;
    public final ValueEncoder encoder;
    public final Iterable listeners;
    public final TemplateBuilder store;
    public final DispatchPolicy dispatcher;
    public final TaskExecutor executor;
    public final DataCodec codec;
    public final EntryIndex resolver;
    public final UsageTracker tracker;
    public final ComponentFactory factory;
    public final List defaults;
    public final BundleObserver observer;

    public ServiceBundle(ContextSource contextSource, DescriptorSource descriptorSource, CacheStore cacheStore, LogSink logSink,
            ItemProvider itemProvider, EventReceiver eventReceiver, ValueEncoder valueEncoder, Iterable iterable,
            TemplateBuilder templateBuilder, TaskExecutor taskExecutor, DataCodec dataCodec, EntryIndex entryIndex,
            UsageTracker usageTracker, ResolverHook resolverHook, List list, int flags) {
        DefaultConfig defaultConfig = DefaultConfig.INSTANCE;
        DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
        DefaultParser defaultParser = DefaultParser.INSTANCE;
        UsageTracker tracker;
        // Bit 0x10000 replaces the given tracker with DefaultUsageTracker, and 0x80000 replaces
        // list with a one-element list of DefaultEntry; flags 0x90000 takes both defaults.
        if ((flags & 0x10000) != 0) {
            UsageTracker.Companion.getClass();
            tracker = DefaultUsageTracker.INSTANCE;
        } else {
            tracker = usageTracker;
        }
        StandardFactory standardFactory = StandardFactory.INSTANCE;
        List defaultList = (flags & 0x80000) != 0 ? Lists.listOf(DefaultEntry.INSTANCE) : list;
        // Null checks come after the defaults are chosen, so a null usageTracker passes when bit
        // 0x10000 is set; contextSource, cacheStore, logSink and the other unchecked arguments may
        // stay null.
        descriptorSource.getClass();
        iterable.getClass();
        taskExecutor.getClass();
        dataCodec.getClass();
        entryIndex.getClass();
        tracker.getClass();
        this.context = contextSource;
        this.repository = descriptorSource;
        this.config = defaultConfig;
        this.cache = cacheStore;
        this.logger = logSink;
        this.transport = itemProvider;
        this.scheduler = defaultScheduler;
        this.clock = eventReceiver;
        this.parser = defaultParser;
        this.encoder = valueEncoder;
        this.listeners = iterable;
        this.store = templateBuilder;
        this.dispatcher = DefaultDispatchPolicy.INSTANCE;
        this.executor = taskExecutor;
        this.codec = dataCodec;
        this.resolver = entryIndex;
        this.tracker = tracker;
        this.factory = standardFactory;
        this.defaults = defaultList;
        // Built last so every other field is already set when this bundle is handed to the
        // observer.
        this.observer = new BundleObserver(this);
    }
}
