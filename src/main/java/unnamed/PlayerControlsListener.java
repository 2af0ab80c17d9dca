/*
 * Routes player events, time-bar scrubbing, button clicks and popup dismissal to the owning
 * PlayerControlsView. The scrub callbacks update the current-time text and toggle the owner's
 * scrubbing flag. A completed scrub seeks the player either to a plain position or across the
 * timeline's windows. Clicks are dispatched by comparing the view with each of the owner's
 * buttons, and each player action is gated on a command being available. onEvents maps player
 * event flags to the owner's update methods.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class PlayerControlsListener  implements Player.Listener, TimeBar.OnScrubListener, View.OnClickListener, PopupWindow.OnDismissListener {
    public final PlayerControlsView owner;

    public PlayerControlsListener(final PlayerControlsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrubMove(final long position) {
        // While dragging, only the time label changes; no seek happens until the scrub stops.
        final PlayerControlsView owner = this.owner;
        TextView currentTimeView = owner.currentTimeView;
        if (currentTimeView != null) {
            currentTimeView.setText(AndroidUtils.formatTime(owner.timeBase, owner.totalDuration, position));
        }
    }

    @Override
    public final void onScrubStart(final long position) {
        final PlayerControlsView owner = this.owner;
        owner.scrubbing = true;
        TextView currentTimeView = owner.currentTimeView;
        if (currentTimeView != null) {
            currentTimeView.setText(AndroidUtils.formatTime(owner.timeBase, owner.totalDuration, position));
        }
        // Stops the hide timeout so the controls stay visible while the user drags. onScrubStop
        // restarts it.
        owner.controller.stopHideTimeout();
    }

    @Override
    public final void onScrubStop(long position, final boolean canceled) {
        final PlayerControlsView owner = this.owner;
        int windowIndex = 0;
        owner.scrubbing = false;
        if (!canceled) {
            final Player player = owner.player;
            if (player != null) {
                // In window mode the position counts across all windows, so durations are
                // subtracted window by window until the position fits into one of them.
                if (owner.seekByWindow) {
                    if (player.isCommandAvailable(17) && player.isCommandAvailable(10)) {
                        final Timeline currentTimeline = player.getCurrentTimeline();
                        final int windowCount = currentTimeline.getWindowCount();
                        // Example: windows of 3000 and 5000 ms with position 4000. Since 4000 >=
                        // 3000, the position becomes 1000 in window 1. Since 1000 < 5000, the
                        // player seeks to window 1 at 1000.
                        while (true) {
                            long windowDuration = AndroidUtils.usToMs(currentTimeline.getWindow(windowIndex, owner.window, 0L).durationUs);
                            if (position >= windowDuration) {
                                if (windowIndex != windowCount - 1) {
                                    position -= windowDuration;
                                    windowIndex++;
                                    continue;
                                }
                                // On the last window, a position at or past its end is clamped to
                                // that window's duration.
                                position = windowDuration;
                            }
                            player.seekTo(windowIndex, position);
                            break;
                        }
                    }
                }
                else if (player.isCommandAvailable(5)) {
                    player.seekTo(position);
                }
                // Runs whenever a player exists and the scrub was not cancelled, even if no seek
                // command was available.
                owner.updateProgress();
            }
        }
        // Also runs for cancelled scrubs, so the hide timeout always resumes after a scrub.
        owner.controller.restartHideTimeout();
    }

    @Override
    public final void onClick(final View view) {
        final PlayerControlsView owner = this.owner;
        final ImageView trackButton = owner.trackButton;
        final View rateButton = owner.rateButton;
        final View audioButton = owner.audioButton;
        final View captionButton = owner.captionButton;
        final ControlsController controller = owner.controller;
        final Player player = owner.player;
        // With no player attached, a click does nothing, not even restart the hide timeout.
        if (player == null) {
            return;
        }
        controller.restartHideTimeout();
        if (owner.nextButton == view) {
            if (player.isCommandAvailable(9)) {
                player.seekToNext();
            }
        }
        else if (owner.previousButton == view) {
            if (player.isCommandAvailable(7)) {
                player.seekToPrevious();
            }
        }
        else if (owner.fastForwardButton == view) {
            // Fast forward is skipped while the playback state is 4, even when command 12 is
            // available.
            if (player.getPlaybackState() != 4 && player.isCommandAvailable(12)) {
                player.seekForward();
            }
        }
        else if (owner.rewindButton == view) {
            if (player.isCommandAvailable(11)) {
                player.seekBack();
            }
        }
        else if (owner.playPauseButton == view) {
            // The button replays when shouldReplay allows it; otherwise it pauses, gated on
            // command 1.
            if (AndroidUtils.shouldReplay(player, owner.allowReplay)) {
                AndroidUtils.replay(player);
            }
            else if (player.isCommandAvailable(1)) {
                player.pause();
            }
        }
        else if (owner.repeatButton == view) {
            if (player.isCommandAvailable(15)) {
                int repeatMode = player.getRepeatMode();
                // Picks the next repeat mode that the enabled modes allow
                for (int i = 1; i <= 2; ++i) {
                    // Tries the modes one and two steps after the current one, wrapping modulo 3.
                    // Mode 0 is always accepted, mode 1 needs bit 0x1 of repeatModes and mode 2
                    // needs bit 0x2. Example: current mode 0 with repeatModes 0x2 gives 1 first,
                    // whose bit is clear, then 2, which is chosen. With current mode 0 and neither
                    // bit set, the mode stays 0.
                    final int n = (repeatMode + i) % 3;
                    if (n != 0) {
                        if (n != 1) {
                            if (n == 2 && (owner.repeatModes & 0x2) != 0x0) {
                                repeatMode = n;
                                break;
                            }
                        }
                        else if ((owner.repeatModes & 0x1) != 0x0) {
                            repeatMode = n;
                            break;
                        }
                    }
                    else {
                        repeatMode = n;
                        break;
                    }
                }
                player.setRepeatMode(repeatMode);
            }
        }
        else if (owner.shuffleButton == view) {
            if (player.isCommandAvailable(14)) {
                // XOR with true flips the current shuffle flag.
                player.setShuffleModeEnabled(player.getShuffleModeEnabled() ^ true);
            }
        }
        else if (captionButton == view) {
            // The menu buttons stop the hide timeout instead of only restarting it, so the
            // controls stay up while a popup is open.
            controller.stopHideTimeout();
            owner.showMenu(owner.captionOptions, captionButton);
        }
        else if (audioButton == view) {
            controller.stopHideTimeout();
            owner.showMenu(owner.audioOptions, audioButton);
        }
        else if (rateButton == view) {
            controller.stopHideTimeout();
            owner.showMenu(owner.rateOptions, rateButton);
        }
        else if (trackButton == view) {
            controller.stopHideTimeout();
            owner.showMenu(owner.trackOptions, trackButton);
        }
    }

    @Override
    public final void onDismiss() {
        final PlayerControlsView owner = this.owner;
        // Dismissing a popup restarts the hide timeout only when the owner's pendingHide flag is
        // set.
        if (owner.pendingHide) {
            owner.controller.restartHideTimeout();
        }
    }

    @Override
    public final void onEvents(final Player player, final Player.Events events) {
        // The checks run independently, so one batch of events can trigger several updates. Event
        // 13 appears in every group, so it triggers all eight.
        if (events.containsAny(4, 5, 13)) {
            this.owner.updateTime();
        }
        if (events.containsAny(4, 5, 7, 13)) {
            this.owner.updateProgress();
        }
        if (events.containsAny(8, 13)) {
            this.owner.updatePlaybackState();
        }
        if (events.containsAny(9, 13)) {
            this.owner.updateShuffleButton();
        }
        if (events.containsAny(8, 9, 11, 0, 16, 17, 13)) {
            this.owner.updateLayout();
        }
        if (events.containsAny(11, 0, 13)) {
            this.owner.updateTimeline();
        }
        if (events.containsAny(12, 13)) {
            this.owner.updateRepeatButton();
        }
        if (events.containsAny(2, 13)) {
            this.owner.updatePlayPauseButton();
        }
    }
}
