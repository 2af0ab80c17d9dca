/*
 * Supplies the generated functions of a FunctionTypeClass. The ordinal of its kind chooses between
 * two invoke-function variants, and every other kind gets no functions.
 */
package unnamed;

import java.util.List;

public final class BufferedItems extends GeneratedMemberScope {
    public BufferedItems(LazyValueStorage storageManager, DeclarationHolder containingDeclaration) {
        super(storageManager, containingDeclaration);
    }

    @Override
    public final List createFunctions() {
        FunctionTypeClass owner = (FunctionTypeClass) this.containingDeclaration;
        // Ordinal 0 passes false and ordinal 1 passes true to InvokeFunctionFactory.create; any
        // later kind falls through to the empty list.
        switch (owner.kind.ordinal()) {
            case 0:
                return y21.d(InvokeFunctionFactory.create(owner, false));
            case 1:
                return y21.d(InvokeFunctionFactory.create(owner, true));
            default:
                return EmptyListHolder.INSTANCE;
        }
    }
}
