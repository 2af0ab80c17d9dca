/*
 * Wraps a source and requires exactly limit bytes in total, throwing IOException with the expected
 * and actual counts if the source ends early or delivers more. In strict mode each read is capped
 * to the bytes still allowed, and the source reports end once the limit is reached; otherwise
 * requests pass through unchanged.
 */
package unnamed;

import java.io.IOException;

public final class LengthLimitedSource extends DelegatingSource {
   public long bytesRead;
   public final long limit;
   public final boolean strict;

   public LengthLimitedSource(ReadableSource delegate, long limit, boolean strict) {
      super(delegate);
      this.limit = limit;
      this.strict = strict;
   }

   @Override
   public final long read(DataBuffer sink, long byteCount) {
      try {
         long remaining;
         // Once already past the limit, the delegate is asked for zero bytes, and the total check
         // below still throws.
         if (this.bytesRead > this.limit) {
            byteCount = 0L;
         } else if (this.strict) {
            // Example: limit 100, bytesRead 90, request 8192 gives a read of at most 10 bytes; at
            // bytesRead 100 it returns -1 without reading.
            remaining = this.limit - this.bytesRead;
            if (remaining == 0L) {
               return -1L;
            }

            byteCount = Math.min(byteCount, remaining);
         }

         long read = this.delegate.read(sink, byteCount);
         if (read != -1L) {
            this.bytesRead += read;
         }

         long total = this.bytesRead;
         // Example: limit 100 with a non-strict read bringing the total to 120 fails, as does the
         // source ending at 80.
         if ((total < this.limit && read == -1L) || total > this.limit) {
            // Drop the bytes received beyond the limit before failing
            if (read > 0L && total > this.limit) {
               // Example: sink holds 50 bytes, total 120, limit 100, so keep is 30.
               long keep = sink.size - (this.bytesRead - this.limit);
               DataBuffer discarded = new DataBuffer();
               discarded.append(sink);
               sink.transfer(discarded, keep);
               discarded.clear();
            }

            StringBuilder message = new StringBuilder("expected ");
            message.append(this.limit);
            message.append(" bytes but got ");
            message.append(this.bytesRead);
            throw new IOException(message.toString());
         } else {
            return read;
         }
      } catch (Throwable thrown) {
         // The IOException above leaves read through this undeclared rethrow.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
