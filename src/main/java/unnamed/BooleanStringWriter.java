/*
 * Writes a non-null value's toString text into RequestParts, passing the quoted flag fixed at
 * construction.
 */
package unnamed;

public final class BooleanStringWriter extends ParameterWriter {
    public final boolean quoted;

    public BooleanStringWriter(boolean quoted) {
        this.quoted = quoted;
    }

    @Override
    public final void write(RequestParts builder, Object value) {
        // A null value adds nothing.
        if (value == null) {
            return;
        }
        builder.add(value.toString(), null, quoted);
    }
}
