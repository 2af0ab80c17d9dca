/*
 * One object implements many unrelated interfaces, and an integer id picks the variant. Most
 * type-system methods pass straight to TypeSystemOps; a few are built here from those primitives,
 * such as flexible bounds, argument-list access and intersections. Other members register and look
 * up CipherSuite objects in the shared CipherSuite.INSTANCES map, read feature-flag values by id,
 * log to standard output, create KeyFactory instances and classify Android text fields as
 * sensitive. The field checks share ClassBlacklist.failedObjects: a throwable is handed to
 * ClassBlacklist.handleThrowable with this object or the class, and any check whose key is already
 * in that set is skipped.
 */
package unnamed;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.Patterns;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.google.firebase.perf.config.RemoteConfigManager;

import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.regex.Pattern;

/**
 * Only getFlagValue reads id, so every other method behaves the same on every instance, whichever
 * constructor built it.
 */
public final class TypeContext implements Converter3, EventSink, BinaryCombiner, ObjectSupplier, EngineFactory, ComponentFactory, LogSink, ApiCallback, TypeSystemContext, FlagSupplier, ProgressListener, TypeCheckerContext {
    // Variant selector; getFlagValue switches on it.
    public final int id;

    public static GlobalState instance;

    /**
     * Shared instances for the fixed ids. ZERO also serves as the blacklist key for the per-field
     * checks in isSensitiveInput.
     */
    public static final TypeContext ZERO = new TypeContext(0);
    public static final TypeContext ONE = new TypeContext(1);
    public static final TypeContext FOUR = new TypeContext(4);
    public static final TypeContext FIVE = new TypeContext(5);
    public static final TypeContext SIX = new TypeContext(6);
    public static final TypeContext SEVEN = new TypeContext(7);
    public static final TypeContext EIGHT = new TypeContext(8);
    public static final TypeContext NINE = new TypeContext(9);
    public static final TypeContext TEN = new TypeContext(10);

    public TypeContext(final int id) {
        this.id = id;
    }

    public TypeContext(final TemplateBuilder templateBuilder) {
        this.id = 15;
    }

    public TypeContext(final CacheOwner listener) {
        this.id = 19;
        new ConcurrentHashMap<>(3, 1.0f, 2);
    }

    public TypeContext(final Context context, final TouchHandler handler) {
        this.id = 21;
        ViewConfiguration.get(context).getScaledTouchSlop();
        new GestureDetector(context, new GestureListener(0, this));
    }

    /**
     * Always builds a fresh CipherSuite and replaces any entry already stored under name in the
     * shared map. A holder of the replaced instance then no longer matches what the map returns.
     */
    public static CipherSuite getOrCreateCipherSuite(final String name) {
        final CipherSuite cipherSuite = new CipherSuite(name);
        CipherSuite.INSTANCES.put(name, cipherSuite);
        return cipherSuite;
    }

    /**
     * The exact name is looked up first, then the same suffix under the other prefix. For example,
     * "SSL_X" falls back to "TLS_X", and if neither exists a new suite is made. The result is
     * always stored under the requested name, so the next call for that name hits directly.
     */
    public synchronized CipherSuite getCipherSuite(String name) {
        // Throws NullPointerException for a null name before the map is touched.
        name.getClass();
        final LinkedHashMap suites = CipherSuite.INSTANCES;
        CipherSuite cipherSuite = (CipherSuite) suites.get(name);
        if (cipherSuite != null) {
            return cipherSuite;
        }
        // The same suite may be registered under its TLS_ or SSL_ name.
        String alternateName;
        if (name.startsWith("TLS_")) {
            // Both prefixes are four characters long, so substring(4) keeps the shared suffix.
            alternateName = "SSL_".concat(name.substring(4));
        } else if (name.startsWith("SSL_")) {
            alternateName = "TLS_".concat(name.substring(4));
        } else {
            // A name with neither prefix repeats the exact lookup, which has already missed, so it
            // ends in a new suite.
            alternateName = name;
        }
        cipherSuite = (CipherSuite) suites.get(alternateName);
        if (cipherSuite == null) {
            cipherSuite = new CipherSuite(name);
        }
        suites.put(name, cipherSuite);
        return cipherSuite;
    }

    /**
     * combine, makeNotNull, correspondingSupertypes, possibleIntegerTypes and asCapturedType pass
     * this context on to TypeSystemOps; the other delegating methods pass only their arguments.
     */
    @Override
    public AbstractType combine(final SimpleTypeMarker lower, final SimpleTypeMarker upper) {
        return TypeSystemOps.combine(this, lower, upper);
    }

    @Override
    public AbstractType getType(final ParcelableBase argument) {
        return TypeSystemOps.getType(argument);
    }

    @Override
    public NotNullType asDefinitelyNotNullType(final SimpleTypeMarker type) {
        return TypeSystemOps.asDefinitelyNotNullType(type);
    }

    @Override
    public int captureStatus(final CapturedTypeMarker type) {
        return TypeSystemOps.captureStatus(type);
    }

    @Override
    public ParcelableBase getArgument(final TypeMarker type, final int index) {
        return TypeSystemOps.getArgument(type, index);
    }

    @Override
    public int upperBoundCount(final TypeParameterMarker parameter) {
        return TypeSystemOps.upperBoundCount(parameter);
    }

    @Override
    public boolean identicalArguments(final SimpleTypeMarker first, final SimpleTypeMarker second) {
        return TypeSystemOps.identicalArguments(first, second);
    }

    @Override
    public TypeParameterDescriptor getTypeParameter(final TypeVariableMarker variable) {
        return TypeSystemOps.getTypeParameter(variable);
    }

    @Override
    public boolean isEqualTypeConstructors(final TypeConstructorMarker first, final TypeConstructorMarker second) {
        return TypeSystemOps.isEqualTypeConstructors(first, second);
    }

    /**
     * Unwraps a definitely-not-null type to the type it wraps. Any other type, or a wrapper whose
     * original is null, comes back unchanged.
     */
    @Override
    public SimpleTypeMarker originalIfDefinitelyNotNull(final SimpleTypeMarker type) {
        type.getClass();
        NotNullType notNullType = TypeSystemOps.asDefinitelyNotNullType(type);
        if (notNullType != null) {
            SimpleType original = TypeSystemOps.original(notNullType);
            if (original != null) {
                return original;
            }
        }
        return type;
    }

    @Override
    public TypeMarker makeNotNull(final TypeMarker type) {
        return TypeSystemOps.makeNotNull(this, type);
    }

    @Override
    public boolean isClassTypeConstructor(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isClassTypeConstructor(constructor);
    }

    @Override
    public boolean isIntegerLiteralTypeConstructor(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isIntegerLiteralTypeConstructor(constructor);
    }

    @Override
    public boolean isAnyConstructor(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isAnyConstructor(constructor);
    }

    @Override
    public boolean isDenotable(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isDenotable(constructor);
    }

    @Override
    public boolean isNothingConstructor(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isNothingConstructor(constructor);
    }

    @Override
    public boolean hasRecursiveBounds(final TypeParameterMarker parameter, final TypeConstructorMarker constructor) {
        return TypeSystemOps.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public boolean isFinalClassConstructor(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isFinalClassConstructor(constructor);
    }

    @Override
    public boolean isIntersection(final TypeConstructorMarker constructor) {
        return TypeSystemOps.isIntersection(constructor);
    }

    @Override
    public AbstractType unwrapType(final TypeMarker type) {
        return TypeSystemOps.unwrapType(type);
    }

    @Override
    public SupertypeCollection correspondingSupertypes(final SimpleTypeMarker type) {
        return TypeSystemOps.correspondingSupertypes(this, type);
    }

    @Override
    public boolean isProjectionNotNull(final CapturedTypeMarker type) {
        return TypeSystemOps.isProjectionNotNull(type);
    }

    @Override
    public SimpleType original(final NotNullTypeMarker type) {
        return TypeSystemOps.original(type);
    }

    @Override
    public SimpleType lowerBound(final TypeDelegate typeDelegate) {
        return TypeSystemOps.lowerBound(typeDelegate);
    }

    @Override
    public DynamicTypeMarker asDynamicType(final TypeMarker type) {
        return TypeSystemOps.asDynamicType(type);
    }

    @Override
    public int argumentsCount(final TypeMarker type) {
        return TypeSystemOps.argumentsCount(type);
    }

    /**
     * Accepts two list shapes. A SimpleTypeMarker acts as its own argument list and is read
     * through TypeSystemOps; a TypeArgumentArrayList is indexed directly. Any other class builds
     * an "unknown type argument list type" message and passes it, with the class reference, to
     * StringBuilders.appendAndThrow. null is returned only if that call returns.
     */
    @Override
    public ParcelableBase getArgumentAt(final TypeArgumentList arguments, final int index) {
        arguments.getClass();
        if (arguments instanceof SimpleTypeMarker) {
            return TypeSystemOps.getArgument((TypeMarker) arguments, index);
        }
        if (arguments instanceof TypeArgumentArrayList) {
            final Object value = ((TypeArgumentArrayList) arguments).get(index);
            // A null element raises NullPointerException here rather than being returned.
            value.getClass();
            return (ParcelableBase) value;
        }
        final StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(arguments);
        final Class aClass = arguments.getClass();
        StringBuilders.appendAndThrow(sb, ", ", ClassReferences.INSTANCE.of(aClass));
        return null;
    }

    @Override
    public TypeArgumentList asArgumentList(final SimpleTypeMarker type) {
        return TypeSystemOps.asArgumentList(type);
    }

    @Override
    public TypeConstructor typeConstructor(final SimpleTypeMarker type) {
        return TypeSystemOps.typeConstructor(type);
    }

    /**
     * A simple type supplies its own constructor; any other type supplies the constructor of
     * lowerBoundIfFlexible, so a flexible type reports its lower bound's constructor.
     */
    @Override
    public TypeConstructor typeConstructorOf(final TypeMarker type) {
        type.getClass();
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        return TypeSystemOps.typeConstructor(simpleType == null ? lowerBoundIfFlexible(type) : simpleType);
    }

    /**
     * Bounds-checked access. With 2 arguments, indices 0 and 1 delegate, while -1 and 2 return
     * null without calling getArgument.
     */
    @Override
    public ParcelableBase getArgumentOrNull(final SimpleTypeMarker type, final int index) {
        type.getClass();
        if (index >= 0 && index < TypeSystemOps.argumentsCount(type)) {
            return TypeSystemOps.getArgument(type, index);
        }
        return null;
    }

    @Override
    public TypeParameterMarker getParameter(final TypeConstructorMarker constructor, final int index) {
        return TypeSystemOps.getParameter(constructor, index);
    }

    @Override
    public AbstractDelegatedType asFlexibleType(final TypeMarker type) {
        return TypeSystemOps.asFlexibleType(type);
    }

    @Override
    public SimpleType upperBound(final TypeDelegate typeDelegate) {
        return TypeSystemOps.upperBound(typeDelegate);
    }

    @Override
    public SimpleType withNullability(final SimpleTypeMarker type, final boolean nullable) {
        return TypeSystemOps.withNullability(type, nullable);
    }

    /**
     * Handles the same two list shapes as getArgumentAt; 0 is returned only if the failure helper
     * returns.
     */
    @Override
    public int argumentListSize(final TypeArgumentList arguments) {
        arguments.getClass();
        if (arguments instanceof SimpleTypeMarker) {
            return TypeSystemOps.argumentsCount((TypeMarker) arguments);
        }
        if (arguments instanceof TypeArgumentArrayList) {
            return ((TypeArgumentArrayList) arguments).size();
        }
        final StringBuilder sb = new StringBuilder("unknown type argument list type: ").append(arguments);
        final Class aClass = arguments.getClass();
        StringBuilders.appendAndThrow(sb, ", ", ClassReferences.INSTANCE.of(aClass));
        return 0;
    }

    /**
     * A flexible type yields its non-null upper bound. Otherwise the type must have a simple view:
     * if asSimpleType gives null, simpleType.getClass() throws NullPointerException.
     */
    @Override
    public SimpleType upperBoundIfFlexible(final TypeMarker type) {
        type.getClass();
        final AbstractDelegatedType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            final SimpleType upper = TypeSystemOps.upperBound(flexible);
            if (upper != null) {
                return upper;
            }
        }
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public boolean isPrimitiveType(final SimpleTypeMarker type) {
        return TypeSystemOps.isPrimitiveType(type);
    }

    /**
     * Mirror of upperBoundIfFlexible using the lower bound. typeConstructorOf and
     * hasFlexibleNullability depend on it.
     */
    @Override
    public SimpleType lowerBoundIfFlexible(final TypeMarker type) {
        type.getClass();
        final AbstractDelegatedType flexible = TypeSystemOps.asFlexibleType(type);
        if (flexible != null) {
            final SimpleType lower = TypeSystemOps.lowerBound(flexible);
            if (lower != null) {
                return lower;
            }
        }
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        simpleType.getClass();
        return simpleType;
    }

    @Override
    public boolean hasIntersectionConstructor(final SimpleTypeMarker type) {
        type.getClass();
        return TypeSystemOps.isIntersection(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public Set possibleIntegerTypes(final SimpleTypeMarker type) {
        return TypeSystemOps.possibleIntegerTypes(this, type);
    }

    @Override
    public Collection supertypes(final TypeConstructorMarker constructor) {
        return TypeSystemOps.supertypes(constructor);
    }

    @Override
    public void checkStubTypeForBuilderInference(final SimpleTypeMarker type) {
        TypeSystemOps.isStubTypeForBuilderInference(type);
    }

    @Override
    public void checkStubType(final SimpleTypeMarker type) {
        TypeSystemOps.isStubType(type);
    }

    @Override
    public ConstructorProjection constructorProjection(final CapturedTypeConstructorMarker constructor) {
        return TypeSystemOps.constructorProjection(constructor);
    }

    /**
     * True only when the type has a simple view and TypeSystemOps can view that as captured; a
     * type with no simple view short-circuits to false.
     */
    @Override
    public boolean isCapturedType(final SimpleTypeMarker type) {
        type.getClass();
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        return ((simpleType != null) ? TypeSystemOps.asCapturedType(this, simpleType) : null) != null;
    }

    @Override
    public CapturedTypeConstructor capturedTypeConstructor(final CapturedTypeMarker type) {
        return TypeSystemOps.capturedTypeConstructor(type);
    }

    @Override
    public boolean isLegacyCapturedType(final CapturedTypeMarker type) {
        return type instanceof LegacyCapturedType;
    }

    @Override
    public int parametersCount(final TypeConstructorMarker constructor) {
        return TypeSystemOps.parametersCount(constructor);
    }

    @Override
    public AbstractType lowerType(final CapturedTypeMarker type) {
        return TypeSystemOps.lowerType(type);
    }

    @Override
    public boolean isRawType(final TypeMarker type) {
        type.getClass();
        return type instanceof RawTypeMarker;
    }

    @Override
    public int getVariance(final ParcelableBase argument) {
        return TypeSystemOps.getVariance(argument);
    }

    /**
     * Compares the nullability marks of the two bounds. A non-flexible type uses the same simple
     * type for both and so gives false; a flexible type with a non-null lower bound and a nullable
     * upper bound gives true.
     */
    @Override
    public boolean hasFlexibleNullability(final AbstractType type) {
        type.getClass();
        return TypeSystemOps.isMarkedNullable(lowerBoundIfFlexible(type)) != TypeSystemOps.isMarkedNullable(upperBoundIfFlexible(type));
    }

    /**
     * Empty input goes to Assertions.fail, and a single type is returned as is. Otherwise each
     * type contributes its lower bound, with a simple type counting as its own. Any error type
     * turns the result into an INTERSECTION_OF_ERROR_TYPES error type. With no flexible member the
     * lower bounds are joined by TypeUnifier. With any flexible member the result is a flexible
     * type built from the joined lower bounds and the joined unwrapEnd of every type.
     */
    @Override
    public AbstractType intersectTypes(ArrayList types) {
        if (types.isEmpty()) {
            Assertions.fail("Expected some types");
            return null;
        }
        else if (types.size() == 1) {
            return (AbstractType) CollectionUtils.single(types);
        }
        else {
            // Lists are presized from the input size, which sizeOrDefault reads.
            final ArrayList lowerBounds = new ArrayList<>(CollectionSizes.sizeOrDefault(types));
            boolean hasErrorType = false;
            boolean hasFlexibleType = false;
            for (AbstractType type : (ArrayList<AbstractType>) types) {
                hasErrorType = hasErrorType || ErrorTypeChecks.isError(type);
                SimpleType lowerBound;
                if (type instanceof SimpleType) {
                    lowerBound = (SimpleType) type;
                }
                else {
                    // A type that is neither simple nor delegated is reported through
                    // Logger3.unexpectedType and ends the method with null, even when error types
                    // were seen earlier.
                    if (!(type instanceof AbstractDelegatedType)) {
                        Logger3.unexpectedType();
                        return null;
                    }
                    lowerBound = ((AbstractDelegatedType) type).lowerBound;
                    hasFlexibleType = true;
                }
                lowerBounds.add(lowerBound);
            }
            // The error check runs after the loop, so the early null exit for an unexpected type
            // takes precedence over the error result.
            if (hasErrorType) {
                return ErrorTypes.resolveFromSource(ErrorTypeKind.INTERSECTION_OF_ERROR_TYPES, new String[] { types.toString() });
            }
            final TypeUnifier unifier = TypeUnifier.INSTANCE;
            if (!hasFlexibleType) {
                return unifier.join(lowerBounds);
            }
            // Built only when a flexible member exists. Every type, simple or not, passes through
            // unwrapEnd before the join.
            final ArrayList upperBounds = new ArrayList<>(CollectionSizes.sizeOrDefault(types));
            for (AbstractType type : (ArrayList<AbstractType>) types) {
                upperBounds.add(ContinuationUnwrapKt.unwrapEnd(type));
            }
            return FlexibleTypeFactory.create(unifier.join(lowerBounds), unifier.join(upperBounds));
        }
    }

    @Override
    public SimpleType asSimpleType(final TypeMarker type) {
        return TypeSystemOps.asSimpleType(type);
    }

    @Override
    public CapturedTypeMarker asCapturedType(final SimpleTypeMarker type) {
        return TypeSystemOps.asCapturedType(this, type);
    }

    /**
     * A simple type becomes its nullable form. A type with no simple view, or a simple type whose
     * nullable form comes back null, is returned unchanged.
     */
    public TypeMarker approximateType(final TypeMarker type) {
        type.getClass();
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        if (simpleType != null) {
            final SimpleType nullable = TypeSystemOps.withNullability(simpleType, true);
            if (nullable != null) {
                return nullable;
            }
        }
        return type;
    }

    @Override
    public boolean isStarProjection(final ParcelableBase argument) {
        return TypeSystemOps.isStarProjection(argument);
    }

    @Override
    public void checkFlexibleType(final TypeMarker type) {
        type.getClass();
        TypeSystemOps.asFlexibleType(type);
    }

    /**
     * Writes lines such as "[INFO] message" to standard output, with no filtering by level.
     */
    @Override
    public void log(final Level level, final String str) {
        System.out.println("[" + level + "] " + str);
    }

    /**
     * Ignores its arguments. Each success copies the shared session store into the user store
     * through ProductSliderAdapter.session.
     */
    @Override
    public void success(final String tag, final String message, final Object data) {
        final SessionManager2 session = ProductSliderAdapter.session;
        session.userStore.update(session.sessionStore);
    }

    /**
     * Only a cast: a non-ResultValue argument throws ClassCastException, and null passes through.
     */
    @Override
    public Object convert(final Object value) {
        return (ResultValue) value;
    }

    /**
     * Answers by id. 5 reads SdkFlags; 6 and 7 read the MeasurementFlags batch and queue sizes,
     * cast to int and boxed; 8 reads its settings; 9 reads the CollectionFlags source. Every other
     * id, including 0 and 15, reads the boolean FeatureFlags source.
     */
    @Override
    public Object getFlagValue() {
        switch (this.id) {
            case 5: {
                List flags = FlagRegistry.ALL;
                return SdkFlags.INSTANCE.get().value();
            }
            case 6: {
                List flags = FlagRegistry.ALL;
                return (int) MeasurementFlags.INSTANCE.get().batchSize();
            }
            case 7: {
                List flags = FlagRegistry.ALL;
                return (int) MeasurementFlags.INSTANCE.get().queueSize();
            }
            case 8: {
                List flags = FlagRegistry.ALL;
                return MeasurementFlags.INSTANCE.get().settings();
            }
            case 9: {
                List flags = FlagRegistry.ALL;
                return ((FlagValueSource) CollectionFlags.INSTANCE.delegate.delegate).read();
            }
            default: {
                boolean enabled = ((BooleanFlagSource) FeatureFlags.INSTANCE.delegate.delegate).isEnabled();
                return new Boolean(enabled);
            }
        }
    }

    /**
     * Checks the RemoteConfigManager singleton with Checks.checkNotNull before returning it, so a
     * missing instance fails here rather than in the caller.
     */
    @Override
    public Object get() {
        final RemoteConfigManager instance = RemoteConfigManager.getInstance();
        Checks.checkNotNull(instance);
        return instance;
    }

    @Override
    public void checkConstructor(final SimpleTypeMarker type, final TypeConstructorMarker constructor) {
    }

    @Override
    public boolean isIntegerLiteralType(final SimpleTypeMarker type) {
        type.getClass();
        return TypeSystemOps.isIntegerLiteralTypeConstructor(TypeSystemOps.typeConstructor(type));
    }

    @Override
    public boolean isDefinitelyNotNullType(final TypeMarker type) {
        type.getClass();
        final SimpleType simpleType = TypeSystemOps.asSimpleType(type);
        return ((simpleType != null) ? TypeSystemOps.asDefinitelyNotNullType(simpleType) : null) != null;
    }

    @Override
    public SimpleType definitelyNotNullOrSelf(final SimpleTypeMarker type) {
        return TypeSystemOps.definitelyNotNullOrSelf(type);
    }

    /**
     * True for a class-type constructor on a type that is not nullable. The constructor comes from
     * typeConstructorOf.
     */
    @Override
    public boolean isNonNullClassType(final SimpleTypeMarker type) {
        type.getClass();
        return TypeSystemOps.isClassTypeConstructor(typeConstructorOf(type)) && !TypeSystemOps.isNullableType(type);
    }

    @Override
    public boolean isMarkedNullable(final SimpleTypeMarker type) {
        return TypeSystemOps.isMarkedNullable(type);
    }

    @Override
    public void error(final String tag, final String message, final Object data, final String detail) {
    }

    @Override
    public void failure(final String tag, final String message, final String detail) {
    }

    @Override
    public void record(final long timestamp, final String label) {
    }

    /**
     * Resolves ModuleDependency from the container and wraps it in a new Module on each call.
     */
    @Override
    public Object create(final ComponentContainer container) {
        return new Module(container.get(ModuleDependency.class));
    }

    @Override
    public void onFinished() {
    }

    /**
     * Same line format as log, followed by the full stack trace on standard output.
     */
    @Override
    public void logThrowable(final Level level, final String str, final Throwable t) {
        System.out.println("[" + level + "] " + str);
        t.printStackTrace(System.out);
    }

    @Override
    public String getToken() {
        return null;
    }

    /**
     * A null provider takes the algorithm from the installed providers in priority order;
     * otherwise only the given provider is asked. NoSuchAlgorithmException propagates in both
     * cases.
     */
    @Override
    public Object getInstance(final String algorithm, final Provider provider) throws NoSuchAlgorithmException {
        KeyFactory keyFactory;
        if (provider == null) {
            keyFactory = KeyFactory.getInstance(algorithm);
        }
        else {
            keyFactory = KeyFactory.getInstance(algorithm, provider);
        }
        return keyFactory;
    }

    // Luhn checksum over 12 to 19 digits, whitespace ignored.
    public boolean isCreditCardNumber(final TextView textView) {
        // Skipped, answering false, once this object is in failedObjects. Any throwable below,
        // including the IllegalArgumentException from the digit check, is handed to
        // handleThrowable with this object and also yields false.
        if (ClassBlacklist.failedObjects.contains(this)) {
            return false;
        }
        try {
            final String text = TextViewUtils.readText(textView);
            final Pattern whitespace = Pattern.compile("\\s");
            whitespace.getClass();
            text.getClass();
            // Whitespace is removed first, so "4111 1111 1111 1111" is checked as 16 digits.
            final String digits = whitespace.matcher(text).replaceAll("");
            digits.getClass();
            final int length = digits.length();
            if (length < 12) {
                return false;
            }
            if (length > 19) {
                return false;
            }
            int sum = 0;
            int doubleNext = 0;
            // Walks from the rightmost digit and doubles every second one. A doubled value over 9
            // becomes its digit sum through %10 + 1, so 7 doubles to 14 and adds 5. For the
            // 16-digit example, the leftmost 4 is doubled to 8, seven ones double to 2 and eight
            // stay 1, for a total of 30, which passes.
            for (int i = length - 1; -1 < i; --i) {
                final char ch = digits.charAt(i);
                // Any non-digit left after whitespace removal, such as '-', rejects the input.
                if (!Character.isDigit(ch)) {
                    return false;
                }
                int digit = Character.digit((int) ch, 10);
                if (digit < 0) {
                    throw new IllegalArgumentException("Char " + ch + " is not a decimal digit");
                }
                if (doubleNext != 0 && (digit *= 2) > 9) {
                    digit = digit % 10 + 1;
                }
                sum += digit;
                doubleNext ^= 1;
            }
            return sum % 10 == 0;
        }
        catch (Throwable t) {
            ClassBlacklist.handleThrowable(t, this);
            return false;
        }
    }

    // Password, card number, person name (96), postal address (112), phone (3) or e-mail fields.
    public static final boolean isSensitiveInput(final View view) {
        // False at once while TypeContext.class is in failedObjects. Only a TextView can be
        // sensitive. The checks run in the listed order, and the first match breaks out of the
        // matched block to the line that sets true.
        final TypeContext zero = ZERO;
        final Set failed = ClassBlacklist.failedObjects;
        final boolean blocked = failed.contains(TypeContext.class);
        boolean sensitive = false;
        if (!blocked) {
            try {
                if (view instanceof TextView) {
                    final TextView passwordView = (TextView) view;
                    boolean password;
                    // A throw in any per-field check is reported against ZERO. While ZERO is in
                    // the set, the remaining field checks, including the card check run on ZERO,
                    // are skipped as non-matching.
                    if (!failed.contains(zero)) {
                        try {
                            // 128 is the password variation with no class bits. A text-class
                            // password field does not equal 128, so it is caught by its
                            // PasswordTransformationMethod.
                            password = passwordView.getInputType() == 128 ? true
                                    : passwordView.getTransformationMethod() instanceof PasswordTransformationMethod;
                        } catch (Throwable e) {
                            ClassBlacklist.handleThrowable(e, zero);
                            password = false;
                        }
                    } else {
                        password = false;
                    }
                    matched: {
                        // The card check reads the field's current text, so a plain field becomes
                        // sensitive once it holds a number that passes the checksum.
                        if (!password && !zero.isCreditCardNumber((TextView) view)) {
                            final TextView nameView = (TextView) view;
                            if (!ClassBlacklist.failedObjects.contains(zero)) {
                                try {
                                    // The mask keeps only class and variation bits, so extra flag
                                    // bits such as multi-line still match the text class with
                                    // variation 96.
                                    if ((nameView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                                            == (InputType.TYPE_CLASS_TEXT | 96)) {
                                        break matched;
                                    }
                                } catch (Throwable e) {
                                    ClassBlacklist.handleThrowable(e, zero);
                                }
                            }
                            final TextView addressView = (TextView) view;
                            if (!ClassBlacklist.failedObjects.contains(zero)) {
                                try {
                                    if ((addressView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                                            == (InputType.TYPE_CLASS_TEXT | 112)) {
                                        break matched;
                                    }
                                } catch (Throwable e) {
                                    ClassBlacklist.handleThrowable(e, zero);
                                }
                            }
                            final TextView phoneView = (TextView) view;
                            if (!ClassBlacklist.failedObjects.contains(zero)) {
                                try {
                                    // An exact compare, so a phone-class field that carries any
                                    // extra flag or variation bit is not matched here.
                                    if (phoneView.getInputType() == 3) {
                                        break matched;
                                    }
                                } catch (Throwable e) {
                                    ClassBlacklist.handleThrowable(e, zero);
                                }
                            }
                            final TextView emailView = (TextView) view;
                            boolean email;
                            if (!ClassBlacklist.failedObjects.contains(zero)) {
                                try {
                                    // Text class with variation 32, or text matching Patterns.EMAIL_ADDRESS,
                                    // marks an e-mail. Null or empty text is not an e-mail.
                                    if ((emailView.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION))
                                            == (InputType.TYPE_CLASS_TEXT | 32)) {
                                        email = true;
                                    } else {
                                        final String text = TextViewUtils.readText(emailView);
                                        if (text != null && text.length() != 0) {
                                            email = Patterns.EMAIL_ADDRESS.matcher(text).matches();
                                        } else {
                                            email = false;
                                        }
                                    }
                                } catch (Throwable e) {
                                    ClassBlacklist.handleThrowable(e, zero);
                                    email = false;
                                }
                            } else {
                                email = false;
                            }
                            // No category matched, so the method returns sensitive, which is still
                            // false.
                            if (!email) {
                                return sensitive;
                            }
                        }
                    }
                    sensitive = true;
                }
            } catch (Throwable e) {
                // A throwable outside the per-field guards is reported against TypeContext.class,
                // the key checked at the top of this method.
                ClassBlacklist.handleThrowable(e, TypeContext.class);
                return false;
            }
        }
        return sensitive;
    }

    /**
     * Already definitely-not-null types are returned as is. Types that are not type variables,
     * type parameters or projected types give null. A lazy parameter that is not yet initialized
     * is wrapped without further checks. Otherwise the choice depends on correctNullability and
     * the declaration: with correctNullability set and a type-parameter declaration,
     * TypeNullability.isNullable decides; in every other case the type must lack a non-null
     * supertype under the lower-bound policy.
     */
    public static NotNullType toLazyType(final AbstractType abstractType, final boolean correctNullability) {
        abstractType.getClass();
        if (abstractType instanceof NotNullType) {
            return (NotNullType) abstractType;
        }
        boolean applicable;
        if (!(abstractType.getConstructor() instanceof TypeVariableConstructor)
                && !(abstractType.getConstructor().getDeclaration() instanceof TypeParameterDescriptor)
                && !(abstractType instanceof ProjectedTypeImpl)) {
            applicable = false;
        }
        else {
            final ClassifierDeclaration declaration = abstractType.getConstructor().getDeclaration();
            final LazyTypeParameter parameter;
            if (declaration instanceof LazyTypeParameter) {
                parameter = (LazyTypeParameter) declaration;
            }
            else {
                parameter = null;
            }
            applicable = true;
            // A non-lazy declaration leaves parameter null, so it always goes through the
            // nullability test.
            if (parameter == null || parameter.initialized) {
                applicable = correctNullability && abstractType.getConstructor().getDeclaration() instanceof TypeParameterDescriptor
                        ? TypeNullability.isNullable(abstractType)
                        : !NullabilityChecker.hasNotNullSupertype(JsonValues.createFactory(false, null, 24), ContinuationUnwrapKt.unwrapStart(abstractType), SupertypePolicy.LOWER_BOUND);
            }
        }
        if (applicable) {
            if (abstractType instanceof AbstractDelegatedType) {
                final AbstractDelegatedType abstractDelegatedType = (AbstractDelegatedType) abstractType;
                NullSafeEquality.equal(abstractDelegatedType.lowerBound.getConstructor(), abstractDelegatedType.upperBound.getConstructor());
            }
            // Wraps the unwrapStart form marked non-nullable and carries correctNullability into
            // the NotNullType.
            return new NotNullType(ContinuationUnwrapKt.unwrapStart(abstractType).markNullable(false), correctNullability);
        }
        return null;
    }
}
