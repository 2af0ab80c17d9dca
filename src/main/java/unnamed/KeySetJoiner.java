/*
 * Computes a set of member names chosen by kind. Kind 0 joins the index's function entry keys with
 * the provider's function names. Every other kind joins property entry keys with property names.
 */
package unnamed;

public final class KeySetJoiner extends Lambda2 implements NoArgFunction {
    public final int kind;
    public final MemberIndex index;
    public final NameProvider names;

    public KeySetJoiner(MemberIndex index, NameProvider names, int kind) {
        super(0);
        this.kind = kind;
        this.index = index;
        this.names = names;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The union is rebuilt on each invoke; nothing here caches it.
                return SetUtils.plus(this.index.functionEntries.keySet(), this.names.getFunctionNames());
            }
            default: {
                return SetUtils.plus(this.index.propertyEntries.keySet(), this.names.getPropertyNames());
            }
        }
    }
}
