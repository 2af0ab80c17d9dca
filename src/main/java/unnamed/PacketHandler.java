/*
 * Contract for a handler that receives packets and events and can be closed. handlePacket may
 * throw MediaParseException. The nested TypeAnnotation is a source-only type-use annotation, and
 * Marker is empty.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface PacketHandler
{
    void handlePacket(final int value, final PacketData data) throws MediaParseException;
    
    void onEvent(final EventContext context, final EventOutput output, final EventIdProvider idProvider);
    
    void close();
    
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @Target({ ElementType.TYPE_USE })
    public @interface TypeAnnotation {
    }
    
    public interface Marker
    {
    }
}
