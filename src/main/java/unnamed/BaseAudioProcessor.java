/*
 * Base for one stage of an audio processing chain. setInputFormat stores a pending input format
 * and the output format that configure derives from it, and flush makes both active and drops any
 * unread output. Subclasses fill buffers from replaceOutputBuffer, and callers drain them with
 * getOutput until isEnded.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessorStage {
   public PcmFormat activeInputFormat;
   public PcmFormat activeOutputFormat;
   public PcmFormat inputFormat;
   public ByteBuffer outputBuffer;
   public PcmFormat outputFormat;

   /**
    * Reusable direct buffer kept across calls; it starts as the shared empty buffer.
    */
   public ByteBuffer emptyBuffer;
   public boolean inputEnded;

   public BaseAudioProcessor() {
      this.outputBuffer = AudioProcessorStage.EMPTY_BUFFER;
      ByteBuffer buffer = this.outputBuffer;
      this.emptyBuffer = buffer;
      PcmFormat notSet = PcmFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.activeInputFormat = notSet;
      this.activeOutputFormat = notSet;
   }

   public final ByteBuffer replaceOutputBuffer(int length) {
      // Allocates only when the capacity is too small: with capacity 4096, length 8192 gives a new
      // 8192-byte native-order direct buffer, while length 1000 just clears the old buffer for
      // reuse.
      if(this.emptyBuffer.capacity() < length) {
         this.emptyBuffer = ByteBuffer.allocateDirect(length).order(ByteOrder.nativeOrder());
      } else {
         ((Buffer) this.emptyBuffer).clear();
      }
      return this.outputBuffer = this.emptyBuffer;
   }

   @Override
   public boolean isActive() {
      return this.outputFormat != PcmFormat.NOT_SET;
   }

   @Override
   public boolean isEnded() {
      // Ends only after end of stream was queued and getOutput has taken the last output.
      return this.inputEnded && this.outputBuffer == AudioProcessorStage.EMPTY_BUFFER;
   }

   @Override
   public ByteBuffer getOutput() {
      ByteBuffer buffer = this.outputBuffer;
      // Hands the buffer over once; later calls return the empty buffer until new output is
      // produced.
      this.outputBuffer = AudioProcessorStage.EMPTY_BUFFER;
      return buffer;
   }

   @Override
   public final void flush() {
      this.outputBuffer = AudioProcessorStage.EMPTY_BUFFER;
      this.inputEnded = false;
      this.activeInputFormat = this.inputFormat;
      this.activeOutputFormat = this.outputFormat;
      this.onFlush();
   }

   @Override
   public final PcmFormat setInputFormat(PcmFormat inputAudioFormat) throws UnhandledFormatException {
      // The input format is stored before configure runs, so if configure throws, inputFormat
      // keeps the new value and outputFormat the old one.
      this.inputFormat = inputAudioFormat;
      this.outputFormat = this.configure(inputAudioFormat);
      return this.isActive() ? this.outputFormat: PcmFormat.NOT_SET;
   }

   @Override
   public final void queueEndOfStream() {
      this.inputEnded = true;
      this.onQueueEndOfStream();
   }

   public abstract PcmFormat configure(PcmFormat inputAudioFormat) throws UnhandledFormatException;

   public void onFlush() {
   }

   public void onQueueEndOfStream() {
   }

   public void onReset() {
   }

   @Override
   public final void reset() {
      // flush runs first, so subclasses see onFlush before onReset.
      this.flush();
      this.emptyBuffer = AudioProcessorStage.EMPTY_BUFFER;
      PcmFormat notSet = PcmFormat.NOT_SET;
      this.inputFormat = notSet;
      this.outputFormat = notSet;
      this.activeInputFormat = notSet;
      this.activeOutputFormat = notSet;
      this.onReset();
   }
}
