/*
 * Maps an input to a lookup result according to kind, taking its context from the owner's a field.
 * Kinds 0 and 1 turn an integer index into an sx0 through nfb.a and resolve it; any other kind
 * reads a value from a zp6 message by its flag bits. Each branch returns null when nothing is
 * found.
 */
package unnamed;

import java.util.Set;

public final class ResultMapper extends xr4 implements gd3 {
    public final int kind;
    public final fr8 owner;

    public ResultMapper(fr8 owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object objR = null;
        fr8 source = this.owner;
        switch (i) {
            case 0:
                int index = ((Number) obj).intValue();
                i52 context = source.a;
                sx0 id = nfb.a((zq5) context.X, index);
                boolean isLocal = id.c;
                g52 components = (g52) context.s;
                // When id.c is true, the lookup goes through loader t with a new nx0 request;
                // otherwise m7b.b searches components.b, and its result is returned as is, which
                // can be null.
                if (isLocal) {
                    ox0 loader = components.t;
                    nx0 request = new nx0(id, null);
                    loader.getClass();
                    Set set = ox0.c;
                    objR = (jx0) loader.b.invoke(request);
                } else {
                    hy0 found = m7b.b(components.b, id);
                    if (found != null) {
                        objR = found;
                    }
                }
                return objR;
            case 1:
                int index2 = ((Number) obj).intValue();
                i52 context2 = source.a;
                sx0 id2 = nfb.a((zq5) context2.X, index2);
                // Only ids with c false are looked up here, and the result is kept only if it is
                // an nq8; anything else gives null.
                if (!id2.c) {
                    xl5 module = ((g52) context2.s).b;
                    module.getClass();
                    hy0 found2 = m7b.b(module, id2);
                    if (found2 instanceof nq8) {
                        objR = (nq8) found2;
                    }
                }
                return objR;
            default:
                zp6 message = (zp6) obj;
                message.getClass();
                vy3 table = (vy3) source.a.Z;
                int flags = message.Y;
                // Bit 256 wins: flags 768 set both bits and return G0; 512 alone calls table.r
                // with H0; neither bit gives null.
                if ((flags & 256) == 256) {
                    objR = message.G0;
                } else if ((flags & 512) == 512) {
                    objR = table.r(message.H0);
                }
                return objR;
        }
    }
}
