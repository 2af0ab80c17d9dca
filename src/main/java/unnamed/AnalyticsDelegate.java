/*
 * Adapts a CallbackStore and a Dispatcher into one CombinedApi. Callback get and set go through
 * the holder's shared callback field, while event calls go to the dispatcher. send is routed
 * through format, so it gets the null check on the event name. process is routed through render,
 * which does no such check. Both send and process discard the dispatcher's result.
 */
package unnamed;

import com.cyvabex.app.MyApplication;

import java.util.Map;

public final class AnalyticsDelegate implements CombinedApi {
    public final CallbackStore holder;
    public final Dispatcher delegate;

    public AnalyticsDelegate(final CallbackStore holder, final Dispatcher delegate) {
        this.holder = holder;
        this.delegate = delegate;
    }

    @Override
    public final void send(
            final String eventName, final Map parameters) {
        format(eventName, parameters);
    }

    @Override
    public final void setCallback(final AppCallback listener) {
        // The cast makes any listener that is not a MyApplication throw ClassCastException; anyone
        // else holding the same store sees the new callback.
        holder.callback = (MyApplication) listener;
    }

    @Override
    public final String render(
            final String eventName, final Map parameters,
            final ErrorCallback errorHandler) {
        return delegate.render(eventName, parameters, errorHandler);
    }

    @Override
    public final AppCallback getCallback() {
        return holder.callback;
    }

    @Override
    public final void process(
            final String eventName, final Map parameters,
            final ErrorCallback errorHandler) {
        render(eventName, parameters, errorHandler);
    }

    @Override
    public final String format(
            final String eventName, final Map parameters) {
        Checks.checkNotNull("EventName must not be null!", eventName);
        return delegate.format(eventName, parameters);
    }
}
