/*
 * Forwards every hub event to its host by updating the controller's selected index with the value
 * 22, ignoring the event's source and info.
 */
package unnamed;

public final class ServiceEventListener implements EventHub.EventListener {
    public final ServiceHost owner;

    public ServiceEventListener(ServiceHost serviceHost) {
        this.owner = serviceHost;
    }

    @Override
    public final void onEvent(BaseMediaSource baseMediaSource, EventInfo info) {
        this.owner.controller.selectedIndex.update(22);
    }
}
