/*
 * Base for a closable response body whose subclasses supply the byte source, length and content
 * type. string() decodes the whole source to text and then closes it.
 */
package unnamed;

import java.io.Closeable;
import java.nio.charset.Charset;

public abstract class ResponseBody2 implements Closeable {
    public BodyReader decoder;

    public abstract long contentLength();

    public abstract ContentType contentType();

    public abstract ByteSource source();

    public final String string() {
        try {
            ByteSource source = source();
            String readString;
            try {
                ContentType contentType = contentType();
                Charset charset;
                // Uses the content type's charset, and falls back to DefaultCharsets.DEFAULT when
                // there is no content type or it yields none.
                if (contentType == null || (charset = contentType.charset(DefaultCharsets.DEFAULT)) == null) {
                    charset = DefaultCharsets.DEFAULT;
                }
                readString = source.readString(IoUtils.readBomAsCharset(source, charset));
            } catch (Throwable th) {
                // On failure the source is closed with the original throwable passed along, and
                // that same throwable is then rethrown.
                CloseUtils.closeFinally(source, th);
                throw th;
            }
            source.close();
            return readString;
        } catch (Throwable thrown) {
            // The erased cast lets any Throwable, checked or not, leave string() unchanged without
            // a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void close() {
        // Calls source() again and closes whatever it returns on this call.
        IoUtils.closeQuietly(source());
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
