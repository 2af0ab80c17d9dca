/*
 * Moves queued records from an EventStore to a JobCoordinator when run. It loads the records
 * matching the query and splits them into batches with the partitioner. Each batch is turned into
 * a RequestInfo and handed to the coordinator, then removed from the store. The storage mode picks
 * between dispatching the request directly and enqueueing it with an argument built by the
 * coordinator's renderer.
 */
package unnamed;

import java.util.List;

public final class BatchWriteTask implements Runnable {
    public final EventStore source;
    public final BatchSettings settings;
    public final BatchQuery query;
    public final Partitioner partitioner;
    public final Transformer mapper;
    public final JobCoordinator sink;
    public final StorageMode mode;
    public final NetworkMonitor condition;

    public BatchWriteTask(EventStore source, BatchSettings settings, BatchQuery query, Partitioner partitioner, Transformer mapper, JobCoordinator sink, StorageMode mode, NetworkMonitor condition) {
        this.source = source;
        this.settings = settings;
        this.query = query;
        this.partitioner = partitioner;
        this.mapper = mapper;
        this.sink = sink;
        this.mode = mode;
        this.condition = condition;
    }

    // Sends stored records in batches once enough are queued and the network is usable.
    public final void run() {
        if (this.condition.isConnectedToValidatedNetwork()) {
            BatchQuery query = this.query;
            EventStore collection = this.source;
            List records = collection.load(query);
            // Below the threshold nothing is sent or removed. With batchSize 50, a load of 49
            // records leaves the store untouched until a later run.
            if (records.size() >= this.settings.batchSize) {
                List<List> batches = (List<List>) this.partitioner.partition(records);
                for (List list : batches) {
                    RequestInfo transform = (RequestInfo) this.mapper.transform(list);
                    // PERSISTENT dispatches with no extra argument, while TRANSIENT enqueues with
                    // the renderer's output built from the publisher.
                    if (this.mode == StorageMode.PERSISTENT) {
                        this.sink.dispatchRequest(transform, null);
                    } else {
                        if (this.mode == StorageMode.TRANSIENT) {
                            this.sink.enqueueRequest(transform, this.sink.renderer.build(null, this.sink.publisher));
                        }
                    }
                    // Runs for every batch whatever the mode, after the hand-off above.
                    collection.remove(new BatchRemoval(list));
                }
            }
        }
    }
}
