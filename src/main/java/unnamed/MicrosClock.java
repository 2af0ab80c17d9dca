/*
 * Gives wall-clock time in microseconds by scaling milliseconds by 1000, so the last three digits
 * are always zero.
 */
package unnamed;

public final class MicrosClock implements ClockSource {
   public static final MicrosClock INSTANCE = new MicrosClock();

   @Override
   public final long nowMicros() {
      return System.currentTimeMillis() * 1000L;
   }

}
