/*
 * Builds a table sized by the length of ErrorFactory.intValues(8) and sets indexes 1 to 7 to their
 * own values, leaving index 0 at zero.
 */
package unnamed;

public abstract class SwitchOrdinals {
   public static final int[] ordinals;

   static {
      // The table needs at least 8 entries, since indexes up to 7 are written below.
      ordinals = new int[ErrorFactory.intValues(8).length];

      // Each store sits in its own try, so a NoSuchFieldError from one store still lets the later
      // stores run.
      try {
         ordinals[1] = 1;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[2] = 2;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[3] = 3;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[4] = 4;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[5] = 5;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[6] = 6;
      } catch (NoSuchFieldError ignored) {
      }

      try {
         ordinals[7] = 7;
      } catch (NoSuchFieldError ignored) {
      }

   }
}
