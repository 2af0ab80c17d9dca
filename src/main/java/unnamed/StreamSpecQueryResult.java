/*
 * Value object pairing a map of stream specs with a maximum supported frame rate; equality,
 * hashing and toString cover both fields.
 */
package unnamed;

import java.util.Map;

public final class StreamSpecQueryResult {
   public final Map streamSpecs;
   public final int maxSupportedFrameRate;

   public StreamSpecQueryResult(int maxSupportedFrameRate, Map streamSpecs) {
      super();
      // A null map is rejected with NullPointerException.
      streamSpecs.getClass();
      this.streamSpecs = streamSpecs;
      this.maxSupportedFrameRate = maxSupportedFrameRate;
   }

   public final boolean equals(final Object other) {
      if(this==other)
         return true;
      if(!(other instanceof StreamSpecQueryResult))
         return false;
      final StreamSpecQueryResult streamSpecQueryResult=(StreamSpecQueryResult)other;
      if(!NullSafeEquality.areEqual(streamSpecs,streamSpecQueryResult.streamSpecs))
         return false;
      return (maxSupportedFrameRate==streamSpecQueryResult.maxSupportedFrameRate);
   }

   public final int hashCode() {
      // Combines as 31 * mapHash + rate, so a map hash of 7 and a rate of 30 give 247.
      var hashcode=streamSpecs.hashCode();
      hashcode=hashcode*31;
      return hashcode+ Integer.hashCode(maxSupportedFrameRate);
   }

   public final String toString() {
      return "StreamSpecQueryResult(streamSpecs="+streamSpecs+", maxSupportedFrameRate="+maxSupportedFrameRate+")";
   }
}
