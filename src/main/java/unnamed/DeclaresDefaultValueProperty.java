/*
 * Shared one-argument function reference whose name and signature read declaresDefaultValue and
 * whose owner is TrackNode. Invoking it casts the argument to TrackNode and returns that node's
 * isLeaf() result.
 */
package unnamed;

public final class DeclaresDefaultValueProperty extends FunctionReferenceBase implements UnaryFunction {
    public static final DeclaresDefaultValueProperty INSTANCE;

    static {
        INSTANCE = new DeclaresDefaultValueProperty(1);
    }

    public DeclaresDefaultValueProperty(int arity) {
        super(arity);
    }

    @Override
    public final String getName() {
        return "declaresDefaultValue";
    }

    @Override
    public final OwnerContainer getOwner() {
        return ReflectionHelper.factory.classFor(TrackNode.class);
    }

    @Override
    public final String getSignature() {
        return "declaresDefaultValue()Z";
    }

    @Override
    public final Object invoke(Object object) {
        // Any argument that is not a TrackNode throws ClassCastException here.
        return ((TrackNode) object).isLeaf();
    }
}
