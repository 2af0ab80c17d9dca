/*
 * Playback contract whose message and event handlers return Booleans, plus calls for speed by
 * reference, volume by name in decibels, and pause.
 */
package unnamed

interface Playback {
    fun handleMessage(msg: PlaybackMessage): Boolean
    fun handleEvent(event: PlaybackEvent): Boolean
    fun setSpeed(ref: String, speed: Float)
    fun setVolume(name: String, levelDb: Float)
    fun pause()
}
