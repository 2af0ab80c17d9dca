/*
 * Value encoder interface whose accept writes a value to an output and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ThrowingBiConsumer5<T>
        extends ValueEncoder<T, EncoderContext>
{
    public void accept(Object value, Object output) throws IOException;
}
