/*
 * Bundles thirty unrelated single-argument functions behind one UnaryFunction type. Each shared
 * constant fixes a kind from 0 to 29, and invoke switches on that kind to cast the argument and
 * compute the result. The kinds cover reading holders, Java reflection on classes and
 * parameterized types, rendering and fetching types, and declaration checks. The checks return an
 * error message string, or null when the declaration passes. Kind 28, kind 29 and any other kind
 * return the argument unchanged.
 */
package unnamed;

import android.content.res.Resources;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Single-argument functions, one per {@link #kind}; each shared instance below picks one. */
public final class FunctionDispatcher extends LambdaBase implements UnaryFunction {
    /**
     * The first constructor argument, 1 in every constant, goes to LambdaBase. The second is the
     * kind that invoke switches on.
     */
    public static final FunctionDispatcher GET_VALUE = new FunctionDispatcher(1, 0);
    public static final FunctionDispatcher CLASS_OF_TYPE = new FunctionDispatcher(1, 1);
    public static final FunctionDispatcher ALWAYS_TRUE = new FunctionDispatcher(1, 2);
    public static final FunctionDispatcher FORMAT_ENTRY = new FunctionDispatcher(1, 3);
    public static final FunctionDispatcher CHECK_LAST_PARAMETER = new FunctionDispatcher(1, 4);
    public static final FunctionDispatcher CHECK_EQUALS = new FunctionDispatcher(1, 5);
    public static final FunctionDispatcher CHECK_RECEIVER = new FunctionDispatcher(1, 6);
    public static final FunctionDispatcher PROVIDE_VALUE = new FunctionDispatcher(1, 7);
    public static final FunctionDispatcher RAW_LABEL = new FunctionDispatcher(1, 8);
    public static final FunctionDispatcher OWNER_TYPE = new FunctionDispatcher(1, 9);
    public static final FunctionDispatcher TYPE_ARGUMENTS = new FunctionDispatcher(1, 10);
    public static final FunctionDispatcher IS_ANONYMOUS = new FunctionDispatcher(1, 11);
    public static final FunctionDispatcher SIMPLE_NAME = new FunctionDispatcher(1, 12);
    public static final FunctionDispatcher RENDER_VALUE_TYPE = new FunctionDispatcher(1, 13);
    public static final FunctionDispatcher RENDER_PARAMETER_TYPE = new FunctionDispatcher(1, 14);
    public static final FunctionDispatcher BOOLEAN_TYPE = new FunctionDispatcher(1, 15);
    public static final FunctionDispatcher INT_TYPE = new FunctionDispatcher(1, 16);
    public static final FunctionDispatcher UNIT_TYPE = new FunctionDispatcher(1, 17);
    public static final FunctionDispatcher CLASS_ID = new FunctionDispatcher(1, 18);
    public static final FunctionDispatcher DESCRIPTOR_FORM = new FunctionDispatcher(1, 19);
    public static final FunctionDispatcher IS_TARGET_CLASS = new FunctionDispatcher(1, 20);
    public static final FunctionDispatcher EXTENSION_RECEIVER_TYPE = new FunctionDispatcher(1, 21);
    public static final FunctionDispatcher RETURN_TYPE = new FunctionDispatcher(1, 22);
    public static final FunctionDispatcher IS_MARKED_TYPE = new FunctionDispatcher(1, 23);
    public static final FunctionDispatcher MATCHES_MEMBER = new FunctionDispatcher(1, 24);
    public static final FunctionDispatcher HAS_CAPTURED_OVERRIDE = new FunctionDispatcher(1, 25);
    public static final FunctionDispatcher IS_SPECIAL_SIGNATURE = new FunctionDispatcher(1, 26);
    public static final FunctionDispatcher IS_NIGHT_MODE = new FunctionDispatcher(1, 27);
    public static final FunctionDispatcher IDENTITY_CALLABLE = new FunctionDispatcher(1, 28);
    public static final FunctionDispatcher IDENTITY_FUNCTION = new FunctionDispatcher(1, 29);

    /**
     * Selects the branch of invoke. It is fixed at construction, so one instance always computes
     * the same function.
     */
    public final int kind;

    public FunctionDispatcher(int n, int n2) {
        super(n);
        this.kind = n2;
    }

    /**
     * Every branch casts the argument to the type its kind expects, so an argument of the wrong
     * type fails with ClassCastException.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                return ((ValueHolder) object).getValue();
            }
            // Returns the declaration behind the type's constructor only when it is a ClassDecl.
            // Any other classifier, such as a type parameter, gives null.
            case 1: {
                Classifier classifier = ((TypeRef) object).getConstructor().getDeclaration();
                return classifier instanceof ClassDecl ? (ClassDecl) classifier : null;
            }
            case 2: {
                return Boolean.TRUE;
            }
            // Formats a map entry as a two-space indent, the key's name, " = " and the value text.
            // A byte array is spelled out element by element, so {1, -2} becomes "[1, -2]" rather
            // than an array identity string.
            case 3: {
                Map.Entry entry = (Map.Entry) object;
                Object value = entry.getValue();
                String string;
                if (value instanceof byte[]) {
                    byte[] bytes = (byte[]) value;
                    StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    int count = 0;
                    for (byte b : bytes) {
                        // The counter adds ", " before every byte except the first. An empty array
                        // therefore yields "[]".
                        if (++count > 1) {
                            builder.append(", ");
                        }
                        builder.append(String.valueOf(b));
                    }
                    builder.append("]");
                    string = builder.toString();
                } else {
                    string = String.valueOf(entry.getValue());
                }
                return StringHelpers.concat(new StringBuilder("  "), ((NamedKey) entry.getKey()).name, " = ", string);
            }
            // Returns a message when the function has no parameters, or when its last parameter
            // has a default value or is a vararg. Otherwise it returns null.
            case 4: {
                FunctionDecl function = (FunctionDecl) object;
                List parameters = function.getValueParameters();
                ValueParameter last = (ValueParameter) CollectionUtils.lastOrNull(parameters);
                boolean valid = last != null && !Descriptors.hasDefaultValue(last) && last.getVarargElementType() == null;
                return !valid ? "last parameter should not have a default value or be a vararg" : null;
            }
            // Passes, returning null, when the function is declared in the built-in Any class or
            // overrides a function declared there. Otherwise only a suitable typed equals in a
            // value class passes.
            case 5: {
                FunctionDecl function = (FunctionDecl) object;
                Declaration container = function.getContainer();
                if (container instanceof ClassDecl && BuiltIns.classHasName((ClassDecl) container, BuiltInNames.ANY)) {
                    return null;
                }
                Collection overridden = function.getOverridden();
                if (!overridden.isEmpty()) {
                    Iterator iterator = overridden.iterator();
                    while (iterator.hasNext()) {
                        Declaration overriddenContainer = ((FunctionDecl) iterator.next()).getContainer();
                        if (overriddenContainer instanceof ClassDecl
                                && BuiltIns.classHasName((ClassDecl) overriddenContainer, BuiltInNames.ANY)) {
                            return null;
                        }
                    }
                }
                Declaration owner = function.getContainer();
                ClassDecl valueClass = owner instanceof ClassDecl ? (ClassDecl) owner : null;
                // A container counts as a value class when it is inline or has a multi-field
                // representation. It passes only if the function is named EQUALS, returns Boolean
                // or Nothing, and takes exactly one parameter. That parameter's star projection
                // must equal the class's star-projected default type, and the function must have
                // no type parameters and no extension receiver.
                if (valueClass != null) {
                    if (!InlineClasses.isInline(valueClass)
                            && !(valueClass.getValueClassRepresentation() instanceof MultiFieldRepresentation)) {
                        valueClass = null;
                    }
                    if (valueClass != null) {
                        SimpleTypeRef defaultType = valueClass.getDefaultType();
                        if (defaultType != null) {
                            ResolvedType starred = TypeStars.starProjection(defaultType);
                            if (starred != null) {
                                TypeRef returnType = function.getReturnType();
                                if (returnType != null && NullSafeEquality.areEqual(function.getName(), SpecialNames.EQUALS)) {
                                    if ((BuiltIns.typeHasName(returnType, BuiltInNames.BOOLEAN) || BuiltIns.isNothingType(returnType))
                                            && function.getValueParameters().size() == 1) {
                                        TypeRef parameterType = ((ValueParameter) function.getValueParameters().get(0)).getType();
                                        if (NullSafeEquality.areEqual(TypeStars.starProjection(parameterType), starred)
                                                && function.getTypeParameters().isEmpty()
                                                && function.getExtensionReceiver() == null) {
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The base message always applies. Value-class containers get a hint naming the
                // typed equals signature, rendered from the class's star-projected default type.
                StringBuilder builder = new StringBuilder("must override ''equals()'' in Any");
                Declaration declaringContainer = function.getContainer();
                if (InlineClasses.isInline(declaringContainer)
                        || declaringContainer instanceof ClassDecl
                                && ((ClassDecl) declaringContainer).getValueClassRepresentation() instanceof MultiFieldRepresentation) {
                    SimpleTypeRef classType = ((ClassDecl) function.getContainer()).getDefaultType();
                    builder.append(" or define ''equals(other: "
                            + Renderer.DEFAULT.renderType(TypeStars.starProjection(classType)) + "): Boolean''");
                }
                return builder.toString();
            }
            // Takes the dispatch receiver, or the extension receiver when there is none. It passes
            // when the return type is a subtype of that receiver's type. A function with no
            // receiver at all always gets the message.
            case 6: {
                CallableDecl callable = (FunctionDecl) object;
                ReceiverParameter receiver = callable.getDispatchReceiver();
                if (receiver == null) {
                    receiver = callable.getExtensionReceiver();
                }
                if (receiver != null) {
                    TypeRef returnType = callable.getReturnType();
                    boolean subtype;
                    if (returnType != null) {
                        subtype = TypeChecker.INSTANCE.isSubtype(returnType, receiver.getType());
                    } else {
                        subtype = false;
                    }
                    if (subtype) {
                        return null;
                    }
                    // For an expect class, the class ID is looked up in the class's module. If
                    // that finds a type alias, being a subtype of the alias's expanded type also
                    // passes.
                    boolean aliasSubtype = false;
                    ReceiverValue value = receiver.getValue();
                    if (value instanceof ClassReceiver) {
                        ClassDecl classDecl = ((ClassReceiver) value).descriptor;
                        if (classDecl.isExpect()) {
                            ClassIdentifier classId = Descriptors.getClassId(classDecl);
                            if (classId != null) {
                                ModuleDecl module = ModuleLookup.getModule(classDecl);
                                Classifier classifier = ClassifierLookup.find(module, classId);
                                TypeAliasDecl alias;
                                if (classifier instanceof TypeAliasDecl) {
                                    alias = (TypeAliasDecl) classifier;
                                } else {
                                    alias = null;
                                }
                                if (alias != null) {
                                    TypeRef aliasReturnType = callable.getReturnType();
                                    if (aliasReturnType != null) {
                                        aliasSubtype = TypeChecker.INSTANCE.isSubtype(aliasReturnType, alias.getExpandedType());
                                    }
                                }
                            }
                        }
                    }
                    if (aliasSubtype) {
                        return null;
                    }
                }
                return "receiver must be a supertype of the return type";
            }
            case 7: {
                return ((ValueProvider) object).provide();
            }
            case 8: {
                return "(raw) ".concat((String) object);
            }
            // Returns the owner type only when it is itself parameterized. A plain Class owner or
            // no owner gives null.
            case 9: {
                Type ownerType = ((ParameterizedType) object).getOwnerType();
                return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : null;
            }
            case 10: {
                return ArrayHelpers.asList(((ParameterizedType) object).getActualTypeArguments());
            }
            // True when the simple name is empty, which is what Class.getSimpleName returns for
            // anonymous classes.
            case 11: {
                return ((Class) object).getSimpleName().length() == 0;
            }
            // Converts the simple name to an Identifier only when Identifier.isValid accepts it,
            // otherwise returns null. An anonymous class's empty name is one input this check may
            // reject.
            case 12: {
                String simpleName = ((Class) object).getSimpleName();
                if (!Identifier.isValid(simpleName)) {
                    simpleName = null;
                }
                return simpleName != null ? Identifier.of(simpleName) : null;
            }
            // Kinds 13 and 14 do the same thing: they render the parameter's type with
            // Renderers.DEFAULT.
            case 13: {
                TypeRef type = ((ValueParameter) object).getType();
                return Renderers.DEFAULT.renderType(type);
            }
            case 14: {
                TypeRef type = ((ValueParameter) object).getType();
                return Renderers.DEFAULT.renderType(type);
            }
            // A null boolean type is reported through BuiltIns.reportNull, and then throw null
            // raises a NullPointerException. Kind 16 does the same for int.
            case 15: {
                SimpleTypeRef type = ((BuiltIns) object).getPrimitiveType(PrimitiveKind.BOOLEAN);
                if (type == null) {
                    BuiltIns.reportNull(63);
                    throw null;
                }
                return type;
            }
            case 16: {
                SimpleTypeRef type = ((BuiltIns) object).getPrimitiveType(PrimitiveKind.INT);
                if (type == null) {
                    BuiltIns.reportNull(58);
                    throw null;
                }
                return type;
            }
            case 17: {
                return ((BuiltIns) object).getUnitType();
            }
            case 18: {
                return ReflectClassIds.classIdOf((Class) object);
            }
            // Wraps a descriptor of more than one character as an object descriptor, so
            // "java/lang/String" becomes "Ljava/lang/String;". A one-character descriptor such as
            // "I" is returned as is.
            case 19: {
                String descriptor = (String) object;
                return descriptor.length() > 1 ? "L" + descriptor + ";" : descriptor;
            }
            // Compares the short name first and computes the full name only if that matches. A
            // type with no declaration gives false.
            case 20: {
                Classifier classifier = ((ResolvedType) object).getConstructor().getDeclaration();
                if (classifier == null) {
                    return Boolean.FALSE;
                }
                Identifier name = classifier.getName();
                QualifiedName target = KnownClassNames.TARGET_NAME;
                return NullSafeEquality.areEqual(name, target.shortName())
                        && NullSafeEquality.areEqual(Descriptors.getFqName(classifier), target);
            }
            // Expects the member to have an extension receiver and returns that receiver's type.
            case 21: {
                ReceiverParameter receiver = ((CallableMember) object).getExtensionReceiver();
                return receiver.getType();
            }
            case 22: {
                return ((CallableMember) object).getReturnType();
            }
            case 23: {
                return object instanceof MarkedType;
            }
            case 24: {
                return MemberChecks.matches(Descriptors.resolveMember((CallableMember) object));
            }
            case 25: {
                // True only for a built-in function for which a CapturedFunction filter finds an
                // overridden function.
                SimpleFunctionDecl function = (SimpleFunctionDecl) object;
                return BuiltIns.isBuiltIn(function)
                        && Descriptors.firstOverridden(function, new CapturedFunction(5, function)) != null;
            }
            // True only when the member is built in, its name is in NAMES, a first overridden
            // member passes OVERRIDE_FILTER, and that member's signature can be computed. Any
            // failed step leaves the result false.
            case 26: {
                CallableMember member = (CallableMember) object;
                boolean special = false;
                if (BuiltIns.isBuiltIn(member)) {
                    if (SignatureTables.NAMES.contains(member.getName())) {
                        CallableMember overridden = Descriptors.firstOverridden(member, FunctionTable.OVERRIDE_FILTER);
                        if (overridden != null) {
                            String signature = Signatures.compute(overridden);
                            if (signature != null) {
                                if (!SignatureTables.SIGNATURES.contains(signature)) {
                                    MapHelpers.getValue(SignatureTables.SIGNATURE_MAP, signature);
                                }
                                special = true;
                            }
                        }
                    }
                }
                return special;
            }
            // For example, uiMode 0x21 masks to 0x20, which is 32, so the result is true. uiMode
            // 0x11 masks to 0x10, which is 16, so the result is false.
            case 27: {
                // Night mode is active when the masked ui mode equals the "yes" value.
                return (((Resources) object).getConfiguration().uiMode & 0x30) == 32;
            }
            // Kind 28, and through the default branch kind 29, return the argument unchanged.
            case 28: {
                return object;
            }
            default: {
                return object;
            }
        }
    }
}
