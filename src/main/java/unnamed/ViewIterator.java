/*
 * Walks the slots of an e75 map up to its z0 bound. next yields a c75 entry object for kind 0, the
 * slot's value from map.s for kind 1, or from map.X for any other kind. Each call reads the cursor
 * s, checks it against z0, advances it, records the returned slot in X and calls e().
 */
package unnamed;

import java.util.Iterator;

public final class ViewIterator extends d75 implements Iterator, rl4 {
    public final int kind;

    public ViewIterator(e75 map, int kind) {
        super(0);
        this.kind = kind;
        this.Z = map;
        // -1 marks that next has not yet returned a slot.
        this.X = -1;
        this.Y = map.B0;
        // e() runs here and after every advance in next, so it acts before each read of s.
        e();
    }

    // Each kind returns a different view of the current slot of the map.
    public final Object next() {
        Object next = null;
        switch (this.kind) {
            case 0: {
                b();
                int index = this.s;
                e75 map = (e75) this.Z;
                if (index < map.z0) {
                    this.s = index + 1;
                    this.X = index;
                    next = new c75(map, index);
                    e();
                } else {
                    // Once s reaches z0 nothing is read; ph8.p() is called instead, and s, X and
                    // next stay unchanged.
                    ph8.p();
                }
                return next;
            }
            case 1: {
                b();
                int index = this.s;
                e75 map = (e75) this.Z;
                if (index < map.z0) {
                    this.s = index + 1;
                    this.X = index;
                    next = map.s[index];
                    e();
                } else {
                    ph8.p();
                }
                return next;
            }
            default: {
                b();
                int index = this.s;
                e75 map = (e75) this.Z;
                if (index < map.z0) {
                    this.s = index + 1;
                    this.X = index;
                    Object[] values = map.X;
                    // X was just set to index, so this reads the same slot as values[index].
                    next = values[this.X];
                    e();
                } else {
                    ph8.p();
                }
                return next;
            }
        }
    }
}
