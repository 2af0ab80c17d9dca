/*
 * Wraps a reflection TypeVariable and exposes its name, upper bounds and declared annotations
 * through the model interfaces. Annotations are read only when the variable is also an
 * AnnotatedElement; otherwise the getters give Empty.items or null instead of throwing. Equality
 * and hashing follow the wrapped variable, so two wrappers of one variable are interchangeable as
 * keys.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collection;

public final class TypeVariableImpl extends ReflectElementBase implements TypeParameterModel, AnnotationOwnerModel {
    public final TypeVariable typeVariable;

    public TypeVariableImpl(TypeVariable<?> typeVariable) {
        // Throws NullPointerException on a null variable, so the field is never null.
        typeVariable.getClass();
        this.typeVariable = typeVariable;
    }

    @Override
    public final Collection getAnnotations() {
        AnnotatedElement annotatedElement;
        if (this.typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) this.typeVariable;
        } else {
            annotatedElement = null;
        }
        Annotation[] annotations = annotatedElement != null ? annotatedElement.getDeclaredAnnotations() : null;
        if (annotations == null) {
            // No annotations yields the shared Empty.items rather than null.
            return Empty.items;
        }
        return AnnotationUtils.asCollection(annotations);
    }

    @Override
    public final AnnotationValue getAnnotation(QueryArgs query) {
        AnnotatedElement annotatedElement;
        query.getClass();
        if (this.typeVariable instanceof AnnotatedElement) {
            annotatedElement = (AnnotatedElement) this.typeVariable;
        } else {
            annotatedElement = null;
        }
        // Here the absence of annotations gives null rather than an empty result.
        if (annotatedElement == null) {
            return null;
        }
        Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
        if (declaredAnnotations == null) {
            return null;
        }
        return AnnotationUtils.findAnnotation(declaredAnnotations, query);
    }

    @Override
    public final Collection getUpperBounds() {
        Type[] bounds = this.typeVariable.getBounds();
        bounds.getClass();
        ArrayList arrayList = new ArrayList(bounds.length);
        for (Type reflectType : bounds) {
            arrayList.add(new n07(reflectType));
        }
        n07 type = (n07) CollectionUtils.firstOrNull(arrayList);
        // Only the first bound is checked: when its n07 field a equals Object.class, the whole
        // list is dropped for Empty.items.
        if (!NullSafeEquality.areEqual(type != null ? type.a : null, Object.class)) {
            return arrayList;
        }
        return Empty.items;
    }

    @Override
    public final xq5 getName() {
        return xq5.m(this.typeVariable.getName());
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the wrapped variables, consistent with hashCode.
        return (obj instanceof TypeVariableImpl) && NullSafeEquality.areEqual(this.typeVariable, ((TypeVariableImpl) obj).typeVariable);
    }

    @Override
    public final int hashCode() {
        return this.typeVariable.hashCode();
    }

    @Override
    public final String toString() {
        return TypeVariableImpl.class.getName() + ": " + this.typeVariable;
    }
}
