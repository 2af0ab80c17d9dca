/*
 * Gives subclasses a final toString. It hands a JsonStreamWriter over a StringBuilder, together
 * with this object, to com.google.gson.internal.bind.b.z.c and returns the collected text. An
 * IOException goes to Assertions.rethrow.
 */
package unnamed;

import java.io.IOException;

public abstract class JsonSerializableObject {
    @Override
    public final String toString() {
        try {
            StringBuilder sb = new StringBuilder();
            JsonStreamWriter writer = new JsonStreamWriter(new StringBuilderWriter(sb));
            writer.strictness = 1;
            com.google.gson.internal.bind.b.z.c(writer, this);
            return sb.toString();
        } catch (IOException e) {
            Assertions.rethrow(e);
            return null;
        }
    }
}
