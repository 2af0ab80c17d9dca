/*
 * Forwards callbacks to the wrapped CameraSessionImpl. A playback-info update is posted to the
 * player's event handler as a TaskDispatcher task. Listener callbacks cast the received object to
 * PlayerControl.Listener and pass it either grouped events or the player's available commands.
 */
package unnamed;

public final class PlayerListenerAdapter implements ListenerEvent, IterationFinishedEvent, PlaybackInfoUpdateListener
{
    public final CameraSessionImpl player;
    
    public PlayerListenerAdapter(final CameraSessionImpl player) {
        this.player = player;
    }

    public void onEventsChanged(final PlaybackInfoUpdate update) {
        this.player.eventHandler.post(new TaskDispatcher(16, this.player, update));
    }

    @Override
    public void onEvents2(final Object o, final SparseBooleanArrayWrapper sparseBooleanArrayWrapper) {
        ((PlayerControl.Listener)o).onEvents(this.player.wrapper, new PlayerEvents(sparseBooleanArrayWrapper));
    }

    @Override
    public void invoke(final Object o) {
        ((PlayerControl.Listener)o).onAvailableCommandsChanged(this.player.availableCommands);
    }
}
