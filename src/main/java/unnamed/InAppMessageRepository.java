/*
 * Wraps a local request store and, on reads, folds selected queued requests into one
 * AggregatedRequest that also carries viewed-message and button-click records. getMessages copies
 * the stored requests for the query. If the filter matches any of them, it loads the requests
 * selected by the campaign id prefix followed by %, merges their events lists, and reads viewed
 * entries from primarySource and clicks from viewedSource. From these it builds one aggregate that
 * replaces the matching requests in the returned list. add keeps aggregates out of the store, and
 * isEmpty and remove pass straight to the local store.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class InAppMessageRepository implements MessageCollection {

    public final AnalyticsTracker analyticsTracker;

    public final CampaignIdProvider campaignIdProvider;

    public final Clock clock;

    public final MessageFilter filter;

    public final RowMapper localStore;

    public final MessageCollection primarySource;

    public final Scheduler scheduler;
    
    public final MessageCollection viewedSource;

    /**
     * Each argument except the local store goes through Objects.requireNonNull, so a null there
     * fails construction with a NullPointerException.
     */
    public InAppMessageRepository(
            RowMapper localstore,
            MessageCollection messagecollection,
            MessageCollection messagecollection1,
            Clock clock,
            Scheduler scheduler,
            AnalyticsTracker analyticstracker,
            CampaignIdProvider campaignidprovider,
            MessageFilter messagefilter) {
        localStore = localstore;
        primarySource = (MessageCollection)Objects.requireNonNull(messagecollection);
        viewedSource = (MessageCollection)Objects.requireNonNull(messagecollection1);
        this.clock = (Clock)Objects.requireNonNull(clock);
        this.scheduler = (Scheduler)Objects.requireNonNull(scheduler);
        analyticsTracker = (AnalyticsTracker)Objects.requireNonNull(analyticstracker);
        campaignIdProvider = (CampaignIdProvider)Objects.requireNonNull(campaignidprovider);
        filter = (MessageFilter)Objects.requireNonNull(messagefilter);
    }

    @Override
    public final ArrayList getMessages(MessageQuery query) {
        RowMapper store = localStore;
        ArrayList stored = store.getMessages(query);
        // Works on a copy of the stored list, so the insert and removals below change only the
        // list this method returns.
        ArrayList result = new ArrayList(stored);
        ArrayList matching = new ArrayList();
        for (QueuedRequest request : (ArrayList<QueuedRequest>) result) {
            if (filter.matches(request)) {
                matching.add(request);
            }
        }
        // If nothing matches the filter, or the prefix lookup finds no rows, the copy is returned
        // unchanged.
        if (!matching.isEmpty()) {
            ArrayList related = store.getMessages(new RequestIdFilter(1, campaignIdProvider.getIdPrefix().concat("%")));
            if (!related.isEmpty()) {
                QueuedRequest first = (QueuedRequest) related.get(0);
                ArrayList events = new ArrayList();
                // Only body values under "events" that are Lists are merged; missing keys and
                // other types are skipped, and duplicates across requests are kept.
                for (QueuedRequest request : (ArrayList<QueuedRequest>) related) {
                    Map body = request.body;
                    body.getClass();
                    Object value = body.get("events");
                    if (value != null && value instanceof List) {
                        events.addAll((Collection) value);
                    }
                }
                // Both side collections are read with a fresh Selection(0).
                Selection viewedSelection = new Selection(0);
                ArrayList viewed = primarySource.getMessages(viewedSelection);
                Selection clickSelection = new Selection(0);
                ArrayList clicks = viewedSource.getMessages(clickSelection);
                analyticsTracker.getClass();
                ArrayList viewedList = new ArrayList();
                // Each viewed entry becomes a map of campaignId and a formatted timestamp; each
                // click below also carries its buttonId.
                for (ViewedEntry entry : (ArrayList<ViewedEntry>) viewed) {
                    HashMap hashmap = new HashMap();
                    hashmap.put("campaignId", entry.campaignId);
                    hashmap.put("timestamp", TimestampFormat.format(entry.viewedAt));
                    viewedList.add(hashmap);
                }
                SignedEventRecord viewedRecord = new SignedEventRecord("viewedMessages", viewedList);
                ArrayList clickList = new ArrayList();
                for (ButtonClickEvent click : (ArrayList<ButtonClickEvent>) clicks) {
                    HashMap hashmap = new HashMap();
                    hashmap.put("campaignId", click.campaignId);
                    hashmap.put("buttonId", click.buttonId);
                    hashmap.put("timestamp", TimestampFormat.format(click.clickedAt));
                    clickList.add(hashmap);
                }
                // The payload starts from the two SignedEventRecord entries and then gets the
                // merged events under "events", which needs a mutable map.
                Map payload = MapSnapshots.mutableMapOf(viewedRecord, new SignedEventRecord("clicks", clickList));
                payload.put("events", events);
                // Row ids of every request found by the prefix lookup are collected so the
                // aggregate can list them as mergedRowIds.
                ArrayList rowIds = new ArrayList(CollectionSizes.capacityFor(related));
                for (QueuedRequest request : (ArrayList<QueuedRequest>) related) {
                    rowIds.add(request.rowId);
                }
                String[] ids = (String[]) rowIds.toArray(new String[0]);
                AggregatedRequestBuilder builder = new AggregatedRequestBuilder(Objects.requireNonNull(clock), Objects.requireNonNull(scheduler));
                builder.mergedRowIds = new String[0];
                // Request id, kind and metadata come from the first request of the prefix lookup;
                // a kind of 0 is rejected with a NullPointerException.
                String requestId = first.requestId.toString();
                requestId.getClass();
                builder.requestId = requestId;
                int kind = first.kind;
                if (kind == 0) {
                    throw null;
                }
                builder.kind = kind;
                builder.body = payload;
                Map metadata = first.metadata;
                metadata.getClass();
                builder.metadata = metadata;
                // The aggregate gets Long.MAX_VALUE, the largest long, as its expiry.
                builder.expiry = Long.MAX_VALUE;
                ids.getClass();
                builder.mergedRowIds = ids;
                AggregatedRequest aggregated = builder.build();
                // The aggregated request takes the place of the first matching one.
                result.add(result.indexOf((QueuedRequest) matching.get(0)), aggregated);
                // Removing every match after the insert leaves the aggregate where the first match
                // was: with [a, m1, b, m2] and matches m1 and m2, the list becomes [a, X, m1, b,
                // m2] and then [a, X, b].
                result.removeAll(matching);
                return result;
            }
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        // Reflects only the local store; the two side collections are not consulted.
        return localStore.isEmpty();
    }

    @Override
    public final void add(Object obj) {
        QueuedRequest request = (QueuedRequest) obj;
        // A null request fails here with a NullPointerException. AggregatedRequest instances are
        // never stored, and every other request goes to the local store.
        request.getClass();
        if (!(request instanceof AggregatedRequest)) {
            localStore.add(request);
        }
    }

    @Override
    public final void remove(MessageQuery query) {
        localStore.remove(query);
    }
}
