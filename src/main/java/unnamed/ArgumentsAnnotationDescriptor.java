/*
 * Describes an annotation whose value arguments are computed lazily. The constructor puts a
 * LockedCachedValue over the resolver's storage manager. getValueArguments then reads that value
 * through StorageGetters, keyed by the one property handle that the static block builds.
 */
package unnamed;

import java.util.Map;

public final class ArgumentsAnnotationDescriptor extends BaseAnnotationDescriptor {
    public static final PropertyHandle[] delegatedProperties;

    static {
        ReflectionProvider provider = ReflectionHolder.factory;
        KotlinClassRef owner = provider.classOf(ArgumentsAnnotationDescriptor.class);
        // Registers allValueArguments as the only delegated property, so index 0 is the handle
        // that getValueArguments passes to StorageGetters.
        delegatedProperties = new PropertyHandle[]{provider.property(new PropertyRef(owner, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public final CachedValue valueArguments;

    @Override
    public final Map getValueArguments() {
        return (Map) StorageGetters.getValue(this.valueArguments, delegatedProperties[0]);
    }


    public ArgumentsAnnotationDescriptor(AnnotationSource fqNameBase, ResolverContext c) {
        super(c, fqNameBase, PrimitiveTypes.annotationType);
        LazyValueStorage storageManager = ((ResolverComponents) c.components).storageManager;
        IndexedLambda lambda = new IndexedLambda(11, this);
        // The cached map comes from the IndexedLambda built with 11 and this descriptor, not from
        // code in this constructor.
        this.valueArguments = new LockedCachedValue(storageManager, lambda);
    }
}
