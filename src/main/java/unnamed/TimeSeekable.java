/*
 * Extends a frame decoder over DecodeInput, DecodeOutput and DecodeError with a seek to a time
 * position.
 */
package unnamed;

public interface TimeSeekable extends FrameDecoder<DecodeInput, DecodeOutput, DecodeError> {
    void seekTo(long j);
}
