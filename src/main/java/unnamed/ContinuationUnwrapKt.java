/*
 * Two helpers read a type's constructor. A delegated type yields its lower or its upper bound, and
 * a simple type is returned as itself.
 */
package unnamed;

public abstract class ContinuationUnwrapKt {
    public static final SimpleType unwrapStart(TypeBase typeBase) {
        UnwrappedType typeConstructor = typeBase.getTypeConstructor();
        if (typeConstructor instanceof AbstractDelegatedType) {
            return ((AbstractDelegatedType) typeConstructor).lowerBound;
        }
        if (typeConstructor instanceof SimpleType) {
            return (SimpleType) typeConstructor;
        }
        // Any other constructor kind logs an error and returns null, so callers must handle a null
        // result.
        Logger3.logError();
        return null;
    }

    public static final SimpleType unwrapEnd(TypeBase typeBase) {
        UnwrappedType typeConstructor = typeBase.getTypeConstructor();
        if (typeConstructor instanceof AbstractDelegatedType) {
            return ((AbstractDelegatedType) typeConstructor).upperBound;
        }
        if (typeConstructor instanceof SimpleType) {
            return (SimpleType) typeConstructor;
        }
        Logger3.logError();
        return null;
    }
}
