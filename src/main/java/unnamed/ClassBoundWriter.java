/*
 * Writes a value by passing it, together with the class given at construction, to the encoder of
 * the writer it receives.
 */
package unnamed;

public final class ClassBoundWriter extends BaseWriter {
   public final Class type;

   public ClassBoundWriter(Class type) {
      this.type = type;
   }

   @Override
   public final void apply(Writer2 writer2, Object value) {
      Class type = this.type;
      writer2.encoder.encode(type, value);
   }
}
