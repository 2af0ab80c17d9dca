/*
 * Turns a runtime annotation instance into a sequence of visitor calls. loadAnnotation resolves
 * the annotation's class and asks the class visitor for an argument visitor. If it gets one,
 * loadAnnotationArguments invokes every declared member method reflectively and routes each value
 * by its runtime class: class literals, pass-through constants, enums, nested annotations or
 * arrays. Nested annotations recurse with their own visitor, and class literals go through
 * classToJavaType. Any failure leaves the loop and is rethrown unchecked through sneakyThrow.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.List;

public abstract class AnnotationLoader {

    /**
     * Strips array layers while counting them, so String[][] gives dimensions 2 on String. For
     * primitives, int[][] ends as the int array class type with dimensions 1. void maps to the
     * unit name. Other classes take JavaMapper's mapping when one exists.
     */
    public static final ArrayTypeName classToJavaType(Class cls) {
        int dimensions = 0;
        while (cls.isArray()) {
            dimensions++;
            cls = cls.getComponentType();
            cls.getClass();
        }
        if (cls.isPrimitive()) {
            if (cls.equals(Void.TYPE)) {
                return new ArrayTypeName(ClassReference.ofTopLevel(PrimitiveTypes.unitName.toSafeName()), dimensions);
            }
            PrimitiveClassInfo primitiveInfo = ClassIds.byName(cls.getName()).primitiveInfo();
            // Throws NullPointerException here if no primitive info was found for the class name.
            primitiveInfo.getClass();
            // One array layer is folded into the primitive's array class type, so the remaining
            // dimension count drops by one.
            if (dimensions > 0) {
                return new ArrayTypeName(ClassReference.ofTopLevel((QueryArgs) primitiveInfo.arrayClassType.getValue()), dimensions - 1);
            }
            return new ArrayTypeName(ClassReference.ofTopLevel((QueryArgs) primitiveInfo.classType.getValue()), dimensions);
        }
        ClassReference classId = ReflectClassIds.classIdOf(cls);

        String prefix = JavaMapper.namePrefix;

        ClassReference mapped = JavaMapper.mapToKotlin(classId.fullName());

        // A null result means no mapping, so the reflected class id is kept.
        if (mapped != null) {
            classId = mapped;
        }

        return new ArrayTypeName(classId, dimensions);
    }

    /**
     * Arguments are only walked when the visitor asks for them by returning a non-null argument
     * visitor.
     */
    public static final void loadAnnotation(AnnotationVisitor.AnnotationClassVisitor annotationClassVisitor, Annotation annotation) {
        Class cls = AnnotationClasses.javaClassOf(AnnotationClasses.annotationClass(annotation));
        AnnotationVisitor.ArgumentVisitor argumentVisitor = annotationClassVisitor.visitAnnotation(ReflectClassIds.classIdOf(cls), new AnnotationProxy(annotation));
        if (argumentVisitor != null) {
            loadAnnotationArguments(argumentVisitor, annotation, cls);
        }
    }

    /**
     * Recursive: nested and array-element annotations re-enter with their own visitor and
     * annotation type.
     */
    public static void loadAnnotationArguments(AnnotationVisitor.ArgumentVisitor visitor, Annotation annotation, Class annotationClass) {
        try {
            Method[] declaredMethods = annotationClass.getDeclaredMethods();
            for (Method method : declaredMethods) {
                Object value;
                try {
                    // Members that cannot be accessed are skipped. Other invocation failures reach
                    // the outer catch.
                    value = method.invoke(annotation);
                } catch (IllegalAccessException e) {
                    continue;
                }
                SimpleName name = SimpleName.of(method.getName());
                Class valueClass = value.getClass();
                if (valueClass.equals(Class.class)) {
                    visitor.visitClassLiteral(name, classToJavaType((Class) value));
                } else if (ConstantTypes.types.contains(valueClass)) {
                    visitor.visit(name, value);
                } else {
                    List primitiveClasses = ReflectClassIds.primitiveClasses;
                    if (Enum.class.isAssignableFrom(valueClass)) {
                        // enum constants with bodies are anonymous subclasses of the enum
                        if (!valueClass.isEnum()) {
                            valueClass = valueClass.getEnclosingClass();
                        }
                        visitor.visitEnum(name, ReflectClassIds.classIdOf(valueClass), SimpleName.of(((Enum) value).name()));
                    } else if (Annotation.class.isAssignableFrom(valueClass)) {
                        // annotation instances are proxies implementing the annotation interface
                        Class[] interfaces = valueClass.getInterfaces();
                        // The annotation type is taken from the single interface the proxy class
                        // implements.
                        Class annotationType = (Class) ArrayHelpers.single(interfaces);
                        AnnotationVisitor.ArgumentVisitor nestedVisitor = visitor.visitNestedAnnotation(ReflectClassIds.classIdOf(annotationType), name);
                        if (nestedVisitor != null) {
                            loadAnnotationArguments(nestedVisitor, (Annotation) value, annotationType);
                        }
                    } else {
                        if (!valueClass.isArray()) {
                            throw new UnsupportedOperationException("Unsupported annotation argument value (" + valueClass
                                    + "): " + value);
                        }
                        // A null array visitor skips both the elements and visitArrayEnd.
                        AnnotationVisitor.ArrayArgumentVisitor arrayVisitor = visitor.visitArray(name);
                        if (arrayVisitor != null) {
                            Class componentType = valueClass.getComponentType();
                            // The element kind is chosen once from the array's component type, not
                            // per element.
                            if (componentType.isEnum()) {
                                ClassReference enumClassId = ReflectClassIds.classIdOf(componentType);
                                for (Object element : (Object[]) value) {
                                    arrayVisitor.visitEnumElement(enumClassId, SimpleName.of(((Enum) element).name()));
                                }
                            } else if (componentType.equals(Class.class)) {
                                for (Object element : (Object[]) value) {
                                    arrayVisitor.visitClassLiteralElement(classToJavaType((Class) element));
                                }
                            } else if (Annotation.class.isAssignableFrom(componentType)) {
                                for (Object element : (Object[]) value) {
                                    AnnotationVisitor.ArgumentVisitor elementVisitor = arrayVisitor.visitElementAnnotation(ReflectClassIds.classIdOf(componentType));
                                    if (elementVisitor != null) {
                                        loadAnnotationArguments(elementVisitor, (Annotation) element, componentType);
                                    }
                                }
                            } else {
                                // Any other array is cast to Object[] and each element is passed
                                // through raw.
                                Object[] elements = (Object[]) value;
                                for (Object element : elements) {
                                    arrayVisitor.visitElement(element);
                                }
                            }
                            arrayVisitor.visitArrayEnd();
                        }
                    }
                }
            }
            // Reached only after every member has been handled; an exception skips it.
            visitor.visitEnd();
        } catch (Throwable thrown) {
            // Checked and unchecked throwables alike leave unchanged, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from Method.invoke) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
