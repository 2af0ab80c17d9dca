/*
 * Holds shared error-type constants and the factories that build them. createErrorTypeWithMessage
 * builds an ErrorScopeImpl classifier for a kind and message. createErrorTypeForClassifier then
 * wraps that classifier in an ErrorTypeImpl whose constructor comes from createErrorTypeFromArray
 * with kind 7. isError recognizes error descriptors either directly or through their original
 * descriptor. The static fields are set once, in declaration order, when the class loads.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Set;

public final class ErrorTypes {
    public static final ErrorTypes INSTANCE;
    public static final ErrorModule ANY_TYPE;
    public static final ErrorClassDescriptor ERROR_TYPE;
    public static final ErrorTypeImpl CYCLIC_SUPERTYPES_TYPE;
    public static final ErrorTypeImpl ERROR_PROPERTY_TYPE_VALUE;
    public static final Set ERROR_TYPES;

    static {
        INSTANCE = new ErrorTypes();
        ANY_TYPE = ErrorModule.INSTANCE;
        // The name is the formatted text "<Error class: unknown class>". The one-element copy is
        // only the varargs array for String.format.
        ERROR_TYPE = new ErrorClassDescriptor(NameSegment.identifier(String.format("<Error class: %s>",
                Arrays.copyOf(new Object[]{"unknown class"}, 1))));
        // CYCLIC_SUPERTYPES_TYPE gets an explicit empty message array, and the next constant gets
        // the same through empty varargs.
        CYCLIC_SUPERTYPES_TYPE = createErrorTypeWithMessage(
                ErrorKind.CYCLIC_SUPERTYPES,
                new String[0]
        );
        ERROR_PROPERTY_TYPE_VALUE = createErrorTypeWithMessage(
                ErrorKind.ERROR_PROPERTY_TYPE
        );
        ERROR_TYPES = CollectionsUtil.setOf(new ErrorSetElement());
    }


    /**
     * A kind of 0 throws NullPointerException through throw null. newStyle selects
     * CopyingErrorTypeConstructor. Both paths copy the params, so later changes to the caller's
     * array don't reach the constructor.
     */
    public static final ErrorTypeConstructor createErrorType(int kind, boolean newStyle, String... typeParams) {
        if (kind == 0) throw null;

        if (newStyle) {
            String[] copiedParams = Arrays.copyOf(typeParams, typeParams.length);
            return new CopyingErrorTypeConstructor(Arrays.copyOf(copiedParams, copiedParams.length), kind);
        } else return new ErrorTypeConstructor(Arrays.copyOf(typeParams, typeParams.length), kind);
    }

    /**
     * Rejects kind 0 itself before delegating, and always takes the non-copying
     * ErrorTypeConstructor path.
     */
    public static final ErrorTypeConstructor createErrorTypeFromArray(String[] typeParams, int kind) {
        if (kind == 0) throw null;

        return createErrorType(kind, false, Arrays.copyOf(typeParams, typeParams.length));
    }

    /**
     * Each stage gets its own copy of the message array, so the caller, the classifier and the
     * type never share one array.
     */
    public static final ErrorTypeImpl createErrorTypeWithMessage(ErrorKind kind, String... errorMessage) {
        String[] messageCopy = Arrays.copyOf(errorMessage, errorMessage.length);
        ErrorScopeImpl classifier = createErrorClassifier(kind, Arrays.copyOf(messageCopy, messageCopy.length));
        String[] copiedMsg = Arrays.copyOf(messageCopy, messageCopy.length);
        return createErrorTypeForClassifier(
                kind,
                Empty.LIST,
                classifier,
                copiedMsg
        );
    }

    public static ErrorScopeImpl createErrorClassifier(ErrorKind kind, String... errorMessage) {
        return new ErrorScopeImpl(kind, Arrays.copyOf(errorMessage, errorMessage.length));
    }

    public static ErrorTypeImpl createErrorTypeForClassifier(ErrorKind kind, List arguments, TypeParameterRef typeConstructor, String... errorMessage) {
        // The type constructor takes the classifier's toString text as its single param, with kind
        // 7. arguments is passed on unchanged, and the boolean argument is always false.
        return new ErrorTypeImpl(
                typeConstructor,
                createErrorTypeFromArray(new String[]{typeConstructor.toString()}, 7),
                kind,
                arguments,
                false,
                Arrays.copyOf(errorMessage, errorMessage.length)
        );
    }

    /**
     * Null is never an error. The method is true when the descriptor, or its getOriginalDescriptor
     * result, is an ErrorClassDescriptor, or when the descriptor is the ANY_TYPE module itself.
     */
    public static final boolean isError(BaseEntity descriptor) {
        if (descriptor != null) {
            if (descriptor instanceof ErrorClassDescriptor) return true;

            BaseEntity topMostDescriptor = descriptor.getOriginalDescriptor();
            if ((topMostDescriptor instanceof ErrorClassDescriptor) || descriptor == ANY_TYPE) return true;
            else return false;
        } else return false;
    }
}
