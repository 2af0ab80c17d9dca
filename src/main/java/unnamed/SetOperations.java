/*
 * Holds helpers for two jobs. One resolves a property's JVM member signature from its signature
 * extension. The others put a new Annotations into a TypeAttributes set, or build such a set from
 * scratch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SetOperations {
    public static final MemberSignature getMemberSignature(PropertyProto property, NameResolver nameResolver, TypeTable typeTable, boolean useField, boolean useMethod, boolean strict) {
        ExtensionField extension = JvmExtensions.propertySignature;
        PropertySignatureProto signature = (PropertySignatureProto) ExtensionReader.get(property, extension);
        if (signature != null) {
            if (useField) {
                ExtensionRegistry registry = JvmProtoUtil.extensionRegistry;
                FieldSignature fieldSignature = JvmProtoUtil.getFieldSignature(property, nameResolver, typeTable, strict);
                if (fieldSignature != null) {
                    return MemberSignatures.fromField(fieldSignature);
                }
            } else if (useMethod && (signature.flags & 2) == 2) {
                MethodSignatureProto method = signature.syntheticMethod;
                String name = nameResolver.getString(method.nameIndex);
                String desc = nameResolver.getString(method.descIndex);
                return new MemberSignature(name.concat(desc));
            }
        }
        return null;
    }

    // Bits 8 and 16 of the mask switch off the field and method lookups.
    public static MemberSignature getMemberSignatureDefault(PropertyProto property, NameResolver nameResolver, TypeTable typeTable, int mask) {
        // Mask 8 leaves only the method lookup; mask 0 enables both, so the field lookup wins.
        // strict is always true here.
        return getMemberSignature(property, nameResolver, typeTable, (mask & 8) == 0, (mask & 0x10) == 0, true);
    }

    /**
     * Returns the input unchanged when it already holds the same annotations object. Otherwise the
     * old AnnotationsAttribute is removed by equality, and the set is rebuilt only if an entry was
     * actually dropped. A new attribute is added when the annotations are non-empty and its slot
     * is free, so empty annotations only remove the old one.
     */
    public static final TypeAttributes replaceElement(TypeAttributes attributes, Annotations annotations) {
        // Identity comparison: an equal but distinct Annotations instance still goes through the
        // rebuild.
        if (AnnotationAttributes.getAnnotations(attributes) == annotations) {
            return attributes;
        }
        AttributeKey key = AnnotationAttributes.key;
        PropertyRef property = AnnotationAttributes.properties[0];
        AnnotationsAttribute existing = (AnnotationsAttribute) attributes.arrayMap.get(key.index);
        if (existing != null) {
            TypeAttributes filtered;
            if (!attributes.isEmpty()) {
                Iterable entries = attributes.arrayMap;
                ArrayList list = new ArrayList<>();
                for (Object entry : entries) {
                    if (!ObjectUtils.areEqual(entry, existing)) {
                        list.add(entry);
                    }
                }
                if (list.size() != attributes.arrayMap.size()) {
                    filtered = TypeAttributesFactory.create(list);
                } else {
                    filtered = attributes;
                }
            } else {
                filtered = attributes;
            }
            if (filtered != null) {
                attributes = filtered;
            }
        }
        if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
            AnnotationsAttribute attribute = new AnnotationsAttribute(annotations);
            int id = TypeAttributes.FACTORY.getId(ClassReflection.instance.kotlinClassOf(AnnotationsAttribute.class));
            if (attributes.arrayMap.get(id) == null) {
                // An empty set becomes a fresh single-entry TypeAttributes instead of going
                // through the factory.
                if (attributes.isEmpty()) {
                    return new TypeAttributes(Lists.listOf(attribute));
                }
                return TypeAttributesFactory.create(CollectionUtils.plus(CollectionUtils.toList(attributes), attribute));
            }
        }
        return attributes;
    }

    public static final TypeAttributes fromAnnotations(Annotations annotations) {
        // Empty annotations map to the shared EMPTY constant.
        if (annotations.isEmpty()) {
            return TypeAttributes.EMPTY;
        }
        List list = Lists.listOf(new AnnotationsAttribute(annotations));
        return TypeAttributesFactory.create(list);
    }
}
