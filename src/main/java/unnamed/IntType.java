/*
 * Holds the one shared Int return-type check, built from its display name and the builtin int type
 * selector.
 */
package unnamed;

public final class IntType extends ReturnTypeCheck {
    public static final IntType INSTANCE = new IntType("Int", BuiltinTypes.getIntType);

    public IntType(String str, TypeSelector typeSelector) {
        super(str, typeSelector);
    }
}
