/*
 * Keeps a map from integer ids to registration records, each pairing an event source with a
 * callback object and a listener object built in register. register wires the listener to the
 * source on the shared handler and passes the loader and the inherited transfer listener. The
 * overridden methods j, p, q and t each walk every registration. t also detaches listeners and
 * empties the map. handler must be set before register is called.
 */
package unnamed;

import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class ChildRegistry extends m50 {
    public bn8 loader;
    public Handler handler;
    public final HashMap registrations = new HashMap();

    public abstract ie5 createChild(Object id, ie5 parent);

    /**
     * Identity by default; being public and non-final, it can be overridden to map a position per
     * child id.
     */
    public long adjustPosition(long pos, Object id) {
        return pos;
    }

    public int adjustIndex(int index, Object id) {
        return index;
    }

    public abstract void prepareChild(Object id, m50 child, si8 timeline);

    public final void register(Integer id, final he5 eventSource) {
        HashMap registrations = this.registrations;
        // The argument is false when the id is already present, so registering one id twice
        // reaches the check with false.
        cka.b(!registrations.containsKey(id));
        z61 webpageInfo = new z61(this, id);
        ph9 builder = new ph9();
        builder.Z = this;
        builder.X = new wd0((CopyOnWriteArrayList) this.c.Z, 0, null, 6);
        builder.Y = new hc2(d.c, 0, null);
        builder.s = id;
        registrations.put(id, new a71(eventSource, webpageInfo, builder));
        Handler handler = this.handler;
        // getClass() throws NullPointerException when handler is unset, so nothing is attached to
        // a null handler.
        handler.getClass();
        eventSource.a(handler, builder);
        Handler handler2 = this.handler;
        handler2.getClass();
        eventSource.d(handler2, builder);
        bn8 loader = this.loader;
        zc6 transferListener = this.g;
        cka.e(transferListener);
        eventSource.e(webpageInfo, loader, transferListener);
        // g is called with the callback object right away only when b is empty.
        if (b.isEmpty()) {
            eventSource.g(webpageInfo);
        }
    }

    @Override
    public void j() {
        for (a71 entry : (Collection<a71>) this.registrations.values()) {
            entry.a.j();
        }
    }

    @Override
    public final void p() {
        for (a71 entry : (Collection<a71>) this.registrations.values()) {
            entry.a.g(entry.b);
        }
    }

    @Override
    public final void q() {
        for (a71 entry : (Collection<a71>) this.registrations.values()) {
            entry.a.o(entry.b);
        }
    }

    @Override
    public void t() {
        Collection<a71> childCollection = this.registrations.values();
        for (a71 entry : childCollection) {
            he5 eventSource = entry.a;
            ph9 builder = entry.c;
            eventSource.i(entry.b);
            eventSource.b(builder);
            eventSource.f(builder);
        }
        // Cleared after the loop, so a later register with the same id passes the duplicate check
        // again.
        this.registrations.clear();
    }
}
