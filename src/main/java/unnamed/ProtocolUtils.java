/*
 * Gathers three separate static helpers: mapping a protocol string to a Protocol constant, caching
 * whether the application is an instant app, and walking a compare-and-swap linked list of
 * segments that can be extended or closed. The instant-app cache lives in two static fields
 * guarded by the class lock.
 */
package unnamed;

import android.content.Context;

import sun.misc.Unsafe;

public abstract class ProtocolUtils
{
    public static Boolean instantAppCache;
    
    public static Context appContext;

    public static Protocol parseProtocol(String errorMessage) {
        // Matching is exact and case-sensitive; any other string, such as "HTTP/1.1", is logged
        // and gives null, and a null argument throws NullPointerException.
        if (errorMessage.equals("http/1.0")) return Protocol.HTTP_1_0;
        else if (errorMessage.equals("http/1.1")) return Protocol.HTTP_1_1;
        else if (errorMessage.equals("h2_prior_knowledge")) return Protocol.H2_PRIOR_KNOWLEDGE;
        else if (errorMessage.equals("h2")) return Protocol.HTTP_2;
        else if (errorMessage.equals("spdy/3.1")) return Protocol.SPDY_3;
        else if (errorMessage.equals("quic")) return Protocol.QUIC;
        Logger3.m("Unexpected protocol: " + errorMessage);
        return null;
    }
    
    public static synchronized boolean isInstantApp2(Context applicationContext) {
        applicationContext = applicationContext.getApplicationContext();
        // The cache is reused only for the identical application context object; a different
        // context replaces both fields.
        if (ProtocolUtils.appContext != null && ProtocolUtils.instantAppCache != null && ProtocolUtils.appContext == applicationContext) {
            return (boolean)ProtocolUtils.instantAppCache;
        }
        else {
            // Clearing first means that if isInstantApp throws, the cache holds no answer that
            // could be taken for the new context.
            ProtocolUtils.instantAppCache = null;
            final Boolean instantAppCache = applicationContext.getPackageManager().isInstantApp();
            ProtocolUtils.instantAppCache = instantAppCache;
            ProtocolUtils.appContext = applicationContext;
            return (boolean)instantAppCache;
        }
    }
    
    public static final Sentinel2 CLOSED = new Sentinel2("CLOSED", 4);
    
    // Walks forward from the given segment to the first live one whose id is at least n,
    // appending segments made by the factory where the list ends; returns CLOSED if the list is closed.
    public static final Object findSegment(ListSegment segment, final long n, final SuspendBiFunction suspendBiFunction) {
        while (true) {
            ListSegment current = segment;
            while (true) {
                if (current.id >= n && !current.isRemoved()) {
                    return current;
                }
                final Object objectVolatile = UnsafeHolder.UNSAFE.getObjectVolatile(current, ListNode.NEXT_OFFSET);
                if (objectVolatile == CLOSED) {
                    return CLOSED;
                }
                segment = (ListSegment)(ListNode)objectVolatile;
                if (segment != null) {
                    break;
                }
                // The factory gets the next id and the current tail; if another thread links its
                // segment first, this one is dropped and the loop follows the winner.
                final ListSegment created = (ListSegment)suspendBiFunction.invoke(current.id + 1L, current);
                Unsafe unsafe;
                long offset;
                do {
                    unsafe = UnsafeHolder.UNSAFE;
                    offset = ListNode.NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(current, offset, null, created)) {
                        // Once the new segment is linked, a current segment already marked removed
                        // gets remove() called, since it now has a successor.
                        if (current.isRemoved()) {
                            current.remove();
                        }
                        current = created;
                        break;
                    }
                } while (unsafe.getObjectVolatile(current, offset) == null);
            }
        }
    }
}
