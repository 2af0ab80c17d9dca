/*
 * Provides one shared, memberless AnnotationType instance. Its equality accepts any
 * AnnotationType, and its text form is "@", the interface name and "()".
 */
package unnamed;

public final class EmptyAnnotation implements AnnotationType {
    public static final EmptyAnnotation INSTANCE = new EmptyAnnotation();

    @Override
    public final boolean equals(Object other) {
        // Equal to every AnnotationType, so hashCode stays constant at 0.
        return other instanceof AnnotationType;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Class annotationType() {
        return AnnotationType.class;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("@");
        builder.append(AnnotationType.class.getName());
        builder.append("()");
        return builder.toString();
    }
}
