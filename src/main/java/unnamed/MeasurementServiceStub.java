/*
 * Implements MeasurementApi by handing every write to an EventDispatcher as a task, without
 * waiting. Five reads go out as a RequestTask paired with a ResultFuture and block for at most 500
 * ms, or 50 ms for the screen name. Three other queries call the dispatcher directly instead. The
 * dispatcher's idCounter is shared state and advances whenever an event id has to be made locally.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementServiceStub implements MeasurementApi {
    public final EventDispatcher eventHandler;

    public MeasurementServiceStub(EventDispatcher eventHandler) {
        this.eventHandler = eventHandler;
    }

    @Override
    public final void logEvent(String origin, String eventName, Bundle params) {
        eventHandler.submit(new LogEventTask(eventHandler, origin, eventName, params, true));
    }

    @Override
    public final long generateEventId() {
        ResultFuture future = new ResultFuture();
        eventHandler.submit(new RequestTask(eventHandler, future, 2));
        // castResult takes what the future held after the wait, together with the expected type; a
        // null here sends control to the local fallback below.
        Long value = (Long) ResultFuture.castResult(future.get(500L), Long.class);
        if (value != null) {
            return value.longValue();
        }
        // No answer in time: fall back to a locally generated id.
        long seed = System.nanoTime() ^ System.currentTimeMillis();
        // The dispatcher's counter is pre-incremented, so successive fallbacks add 1, 2, 3 and so
        // on to a fresh random long. With the counter at 4, the result is nextLong() + 5. The long
        // sum wraps on overflow.
        return new Random(seed).nextLong() + ++eventHandler.idCounter;
    }

    @Override
    public final void setConditionalUserProperty(Bundle conditionalUserProperty) {
        eventHandler.submit(new SetConditionalPropertyTask(eventHandler, conditionalUserProperty));
    }

    @Override
    public final void setUserId(String userId) {
        eventHandler.submit(new UserIdTask(eventHandler, userId, 1));
    }

    @Override
    public final void clearUserId(String userId) {
        // Uses the same task type as setUserId and differs only in the final argument, which is 0
        // here and 1 there.
        eventHandler.submit(new UserIdTask(eventHandler, userId, 0));
    }

    @Override
    public final void logEventInternal(String origin, String name, Bundle params) {
        eventHandler.submit(new LogEventInternalTask(eventHandler, origin, name, params));
    }

    @Override
    public final List getConditionalUserProperties(String origin, String appId) {
        return eventHandler.queryConditionalProperties(origin, appId);
    }

    @Override
    public final int getMaxUserProperties(String name) {
        return eventHandler.queryMaxUserProperties(name);
    }

    @Override
    public final Map getUserProperties(String origin, String name, boolean includeInternal) {
        return eventHandler.queryUserProperties(origin, name, includeInternal);
    }

    @Override
    public final String getAppInstanceId() {
        ResultFuture future = new ResultFuture();
        eventHandler.submit(new RequestTask(eventHandler, future, 4));
        // There is no fallback here: whatever castResult yields after a late or missing answer,
        // null included, goes straight to the caller.
        String value = (String) ResultFuture.castResult(future.get(500L), String.class);
        return value;
    }

    @Override
    public final String getGmpAppId() {
        ResultFuture future = new ResultFuture();
        eventHandler.submit(new RequestTask(eventHandler, future, 3));
        String value = (String) ResultFuture.castResult(future.get(500L), String.class);
        return value;
    }

    @Override
    public final String getCurrentScreenName() {
        ResultFuture future = new ResultFuture();
        eventHandler.submit(new RequestTask(eventHandler, future, 1));
        // Waits only 50 ms, a tenth of the other getters' timeout, so this call gives up soonest.
        String value = (String) ResultFuture.castResult(future.get(50L), String.class);
        return value;
    }

    @Override
    public final String getCachedAppInstanceId() {
        ResultFuture future = new ResultFuture();
        eventHandler.submit(new RequestTask(eventHandler, future, 0));
        String value = (String) ResultFuture.castResult(future.get(500L), String.class);
        return value;
    }
}
