/*
 * Receiver for single events or batches, with a shared factory instance.
 */
package unnamed;

import java.util.ArrayList;

public interface EventReceiver {
    public static final EventReceiverFactory FACTORY = new EventReceiverFactory(14);

    void handleEvent(EventData event);

    void handleEvents(EventContext context, ArrayList arrayList);
}
