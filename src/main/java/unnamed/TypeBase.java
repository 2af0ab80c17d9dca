/*
 * Abstract type representation whose equals and hashCode look at different parts. equals compares
 * nullability and the type constructor under the default TypeContext, while hashCode combines the
 * classifier, the arguments and nullability, and caches the result after the first computation.
 */
package unnamed;

import java.util.List;

public abstract class TypeBase implements Annotated, TypeMarker {
    /**
     * Zero means not yet computed, so a hash that actually equals 0 is recomputed on every call.
     */
    public int hashCodeCache;

    public abstract AnnotationBundle getAnnotationBundle();

    public abstract List getArguments();

    public abstract Classifier getClassifier();

    public abstract MemberScope getMemberScope();

    public abstract AbstractType getTypeConstructor();

    public abstract boolean isMarkedNullable();

    public abstract TypeBase substitute(Projection projection);

    @Override
    public final Annotations getAnnotations() {
        return AnnotationUtils.fromBundle(getAnnotationBundle());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TypeBase) {
                if (isMarkedNullable() == ((TypeBase) obj).isMarkedNullable()) {
                    AbstractType tC1 = getTypeConstructor();
                    AbstractType tC2 = ((TypeBase) obj).getTypeConstructor();
                    TypeContext typeContext = TypeContext.DEFAULT_CONTEXT;
                    if (TypeEquality.areEqual(typeContext, tC1, tC2)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCodeCache;
        if (i != 0) {
            return i;
        }
        // When RecursionGuard reports recursion, the identity hash is used instead of walking the
        // classifier and arguments again.
        if (RecursionGuard.isRecursive(this)) {
            i = super.hashCode();
        } else {
            int i2 = (getClassifier().hashCode() * 31) + getArguments().hashCode();
            // For example, a classifier hash of 2 and an arguments hash of 3 give 2*31+3 = 65,
            // then 65*31 = 2015, plus 1 if nullable for 2016.
            i = (isMarkedNullable() ? 1 : 0) + (i2 * 31);
        }
        this.hashCodeCache = i;
        return i;
    }
}
